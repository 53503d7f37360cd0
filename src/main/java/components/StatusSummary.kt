package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.compose.callbacks.QuoteTruthSummary
import app.compose.callbacks.ReplyToTruthSummary
import app.feed.items.TruthStatusState
import app.ui.account.AvatarSize
import locals.LocalPreferencesManager
import user.DisplaySize

/**
 * The truth being quoted, under the composer: the first commit's QuoteTruthSummary (its header,
 * text, pictures or video, link card and poll).
 */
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
    val context = LocalContext.current
    QuoteTruthSummary(
        status,
        showHeader = true,
        showBody = true,
        onImageClicked = { media, index, statusId -> onMediaClick(statusId, media, index) },
        preferencesManager = LocalPreferencesManager.current,
        onShowDialog = { (title, message) -> showDialog(context.getString(title) to context.getString(message)) },
        onShowAdExpiredBannerError = onShowAdExpiredBannerError,
        onFollowIntent = { follow -> onFollowIntent(follow.userId) },
        modifier = modifier,
    )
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
