/*
 * Registers the appearance bottom sheet as a navigation destination under Route. The content
 * lambda passed to bottomSheet provides the given NavHandler, then renders
 * AppearanceBottomSheetContent through the Route and Screen composables.
 */
package app.delegates

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavGraphBuilder
import screens.BaseScreen as ComposeConstants
import locals.LocalNavHandler
import app.navhost.NavHandler
import app.navhost.routes.addComposable as bottomSheet
import app.navigation.routes.AppearanceBottomSheet as Route

private object AppearanceBottomSheet : ComposeConstants() {
    @Composable
    fun Route() {
        Screen()
    }

    @Composable
    fun Screen() {
        AppearanceBottomSheetContent()
    }
}

fun NavGraphBuilder.appearanceBottomSheet(navHandler: NavHandler) {
    bottomSheet(Route) {
        // Makes the given handler available to the sheet's content
        CompositionLocalProvider(LocalNavHandler provides navHandler) {
            // Called inside the provider because the content reads LocalNavHandler.current for its
            // dismiss action.
            AppearanceBottomSheet.Route()
        }
    }
}
