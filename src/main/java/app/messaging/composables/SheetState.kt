/*
 * Models which sheet is open; Composer and BlockingUser carry the chat's success state.
 */
package app.messaging.composables

import app.chat.compose.ChatState

sealed interface SheetState {
    data object None : SheetState

    data class Composer(val uiState: ChatState.SuccessState) : SheetState

    data class BlockingUser(val uiState: ChatState.SuccessState) : SheetState
}
