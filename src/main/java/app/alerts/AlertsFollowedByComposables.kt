/*
 * Supplies composable pieces for the followed-by alerts screen: a route lambda, a bottom
 * navigation bar, and a top app bar built from a padded title and a back button. The two private
 * slot lambdas are used only by fabLambda.
 */
package app.alerts

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.ui.navigation.TruthBottomNav
import buttons.BackButton
import com.torletor.core.ui.common.components.basic.TopBarTitle
import com.torletor.core.ui.common.components.basic.TruthTopAppBar
import resources.StringResources
import app.alerts.AlertsFollowedByUiState

// Composable lambdas used by AlertsFollowedByScreen.
object AlertsFollowedByComposables {
    /**
     * The animation scope and back stack entry are both discarded, so Route gets nothing from
     * them.
     */
    val emptyScreenLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, _ ->
            AlertsFollowedByScreen.Route()
        }
    /**
     * The title text comes from a string resource and is inset 8 dp from the start.
     */
    private val topAppBarActionLambda: @Composable ColumnScope.() -> Unit = {
        TopBarTitle(
            text = stringResource(StringResources.followedByTitle),
            modifier = Modifier.padding(
                start = 8.dp
            )
        )
    }
    private val topAppBarNavigationLambda: @Composable RowScope.() -> Unit = {
        BackButton()
    }
    /**
     * Renders the screen with an empty list and an empty map, so no view model data reaches it.
     */
    private val mainContentLambda: @Composable () -> Unit = {
        AlertsFollowedByScreen.Screen(
            uiState = AlertsFollowedByUiState(listOf(), mapOf()),
            onFollow = {

            },
            unFollow = {

            }
        )
    }
    val bottomBarLambda: @Composable () -> Unit = {
        TruthBottomNav(null)
    }
    /**
     * Builds a top app bar with a left-aligned title (centerTitle = false), the title wrapped in a
     * Column, and the back button as navigation icon.
     */
    val fabLambda: @Composable () -> Unit = {
        TruthTopAppBar(
            titleSlot = { Column { topAppBarActionLambda() } },
            navigationIconSlot = topAppBarNavigationLambda,
            centerTitle = false
        )
    }
}
