/*
 * Holds the view model's reaction, null until one is found, and maps it one-to-one into the UI
 * state, while withReaction returns an updated copy.
 */
package messaging.viewreactions

import com.torletor.core.data.models.EmojiReaction
import app.common.base.ViewModelState

data class ChatMessageViewReactionsBottomSheetViewModelState(
    val reaction: EmojiReaction? = null,
) : ViewModelState {
    override fun toUiState() = ChatMessageViewReactionsBottomSheetUiState(
        reaction = reaction,
    )

    fun withReaction(reaction: EmojiReaction?) = copy(
        reaction = reaction,
    )
}
