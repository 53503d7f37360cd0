/*
 * Draws one chat message as a bubble. The message's HTML content is turned into styled text, and
 * the bubble's colors are chosen from the message direction and whether delivery failed. Text made
 * only of emoji is detected so that the bubble drops its background and uses a larger font.
 * MessageBubble works out these values and hands them to BubbleSurface, whose content lambda calls
 * bubbleContent to draw the text through LinkText. Null or empty content draws nothing.
 */
package app.messaging.composables

import android.text.Html
import android.text.Spanned
import android.text.SpannedString
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.model.FailedToDeliver
import app.chat.model.ChatMessageWithDeliveryInfo as MessageWithDeliveryInfo
import com.torletor.core.data.models.MessageDirection
import java.util.regex.Pattern
import app.links.openLink
import locals.LocalNavHandler as LocalAppNavigator
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.draw.clip
import locals.LocalBaseUrl
import palette.Palette
import palette.SecondaryPalette
import richtext.LinkText
import style.LocalConversationStyleChat
import surface.BubbleSurface
import app.theme2.themedColor

@Composable
fun MessageBubble(
    messageWithDeliveryInfo: MessageWithDeliveryInfo,
    shape: CornerBasedShape = MaterialTheme.shapes.medium,
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
) {
    val deliveryInfo = messageWithDeliveryInfo.deliveryInfo
    // Only outbound colors use this flag, and inbound bubbles ignore it.
    val isErrorState = deliveryInfo == FailedToDeliver.FAILED_TO_DELIVER
    val direction = deliveryInfo.direction
    val text = messageWithDeliveryInfo.content
    // The early return comes before any remember or animateColorAsState call, so nothing is
    // remembered for empty messages.
    if (text == null || text.isEmpty()) return

    val pendingOutboundBackground =
        themedColor(MaterialTheme.colors.primary.copy(alpha = 0.3f), SecondaryPalette.pendingOutboundBubbleDark)
    val inboundBackground = themedColor(Palette.inboundBubbleLight, Palette.inboundBubbleDark)
    // A failed outbound message takes the pending color, which is primary at 30% alpha or the
    // themed dark variant. animateColorAsState then fades between the two colors when the failure
    // state changes instead of switching at once.
    val outboundBackground = if (isErrorState) pendingOutboundBackground else MaterialTheme.colors.primary
    val animatedOutboundBackground by animateColorAsState(outboundBackground)
    val bubbleBackgroundColor = when (direction) {
        MessageDirection.Inbound -> inboundBackground
        MessageDirection.Outbound -> animatedOutboundBackground
    }

    val outboundContentColor = Palette.outboundText
    val pendingOutboundContentColor =
        themedColor(outboundContentColor.copy(alpha = 0.3f), Palette.pendingOutboundTextDark)
    val localContentColor = LocalContentColor.current
    val animatedOutboundContentColor by animateColorAsState(
        if (isErrorState) pendingOutboundContentColor else outboundContentColor
    )
    val contentColor = when (direction) {
        MessageDirection.Inbound -> localContentColor
        MessageDirection.Outbound -> animatedOutboundContentColor
    }

    // Keyed on text, so the HTML is parsed again only when the content changes, not on every
    // recomposition.
    val messageValue by remember(text) { derivedStateOf { htmlToSpanned(text) } }
    // True when the text holds no letters, digits, punctuation, math, currency or spaces, e.g. only emoji
    val isEmojiOnly = remember(messageValue) {
        // If compiling or matching throws, runCatching gives false and the bubble keeps its normal
        // look. Trimming first stops edge whitespace from counting. For example, " 😀 " trims to
        // "😀", nothing matches, and the result is true.
        runCatching {
            !Pattern.compile("\\p{P}|\\p{L}|\\p{Sm}|\\p{Sc}|\\p{N}|\\p{Z}|\\d|\\s")
                .matcher(messageValue.trim())
                .find()
        }.getOrDefault(false)
    }

    val conversationStyleChat = LocalConversationStyleChat.current
    // Clipping to the bubble shape comes first. In chat style the bubble then stretches to full
    // width.
    val modifierV2 = Modifier.clip(shape)
        .then(if (conversationStyleChat) Modifier.fillMaxWidth(1.0f) else Modifier)

    BubbleSurface(
        modifierV2,
        shape,
        if (isEmojiOnly) Color.Transparent else bubbleBackgroundColor,
        contentColor,
        content = {
            bubbleContent(
                isEmojiOnly = isEmojiOnly,
                contentColor = contentColor,
                onClick = onClick,
                onLongClick = onLongClick,
                messageValue = messageValue,
            )
        },
    )
}

/**
 * Parses in legacy mode with no image getter or tag handler. It trims edge whitespace, such as
 * newlines left by block tags, then wraps the result as a SpannedString.
 */
private fun htmlToSpanned(html: String): Spanned =
    SpannedString.valueOf(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, null, null).trim())

@Composable
private fun bubbleContent(
    isEmojiOnly: Boolean,
    contentColor: Color,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?,
    messageValue: Spanned,
) {
    // Emoji-only text gets horizontal padding only, because it has no visible bubble to inset
    // from.
    val bubbleModifier =
        if (isEmojiOnly) {
            Modifier.padding(horizontal = 4.dp)
        } else {
            Modifier.padding(horizontal = 12.dp, vertical = 8.dp)
        }
    // Emoji-only messages are drawn larger
    val textStyle = LocalTextStyle.current.copy(
        color = contentColor,
        fontSize = if (isEmojiOnly) 36.sp else 15.sp,
        lineHeight = if (isEmojiOnly) 42.sp else TextUnit.Unspecified,
    )
    val navigator = LocalAppNavigator.current
    val context = LocalContext.current
    val baseUrl = LocalBaseUrl.current

    // The underlined copy of the style is passed for links. URL taps go to openLink with the
    // current context, navigator and base URL, and the next lambda forwards to onLongClick only
    // when it is set.
    LinkText(
        messageValue,
        bubbleModifier,
        textStyle,
        textStyle.copy(textDecoration = TextDecoration.Underline),
        { url -> openLink(context, navigator, url, baseUrl) },
        { onLongClick?.invoke() },
        onClick = onClick,
    )
}
