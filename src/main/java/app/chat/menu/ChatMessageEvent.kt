/*
 * Lists the actions a user can pick in the message sheet; only a reaction toggle carries data, the
 * chosen emoji.
 */
package app.chat.menu

import com.torletor.core.data.models.EmojiReaction

sealed interface ChatMessageEvent {
    data object DeleteMessage : ChatMessageEvent
    data object ReportMessage : ChatMessageEvent
    data object ResendMessage : ChatMessageEvent
    data class ToggleReaction(val emojiReaction: EmojiReaction) : ChatMessageEvent
}
