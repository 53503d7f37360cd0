/*
 * Supplies the composable pieces of a group admin management screen: a body that routes to
 * GroupManageAdminsScreen.Route, plus a top bar, footer and caption. The top bar lambda passes the
 * private title lambda into AppTopBar's title slot. Two private preview lambdas render
 * GroupManageAdminsScreen.Content with sample data in the SUCCEEDED state and differ only in which
 * sample relationship is mapped to key "123".
 */
package app.dispatch4

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import basic.CaptionText
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.ui.common.components.basic.AppTopBar
import com.torletor.core.ui.common.components.basic.AppTopBarTitle
import footer.footerContent
import layoutscope.ColumnScope
import res.R
import app.groups.profile.SampleGroupData

object GroupAdminsComposables {

    /**
     * Has the receiver and argument types of a navigation destination's content, but it ignores
     * the back stack entry, so Route gets nothing from it.
     */
    val screenLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {

            GroupManageAdminsScreen.Route()
        }

    /**
     * Can only be reached through topAppBarLambda, which hands it to AppTopBar.
     */
    private val topAppBarTitleLambda: @Composable ColumnScope.() -> Unit =
        {

            AppTopBarTitle(
                text = stringResource(R.string.group_admin_manage)
            )
        }

    /**
     * The back button is turned off, so this bar gives no back navigation of its own.
     */
    val topAppBarLambda: @Composable () -> Unit =
        {

            AppTopBar(
                title = topAppBarTitleLambda,
                showBackButton = false
            )
        }

    /**
     * Passes null to footerContent, which decides what that shows.
     */
    val footerLambda: @Composable () -> Unit =
        {

            footerContent(null)
        }

    /**
     * Spans the full width with 24 dp of horizontal padding and shows the group_media_caption
     * string.
     */
    val captionLambda: @Composable () -> Unit =
        {

            CaptionText(
                text = stringResource(R.string.group_media_caption),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)
            )
        }

    // Preview content
    private val relationshipLambda: @Composable () -> Unit =
        {

            GroupManageAdminsScreen.Content(
                group = SampleGroupData.group(),
                relationshipsMap = mapOf(
                    Pair("123", SampleGroupData.otherRelationship())
                ),
                state = LoadingState.SUCCEEDED,
                userAutocompleteSuggestions =
                    SampleGroupData.members(),
                onSearch = {},
                onIgnoreClick = {},
                onFooterButtonClick = {}
            )
        }

    // Preview content
    private val succeededStateLambda: @Composable () -> Unit =
        {

            GroupManageAdminsScreen.Content(
                group = SampleGroupData.group(),
                relationshipsMap = mapOf(
                    Pair("123", SampleGroupData.relationship())
                ),
                state = LoadingState.SUCCEEDED,
                userAutocompleteSuggestions =
                    SampleGroupData.members(),
                onSearch = {},
                onIgnoreClick = {},
                onFooterButtonClick = {}
            )
        }
}
