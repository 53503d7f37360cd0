/*
 * Registers the chat screen and its related destinations on a NavGraphBuilder, including a bottom
 * sheet for choosing the capture media type. The sheet does not create its own ViewModel: it looks
 * up the chat screen's back stack entry and reuses the ChatViewModel scoped there, so chosen URIs
 * reach the open chat.
 */
package app.chat.compose

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.bridge.reportChatMessageDestination as registerReportChatMessageDestination
import app.chat.menu.addChatMessageBottomSheet
import app.chatdetails.chatDetailsDestination as showChatDetailsSnackbar
import app.navhost.NavHandler
import app.compose.callbacks.SelectCaptureMediaTypeBottomSheet
import app.navhost.routes.addComposable as bottomSheet
import app.navhost.routes.composable
import locals.LocalNavHandler
import app.navigation.routes.ChatRoutes
import messaging.viewreactions.addChatMessageViewReactionsBottomSheet

fun NavGraphBuilder.addChatDestinations(navController: NavHostController, navHandler: NavHandler) {
    // The screen's content is the shared lambda that reads the "messageId" argument.
    composable(ChatRoutes.ChatScreen, content = ChatComposableSingletons.chatScreenDestination)
    addChatMessageBottomSheet(navHandler)
    addChatMessageViewReactionsBottomSheet()
    // Must be registered in a graph where ChatRoutes.ChatScreen is also present, because the sheet
    // resolves that entry at runtime.
    addChatBottomSheet(navController)
    showChatDetailsSnackbar()
    registerReportChatMessageDestination(navHandler)
}

fun NavGraphBuilder.addChatBottomSheet(navController: NavHostController) {
    bottomSheet(ChatRoutes.ChatScreen.ChatCaptureMediaSelection) {
        val navHandler = LocalNavHandler.current
        // The sheet shares the ChatViewModel scoped to the chat screen's back stack entry
        val chatEntry = remember(LocalViewModelStoreOwner.current) {
            navController.getBackStackEntry(ChatRoutes.ChatScreen.route)
        }
        val viewModel = hiltViewModel<ChatViewModel>(chatEntry)
        // A back press closes the sheet the same way its own dismiss action does.
        BackHandler(onBack = navHandler::navigateUp)
        // Selected URIs go straight to the shared ViewModel's urisSelected.
        SelectCaptureMediaTypeBottomSheet(navHandler::navigateUp, viewModel::urisSelected)
    }
}
