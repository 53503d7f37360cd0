package app.config

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.compose.ComposeConstants
import app.resources.StringIds
import app.ui.compose2.UiHelpers
import app.util.StringResources
import com.torletor.core.ui.common.components.basic.TopBarTitle
import com.torletor.core.ui.common.components.basic.TruthTopAppBar

/**
 * Lambdas live as object properties, so each is created once and the same instance is reused
 * across recompositions. contentLambda ignores the NavBackStackEntry argument and reads screenArgs
 * from ComposeConstants.
 */
object ComposableSingletonsDeleteGroupScreen {

    // Navigation destination content of the delete group screen
    val contentLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        DeleteGroupContent.Screen(ComposeConstants.screenArgs)
    }

    // Title shown inside the top app bar
    private val topAppBarLambda: @Composable ColumnScope.() -> Unit = {
        TopBarTitle(title = StringResources.get(StringIds.deleteGroupTitle), null, 0)
    }

    // Top app bar of the delete group screen
    val buttonLambda: @Composable () -> Unit = {
        TruthTopAppBar(topAppBarActions = topAppBarLambda)
    }

    // Bottom navigation of the delete group screen
    val iconLambda: @Composable () -> Unit = {
        UiHelpers.TruthBottomNav()
    }

}
