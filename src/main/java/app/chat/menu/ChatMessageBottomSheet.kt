/*
 * Shows the action sheet for one chat message. route collects the view model's state in a
 * lifecycle-aware way and passes it to screen, which draws the menu once both the message and the
 * chat type are present. Every user action becomes a ChatMessageEvent, and route closes the sheet
 * before the view model handles the event.
 */
package app.chat.menu

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import locals.LocalNavHandler
import screens.BaseScreen

object ChatMessageBottomSheet : BaseScreen() {

    @Composable
    fun route(
        viewModel: ChatMessageBottomSheetViewModel = hiltViewModel()
    ) {
        val navHandler = LocalNavHandler.current
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Navigating up runs before the view model gets the event, so each action dismisses the
        // sheet first.
        ChatMessageBottomSheet.screen(uiState = uiState) { event ->
            navHandler.navigateUp()
            viewModel.handleEvent(event)
        }
    }

    @Composable
    fun screen(
        uiState: ChatMessageBottomSheetUiState,
        handleEvent: (ChatMessageEvent) -> Unit
    ) {
        AnimatedContent(
            targetState = uiState,
            // Animates only when the sheet switches between having and missing its content
            contentKey = { it.chatMessageWithDeliveryInfo == null || it.chatType == null },
        ) { uiState ->
            val chatMessage = uiState.chatMessageWithDeliveryInfo ?: return@AnimatedContent
            val chatType = uiState.chatType ?: return@AnimatedContent
            // Each callback maps to exactly one ChatMessageEvent, and only a reaction toggle
            // carries a payload.
            ChatMenuBottomSheetContent(
                chatMessageWithDeliveryInfo = chatMessage,
                chatType = chatType,
                showSeparator = uiState.reactionsEnabled,
                isMenuHidden = uiState.emojisOnly,
                deleteMessage = { handleEvent(ChatMessageEvent.DeleteMessage) },
                reportMessage = { handleEvent(ChatMessageEvent.ReportMessage) },
                resendMessage = { handleEvent(ChatMessageEvent.ResendMessage) },
                toggleReaction = { reaction -> handleEvent(ChatMessageEvent.ToggleReaction(reaction)) },
            )
        }
    }
}
