/*
 * Supplies the fixed, ordered set of eight emoji reactions that the message menu shows as buttons,
 * each passed as is to the reaction toggle handler.
 */
package app.chat.menu

import com.torletor.core.data.models.EmojiReaction

object DefaultReactions {

    /**
     * List order is display order, and every entry carries count 1 and me set to true.
     */
    val reactions: List<EmojiReaction> = listOf(
        EmojiReaction(name = "❤️", count = 1, me = true),
        EmojiReaction(name = "👍", count = 1, me = true),
        EmojiReaction(name = "👎", count = 1, me = true),
        EmojiReaction(name = "😂", count = 1, me = true),
        EmojiReaction(name = "😯", count = 1, me = true),
        EmojiReaction(name = "😢", count = 1, me = true),
        EmojiReaction(name = "🔥", count = 1, me = true),
        EmojiReaction(name = "🎉", count = 1, me = true)
    )
}
