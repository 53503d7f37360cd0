/*
 * Shows the users behind one emoji reaction on one chat message, taking the account, message id
 * and emoji from saved state. If any of the three is blank, init logs to Crashlytics, passes null
 * to the info bar and navigates back without observing anything. Otherwise it keeps collecting the
 * message and copies the matching reaction into state on each emission. It leaves the screen as
 * soon as that reaction is missing from an emission.
 */
package com.torletor.app.features.messaging.chat.viewreactions

import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import infobar.InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import reactioninteractors.ChatMessageViewReactionsInteractors
import reactionstate.ChatMessageViewReactionsAction
import reactionstate.ChatMessageViewReactionsState
import savedstate.SavedStateProperty

class ChatMessageViewReactionsBottomSheetViewModel(
    savedStateHandle: SavedStateHandle,
    private val interactors: ChatMessageViewReactionsInteractors,
    private val infoBarManager: InfoBarManager
) : BaseViewModel<ChatMessageViewReactionsAction, ChatMessageViewReactionsState>() {

    /**
     * Missing keys default to "", so init's blank checks catch absent arguments instead of the
     * read throwing.
     */
    private val acct: String by SavedStateProperty.withDefault(savedStateHandle) { "" }
    private val messageId: String by SavedStateProperty.withDefault(savedStateHandle) { "" }
    private val emoji: String by SavedStateProperty.withDefault(savedStateHandle) { "" }

    private val _state: MutableStateFlow<ChatMessageViewReactionsState> =
        MutableStateFlow(ChatMessageViewReactionsState())
    override fun stateFlow() = _state

    init {
        // All three values must be non-blank. For example, emoji "" or "  " takes the else branch.
        if (!acct.isBlank() && !messageId.isBlank() && !emoji.isBlank()) {
            setup()
        } else {
            Firebase.crashlytics
                .log("We got in the state that we said we shouldn't which means something was null that wasn't supposed to be. \u00af\\_(\u30c4)_/\u00af")
            infoBarManager.show(null)
            navigator.navigateBack()
        }
    }

    private fun setup() {
        // observeReactions suspends for as long as the message flow keeps emitting, so it runs
        // inside its own launched coroutine.
        launch { observeReactions() }
    }

    private suspend fun observeReactions() {
        interactors.messages.observeMessage(acct, messageId).collect { messageWithDeliveryInfo ->
            val reaction = messageWithDeliveryInfo.reactions
                ?.firstOrNull { it.emoji == emoji }

            // This applies to every emission, not only the first. Null reactions, or no reaction
            // matching the emoji, also close the sheet.
            if (reaction == null) {
                infoBarManager.show(null)
                navigator.navigateBack()
            } else {
                // The matched reaction replaces the first constructor field of the current state,
                // and the other fields are kept.
                _state.update { it.copy(reaction) }
            }
        }
    }
}
