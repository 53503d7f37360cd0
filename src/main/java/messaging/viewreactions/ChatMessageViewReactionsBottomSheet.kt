package messaging.viewreactions

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import navigation.bottomSheet
import reactions.reactionSheetContent
import app.navigation.routes.ChatRoutes
import ui.ComposeConstants

public fun NavGraphBuilder.addChatMessageViewReactionsBottomSheet() {
    bottomSheet(ChatRoutes.Message.ViewReactions) {
        ChatMessageViewReactionsBottomSheet.Route()
    }
}

/**
 * Private, so the sheet is reached only through the route that
 * addChatMessageViewReactionsBottomSheet registers.
 */
private object ChatMessageViewReactionsBottomSheet : ComposeConstants() {

    @Composable
    public fun Route(
        viewModel: ChatMessageViewReactionsBottomSheetViewModel = hiltViewModel()
    ) {
        // Collection follows the lifecycle, so updates pause while the sheet is below the started
        // state.
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()
        Screen(
            uiState = uiState.value
        )
    }

    @Composable
    public fun Screen(
        uiState: ChatMessageViewReactionsBottomSheetUiState,
    ) {
        // The reaction stays null until the view model finds a matching one.
        uiState.reaction.reactionSheetContent()
    }
}
