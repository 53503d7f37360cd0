/*
 * Shows a modal bottom sheet that closes by navigating back. Its trial button opens another app by
 * package name and then also navigates back. A NavGraphBuilder extension registers a bottom-sheet
 * destination for it.
 */
package app.tv2

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

import androidx.navigation.NavGraphBuilder
import app.compose.ComposeConstants
import app.navhost.routes.bottomSheet
import app.navigation.routes.TruthPlusModalDestination
import locals.LocalNavHandler as LocalNavigator
import utils.openApp

internal object TruthPlusModalBottomSheet : ComposeConstants() {
    @Composable
    fun Route() {
        Screen()
    }

    @Composable
    fun Screen() {
        val context = LocalContext.current
        val navigator = LocalNavigator.current

        TruthPlusModalContent(
            onDismiss = {
                navigator.navigateBack()
            },
            onStartTrialClick = {
                openApp(context, "com.torletor.android.app.plus")
                navigator.navigateBack()
            },
        )
    }
}

/** The Truth+ sheet at its route: the feeds top bar's Truth+ button opens it. */
fun NavGraphBuilder.truthPlusModalDestination() {
    bottomSheet(TruthPlusModalDestination) { TruthPlusModalComposables.bodyLambda() }
}
