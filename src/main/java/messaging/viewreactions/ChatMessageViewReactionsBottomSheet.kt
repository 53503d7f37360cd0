/*
 * Adds the reactions bottom sheet to the chat navigation graph and draws it. Route gets the Hilt
 * view model, collects its UI state, and hands the current value to Screen, which passes only the
 * reaction, possibly null, to the shared content composable.
 */
package messaging.viewreactions

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addComposable as bottomSheet
import app.messaging.composables.ViewChatReactionBottomSheetContent
import app.navigation.routes.ChatRoutes
import app.compose.ComposeConstants

public fun NavGraphBuilder.addChatMessageViewReactionsBottomSheet() {
    bottomSheet(ChatRoutes.ChatScreen.ChatMessageViewReactionsBottomSheet) {
        ChatMessageViewReactionsBottomSheet.Route()
    }
}

private object ChatMessageViewReactionsBottomSheet : ComposeConstants() {

    @Composable
    public fun Route(
        viewModel: ChatMessageViewReactionsBottomSheetViewModel = hiltViewModel()
    ) {
        // Collection pauses while the lifecycle is below STARTED, so the sheet only receives
        // updates while it is visible.
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()
        Screen(
            uiState = uiState.value
        )
    }

    @Composable
    public fun Screen(
        uiState: ChatMessageViewReactionsBottomSheetUiState,
    ) {
        ViewChatReactionBottomSheetContent(uiState.reaction)
    }
}
