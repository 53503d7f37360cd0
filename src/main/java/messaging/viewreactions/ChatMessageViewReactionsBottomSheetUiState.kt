/*
 * Immutable screen state holding the reaction to show, null until one is found.
 */
package messaging.viewreactions

import com.torletor.core.data.models.EmojiReaction
import app.common.base.UiState

public data class ChatMessageViewReactionsBottomSheetUiState(
    val reaction: EmojiReaction?,
) : UiState
