/*
 * Reads the chat ID, message ID and emoji name from navigation arguments, then watches the message
 * and publishes the matching reaction into the state that the base class reads through stateFlow.
 * If any argument is blank, it logs to Crashlytics, queues an error info bar and navigates back
 * instead of collecting.
 */
package messaging.viewreactions

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.common.base.BaseViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.torletor.app.R
import dagger.hilt.android.lifecycle.HiltViewModel
import infobar.InfoBarController as InfoBarManager
import com.torletor.app.features.messaging.chat.chatMessageViewReactionsBottomsheet.usecase.ChatMessageViewReactionsBottomSheetInteractors
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ChatMessageViewReactionsBottomSheetViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val interactors: ChatMessageViewReactionsBottomSheetInteractors,
    private val infoBarManager: InfoBarManager,
) : BaseViewModel<ChatMessageViewReactionsBottomSheetUiState, ChatMessageViewReactionsBottomSheetViewModelState>() {

    /**
     * A missing argument makes checkNotNull throw while the view model is being built, so the
     * blank check in init only catches empty or whitespace values.
     */
    private val chatId: String = checkNotNull(Uri.decode(savedStateHandle.get<String>("chatId")))
    private val messageId: String = checkNotNull(Uri.decode(savedStateHandle.get<String>("messageId")))

    // Falls back to an empty emoji when the saved state has none
    private val emoji: String = savedStateHandle.get<String>("emoji") ?: ""

    private val state = MutableStateFlow(ChatMessageViewReactionsBottomSheetViewModelState())

    init {
        if (chatId.isBlank() || messageId.isBlank() || emoji.isBlank()) {
            Firebase.crashlytics.log("We got in the state that we said we shouldn't which means something was null that wasn't supposed to be. \u00af\\_(\u30c4)_/\u00af")
            infoBarManager.enqueueInfoBar(R.string.error_unknown)
            navHandler.back()
        } else {
            setup()
        }
    }

    override val stateFlow: MutableStateFlow<ChatMessageViewReactionsBottomSheetViewModelState> get() = state

    private fun setup() {
        launch {
            collectReactions()
        }
    }

    private suspend fun collectReactions() {
        // Each emission repeats the lookup by name, so a reaction that is removed later also
        // closes the sheet.
        interactors.messageInteractor.getMessageFlow(chatId, messageId).collect { message ->
            val reaction =
                message.reactions.orEmpty().find { it.name == emoji }

            if (reaction == null) {
                infoBarManager.showMessageDefault()
                navHandler.back()
                // This skips only the current emission, and collection continues after back
                // navigation is requested.
                return@collect
            }

            state.update {
                it.withReaction(reaction)
            }
        }
    }
}
