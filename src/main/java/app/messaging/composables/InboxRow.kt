/*
 * Turns one conversation's last message into the text shown in an inbox row. InboxRow derives a
 * one-line preview, a relative time and a media label, then passes plain values to InboxRowLayout.
 * InboxRowLayout builds a DisplayNameRow and fills its trailing slot through displayNameRow, which
 * shows the pin icon, the unread indicator and the animated time. LoadingInboxRow reuses the same
 * path with empty values and LocalIsLoading set to true.
 */
package app.messaging.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.account.DisplayNameRow
import app.support2.LocalIsLoading
import androidx.core.text.HtmlCompat
import com.torletor.app.R
import app.theme2.ColorDefaults
import app.theme2.smallLightTextStyle
import app.ui.basic.UnreadIndicator as UnreadIndicatorContent
import com.torletor.core.data.models.ChatMessage
import modifiers.optionalClickable
import app.time.rememberRelativeTime

/**
 * Individual row in the inbox/conversation list.
 *
 * @param avatarUrl Avatar image URL
 * @param displayName Display name of the conversation partner
 * @param isVerified Whether the partner is verified
 * @param isOnline Whether the partner is currently online
 * @param lastMessage The last message in this conversation
 * @param isPinned Whether this conversation is pinned (shows an icon)
 * @param modifier Modifier for the row
 * @param isClickable Whether the row reacts to clicks
 * @param onClick Click handler
 */
@Composable
fun InboxRow(
    avatarUrl: String,
    displayName: String,
    isVerified: Boolean,
    isOnline: Boolean,
    lastMessage: ChatMessage?,
    isPinned: Boolean,
    modifier: Modifier = Modifier,
    isClickable: Boolean = true,
    onClick: () -> Unit
) {
    // Keyed on the content alone, so the HTML is parsed again only when the message text changes,
    // not on every recomposition.
    val lastContent = remember(lastMessage?.content) {
        // Legacy mode turns the HTML into text and drops the markup. Blank lines are then removed
        // and the rest joined by spaces, so "<p>Hi</p><p>there</p>" becomes "Hi there". A null
        // message gives "".
        HtmlCompat.fromHtml(lastMessage?.content ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            .lines()
            .filterNot { it.isBlank() }
            .joinToString(" ")
    }

    val timeText = rememberRelativeTime(lastMessage?.createdAt)
    // A message with only a picture or video names what it holds.
    val media = lastMessage?.mediaAttachments?.firstOrNull()
    // Only the first attachment is checked. A video gives the video label and any other type gives
    // the photo label. With no attachment the label is "".
    val mediaLabel = if (media == null) "" else androidx.compose.ui.res.stringResource(if (media.type == com.torletor.core.data.models.TruthMediaType.Video) R.string.media_selection_video else R.string.media_selection_photo)

    // The media label is used only when the text preview is empty. Unread is true only when a
    // message exists and its flag is true, so a null message shows as read.
    InboxRowLayout(avatarUrl, displayName, isVerified, isOnline, lastContent.ifEmpty { mediaLabel }, isPinned, lastMessage?.unread == true, timeText.value, isClickable, modifier, onClick)
}

/**
 * Takes plain values rather than a ChatMessage, so it can be called without building a message.
 */
@Composable
@Suppress("LongParameterList")
internal fun InboxRowLayout(
    avatarUrl: String,
    displayName: String,
    verified: Boolean,
    online: Boolean,
    lastContent: String,
    pinned: Boolean,
    unread: Boolean,
    time: String?,
    clickable: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The click handler is set before the padding, so the padded area also takes clicks. When
    // clickable is false, null is passed and the row does not react to clicks.
    DisplayNameRow(
        avatarModel = avatarUrl,
        displayName = displayName,
        subtext = lastContent,
        verified = verified,
        hasState = online,
        modifier = modifier
            .optionalClickable(if (clickable) onClick else null)
            .padding(horizontal = 16.dp, vertical = 20.dp),
        avatarPadding = 12.dp,
        trailingContent = {
            displayNameRow(
                isPinned = pinned,
                isUnread = unread,
                time = time
            )
        }
    )
}

@Composable
private fun RowScope.displayNameRow(
    isPinned: Boolean,
    isUnread: Boolean,
    time: String?
) {
    Row(
        modifier = Modifier.align(Alignment.CenterVertically),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isPinned) {
            Icon(
                painter = painterResource(R.drawable.check_circle_filled_),
                contentDescription = null,
                tint = ColorDefaults.getPrimary(MaterialTheme.colors)
            )
        }
        if (isUnread) {
            UnreadIndicatorContent()
        }
        // A null time counts as blank. The time appears only when it has visible text, and it
        // animates in and out as that changes.
        AnimatedVisibility(!(time ?: "").isBlank()) {
            animatedDisplayNameRow(time, this)
        }
    }
}

@Composable
private fun animatedDisplayNameRow(time: String?, animationScope: AnimatedVisibilityScope) {
    // Falls back to "" so Text always gets a String while the time is null.
    Text(
        text = time ?: "",
        color = ColorDefaults.getPrimary(MaterialTheme.colors),
        style = MaterialTheme.typography.smallLightTextStyle()
    )
}

@Composable
fun LoadingInboxRow() {
    // Any descendant that reads LocalIsLoading sees true in this row.
    CompositionLocalProvider(LocalIsLoading provides true) {
        InboxRow(
            avatarUrl = "",
            displayName = "",
            isVerified = false,
            isOnline = false,
            lastMessage = null,
            isPinned = false,
            onClick = {}
        )
    }
}
