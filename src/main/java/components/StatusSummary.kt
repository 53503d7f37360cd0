package components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.callbacks.ReplyToTruthSummary
import app.feed.items.TruthStatusState
import app.ui.account.AvatarSize
import user.DisplaySize
import user.UserDisplayName

/** The truth being quoted, under the composer: its author and text in a frame. */
@Composable
fun QuotedStatus(
    status: TruthStatusState,
    showMedia: Boolean,
    isClickable: Boolean,
    onMediaClick: (String, List<*>, Int) -> Unit,
    mediaPlayerPool: Any?,
    showDialog: (Pair<String, String>) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
    onFollowIntent: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(
        shape = RoundedCornerShape(12.dp),
        border = BorderStroke(1.dp, MaterialTheme.colors.onBackground.copy(alpha = 0.2f)),
        modifier = modifier,
    ) {
        StatusSummary(status, DisplaySize.Small, Modifier.padding(12.dp))
    }
}

/**
 * The truth being answered, over the composer: the first commit's ReplyToTruthSummary (its avatar
 * aligned as the composer's, the group shown when the truth is in one).
 */
@Composable
fun ReplyStatus(
    status: TruthStatusState,
    size: DisplaySize,
    showMedia: Boolean,
    isClickable: Boolean,
    onMediaClick: (String, List<*>, Int) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
    onFollowIntent: (String) -> Unit,
    modifier: Modifier = Modifier,
    showDialog: (Pair<String, String>) -> Unit,
) {
    ReplyToTruthSummary(
        status,
        AvatarSize.Medium,
        showReplyTarget = true,
        isSensitive = false,
        onImageClicked = { truth, index, _ -> onMediaClick(truth.id, truth.mediaAttachments, index) },
        onShowAdExpiredBannerError = onShowAdExpiredBannerError,
        onFollowIntent = onFollowIntent,
        modifier = modifier,
    )
}

@Composable
private fun StatusSummary(status: TruthStatusState, size: DisplaySize, modifier: Modifier) {
    val truth = status.status
    Column(modifier) {
        UserDisplayName(truth.account.getDisplayName().ifEmpty { truth.account.username }, size)
        Text("@" + truth.account.username, style = MaterialTheme.typography.caption)
        Text(androidx.core.text.HtmlCompat.fromHtml(truth.content, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim(), maxLines = 6, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.body2)
    }
}
