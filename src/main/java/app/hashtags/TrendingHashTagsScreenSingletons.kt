/*
 * Keeps composable lambdas for the trending hashtags screen as fields of one object, so each is
 * created once and shared by every caller. lambda1 is the navigation entry that renders
 * TrendingHashTagsScreen.Route, and lambda4 builds the top bar from the title in lambda2 and the
 * back button in lambda3. The rest give the legacy bottom nav, an empty slot, an empty-list
 * message and a loading row. The getters return these same fields.
 */
package app.hashtags

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.R
import app.core.ui.TruthBottomNavLegacy
import app.ui.buttons.BackButton
import app.ui.common.EmptyStateMessage
import app.ui.components.LoadingIndicator
import app.ui.components.LocalListItemMinHeight
import com.torletor.core.ui.common.components.basic.TruthTopAppBar
import com.torletor.core.ui.common.components.basic.TruthTopAppBarTitle

internal object TrendingHashTagsScreenSingletons {
    @JvmField
    val lambda1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        TrendingHashTagsScreen.Route()
    }

    @JvmField
    val lambda2: @Composable ColumnScope.() -> Unit = {
        TruthTopAppBarTitle(stringResource(R.string.trending_hashtags_title))
    }

    @JvmField
    val lambda3: @Composable RowScope.() -> Unit = {
        BackButton()
    }

    /**
     * lambda2 and lambda3 are read when this bar composes, not when the object is set up, so the
     * bar always reuses those shared instances.
     */
    @JvmField
    val lambda4: @Composable () -> Unit = {
        TruthTopAppBar(
            title = lambda2,
            navigationIcon = lambda3,
        )
    }

    @JvmField
    val lambda5: @Composable () -> Unit = {
        TruthBottomNavLegacy(null)
    }

    @JvmField
    val lambda6: @Composable () -> Unit = {}

    @JvmField
    val lambda7: @Composable () -> Unit = {
        EmptyStateMessage(
            stringResource(R.string.empty_list_message),
            Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        )
    }

    // List item with a centered loading indicator
    @JvmField
    val lambda8: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .heightIn(min = LocalListItemMinHeight.current)
                .padding(16.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The minimum height from LocalListItemMinHeight keeps this loading row at least as
            // tall as a list item, so it does not shrink to the size of the indicator alone.
            LoadingIndicator()
        }
    }

    fun getLambda1() = lambda1

    fun getLambda2() = lambda2

    fun getLambda3() = lambda3

    fun getLambda4() = lambda4

    fun getLambda5() = lambda5

    fun getLambda6() = lambda6

    fun getLambda7() = lambda7

    fun getLambda8() = lambda8
}
