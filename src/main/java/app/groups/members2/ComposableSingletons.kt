/*
 * Keeps the group members screen's composable content as stored lambda values: the navigation
 * entry that renders GroupMembersScreen.Route, a top app bar built around a localized title, the
 * bottom navigation, an info message, and two previews fed sample data. groupMembersNavigation
 * hands the route lambda to composable(), so that value must keep its receiver and
 * NavBackStackEntry parameter. The title lambda is private and is reached only through the top bar
 * lambda.
 */
package app.groups.members2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import bottomnav.TruthBottomNav
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.ui.common.components.basic.TopBarTitle
import com.torletor.core.ui.common.components.basic.TruthTopAppBar
import message.MessageText
import resources.R
import samples.SAMPLE_GROUP
import samples.SAMPLE_GROUP_MEMBERS
import samples.SAMPLE_GROUP_RELATIONSHIP
import samples.SAMPLE_MEMBERSHIPS_LIST

/**
 * Composable lambdas of the group members screen, held once so they are not recreated.
 */
internal object ComposableSingletons {
    /**
     * The back stack entry parameter is ignored, and Route is called with no arguments, so nothing
     * from the entry reaches the screen here.
     */
    val lambda33298237: @Composable x.j_2.(NavBackStackEntry) -> Unit = {
        GroupMembersScreen.Route()
    }

    private val lambda_1615008775: @Composable I.y_2.() -> Unit = {
        TopBarTitle(stringResource(R.string.group_members_title))
    }

    /**
     * Passes the title as a composable slot rather than a string, and hides the divider under the
     * bar.
     */
    val lambda273518367: @Composable () -> Unit = {
        TruthTopAppBar(
            title = lambda_1615008775,
            showDivider = false,
        )
    }

    val lambda1745796960: @Composable () -> Unit = {
        TruthBottomNav(null)
    }

    /**
     * Stretches the info text to full width, with 24 dp of padding on the left and right.
     */
    val lambda_228798428: @Composable () -> Unit = {
        MessageText(
            stringResource(R.string.group_members_info),
            Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        )
    }

    // Preview content with the sample members.
    private val lambda743583304: @Composable () -> Unit = {
        GroupMembersScreen.Content(
            SAMPLE_GROUP,
            mapOf("123" to SAMPLE_GROUP_RELATIONSHIP),
            LoadingState.SUCCEEDED,
            SAMPLE_GROUP_MEMBERS,
            "",
            {},
            {},
            {},
            { _, _ -> },
        )
    }

    // Preview content with the sample memberships followed by the sample members.
    private val lambda829017547: @Composable () -> Unit = {
        GroupMembersScreen.Content(
            SAMPLE_GROUP,
            mapOf("123" to SAMPLE_GROUP_RELATIONSHIP),
            LoadingState.SUCCEEDED,
            SAMPLE_MEMBERSHIPS_LIST + SAMPLE_GROUP_MEMBERS,
            "",
            {},
            {},
            {},
            { _, _ -> },
        )
    }
}
