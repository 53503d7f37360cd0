/*
 * Renders the emoji reactions under a chat message as a wrapping row of bubbles plus an optional
 * add button, and renders nothing when the list is null or empty. Each entry of DefaultReactions
 * is matched by name against the given reactions, and each match becomes a bubble whose click and
 * long click report the message along with the tapped reaction. Bubbles and the add button scale
 * in and out as the list changes, and the row lines up with the side the message sits on.
 */
package app.messaging.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.menu.DefaultReactions
import app.chat.model.ChatMessageWithDeliveryInfo
import com.torletor.core.data.models.EmojiReaction
import com.torletor.core.data.models.MessageDirection

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ReactionRow(
    reactions: List<EmojiReaction>?,
    onReactionClick: (ChatMessageWithDeliveryInfo, EmojiReaction) -> Unit,
    onReactionLongClick: (ChatMessageWithDeliveryInfo, EmojiReaction) -> Unit,
    messageWithDeliveryInfo: ChatMessageWithDeliveryInfo,
    onAddReactionClick: () -> Unit,
    messageDirection: MessageDirection
) {
    // No reactions? Don't render a thing.
    if (reactions.isNullOrEmpty()) return

    Column {
        // Remembered per direction, so it is recomputed only when the direction changes; Inbound
        // packs the bubbles toward the start and Outbound toward the end.
        val alignment = remember(messageDirection) {
            when (messageDirection) {
                MessageDirection.Inbound -> Alignment.Start
                MessageDirection.Outbound -> Alignment.End
            }
        }

        // Four items per row and two rows leave room for eight items, the same limit of eight that
        // hides the add button below.
        FlowRow(
            modifier = Modifier.padding(top = 4.dp, bottom = 2.dp).animateContentSize(),
            horizontalArrangement = Arrangement.spacedBy(4.dp, alignment),
            verticalArrangement = Arrangement.Center,
            maxItemsInEachRow = 4,
            maxLines = 2
        ) {
            // Show default reaction emoji if they exist in the given list.
            DefaultReactions.reactions.forEach { defaultReaction ->
                val foundReaction = reactions.firstOrNull { it.name == defaultReaction.name }
                // Bubbles follow the order of DefaultReactions, not the order of the given list; a
                // reaction whose name matches no default gets no bubble, and with duplicate names
                // the first match wins.
                AnimatedVisibility(
                    visible = foundReaction != null,
                    modifier = Modifier,
                    enter = scaleIn(),
                    exit = scaleOut()
                ) {
                    // Narrows the nullable match so ReactionBubble receives a non-null reaction.
                    if (foundReaction != null) {
                        ReactionBubble(
                            emojiReaction = foundReaction,
                            onClick = { onReactionClick(messageWithDeliveryInfo, it) },
                            onLongClick = { onReactionLongClick(messageWithDeliveryInfo, it) }
                        )
                    }
                }

            }

            // The add button needs a reaction flagged "me" and fewer than 8 reactions.
            val shouldShowAddReactionButton = remember(reactions) {
                // Recomputed only when the reactions list changes; for example, three reactions
                // with one marked me give true, while eight reactions give false whatever their
                // flags.
                reactions.any { it.me } && reactions.size < 8
            }

            AnimatedVisibility(
                visible = shouldShowAddReactionButton,
                enter = scaleIn(),
                exit = scaleOut()
            ) {
                AddReactionBubble(onClick = { onAddReactionClick() })
            }
        }
    }
}
