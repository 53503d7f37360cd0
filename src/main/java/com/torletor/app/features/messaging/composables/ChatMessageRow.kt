/*
 * Lays out one chat message. deliveryInfo.direction decides which side the row hugs, how its
 * column aligns and whether the avatar shows. User actions go back through callbacks; the one
 * exception is a long press on a reaction, which navigates to the reactions bottom sheet by
 * itself, passing the chat id, message id and reaction name.
 */
package com.torletor.app.features.messaging.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.chat.model.ChatMessageWithDeliveryInfo
import app.messaging.composables.MessageBubble
import app.messaging.composables.MessageHelperText
import app.messaging.composables.ReactionRow
import app.navigation.routes.ChatRoutes
import app.ui.account.Avatar
import app.ui.account.AvatarSize
import coil.compose.AsyncImage
import com.torletor.core.data.models.EmojiReaction
import com.torletor.core.data.models.MessageDirection
import com.torletor.core.data.models.TorleTorUser
import locals.LocalNavHandler

/**
 * One message of a conversation, in the order of [MessageRowLayoutSlots]: the sender's avatar
 * beside an inbound message, its media, the bubble, the reactions and the helper text (the time
 * and, for one's own message, its delivery mark while [showDeliveryStatus]; a failed message always
 * says so). A long press on the bubble runs [onLongPress]; a tap on a reaction adds or takes back
 * one's own, a long press on it shows who reacted; the add-reaction bubble runs [onShowReactions].
 */
@Composable
fun MessageRow(
    user: TorleTorUser?,
    message: ChatMessageWithDeliveryInfo,
    modifier: Modifier = Modifier,
    showDeliveryStatus: Boolean = true,
    isHighlighted: Boolean = false,
    statusIndicator: MessageStatusIndicator = MessageStatusIndicator.Sent,
    onMediaClick: (Any) -> Unit = {},
    onLongPress: () -> Unit = {},
    onAddReaction: (ChatMessageWithDeliveryInfo, EmojiReaction) -> Unit = { _, _ -> },
    onRemoveReaction: (ChatMessageWithDeliveryInfo, EmojiReaction) -> Unit = { _, _ -> },
    onShowReactions: () -> Unit = {},
) {
    val navHandler = LocalNavHandler.current
    val direction = message.deliveryInfo.direction
    // Only Outbound goes to the end side. Every other direction, Inbound included, sits at the
    // start.
    val alignment = if (direction == MessageDirection.Outbound) Alignment.End else Alignment.Start
    // When not highlighted the tint is fully transparent, so the same background modifier stays in
    // the chain but draws nothing. Highlighted rows get the primary colour at 0.08 alpha.
    val highlight = if (isHighlighted) MaterialTheme.colors.primary.copy(alpha = 0.08f) else MaterialTheme.colors.surface.copy(alpha = 0f)
    Row(
        modifier = modifier.fillMaxWidth().background(highlight).padding(vertical = 4.dp),
        horizontalArrangement = if (direction == MessageDirection.Outbound) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        // The avatar needs both an inbound message and a known user. With a null user, an inbound
        // message has no avatar and its column starts at the edge.
        if (direction == MessageDirection.Inbound && user != null) {
            Avatar(user.avatar, AvatarSize.Small, Modifier.padding(end = 8.dp))
        }
        // The message column is capped at 295dp and aligns its children to the same side as the
        // row.
        Column(Modifier.widthIn(max = 295.dp), horizontalAlignment = alignment) {
            // Null attachments draw nothing. The preview URL is used unless it is null or empty:
            // an empty string becomes null, so the full url is loaded instead.
            message.mediaAttachments.orEmpty().forEach { media ->
                AsyncImage(
                    model = media.previewUrl?.ifEmpty { null } ?: media.url,
                    contentDescription = media.description,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .padding(bottom = 4.dp)
                        .size(200.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(MaterialTheme.colors.onSurface.copy(alpha = 0.08f))
                        .clickable { onMediaClick(media) }
                        .testTag("media_" + media.id),
                )
            }
            // Only the bubble carries the long press. Media tiles respond to taps alone.
            MessageBubble(message, onLongClick = onLongPress)
            // Reactions with a count of zero are dropped before display. A tap removes the
            // reaction when reaction.me is true and adds it otherwise, so the same chip toggles
            // one's own reaction.
            ReactionRow(
                reactions = message.reactions?.filter { it.count > 0 },
                onReactionClick = { m, reaction -> if (reaction.me) onRemoveReaction(m, reaction) else onAddReaction(m, reaction) },
                onReactionLongClick = { m, reaction ->
                    navHandler.navigate(
                        ChatRoutes.ChatScreen.ChatMessageViewReactionsBottomSheet.ChatMessageViewReactionsBottomSheetRoute(
                            m.chatId,
                            m.messageId,
                            reaction.name,
                        ),
                        null,
                    )
                },
                messageWithDeliveryInfo = message,
                onAddReactionClick = onShowReactions,
                messageDirection = direction,
            )
            // The helper text is hidden only when showDeliveryStatus is false and the indicator is
            // not Failed. For example, showDeliveryStatus false with Sent hides it, while
            // showDeliveryStatus false with Failed still shows it.
            if (showDeliveryStatus || statusIndicator == MessageStatusIndicator.Failed) {
                MessageHelperText(message, Modifier.padding(top = 2.dp))
            }
        }
    }
}
