/*
 * Shows one truth's actions over the vertical video feed as a row of white text items: replies
 * count, ReTruth count, likes count, bookmark and share. Each tappable item is tagged with its
 * kind and the truth id. Like and bookmark hand the caller a TruthIntent that carries the current
 * state, and the caller acts on it. Share goes straight to the share helper with the truth's URI
 * and id.
 */
package app.actionbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import com.torletor.core.ui.timeline.intent.TruthIntent

/**
 * A truth's actions over a page of the vertical video feed: its replies, ReTruth (the ReTruth
 * sheet), like, bookmark and share, with their counts.
 */
@Composable
fun AdStatusActionBar(
    truthId: String,
    canLike: Int,
    canReply: Int,
    canDravatia: Int,
    isLiked: Boolean,
    isBookmarked: Boolean,
    isRetruthed: Boolean,
    authorId: String?,
    truthShareUri: String?,
    groupId: String?,
    onClickDravatia: () -> Unit,
    onClickLike: (TruthIntent) -> Unit,
    onClickBookmark: (TruthIntent) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    Row(horizontalArrangement = Arrangement.spacedBy(24.dp), modifier = modifier) {
        // The replies count has no click handler; it only shows canReply.
        Text(stringResource(R.string.feed_replies_count, canReply), color = Color.White)
        // The label switches to the retruthed wording when isRetruthed, but a tap always runs
        // onClickDravatia.
        Text(
            stringResource(if (isRetruthed) R.string.feed_retruthed_count else R.string.feed_retruths_count, canDravatia),
            color = Color.White,
            modifier = Modifier.testTag("retruth_$truthId").clickable(onClick = onClickDravatia),
        )
        // The intent carries isLiked and canLike as they are at the moment of the tap, together
        // with the author's id.
        Text(
            stringResource(if (isLiked) R.string.feed_liked_count else R.string.feed_likes_count, canLike),
            color = Color.White,
            modifier = Modifier.testTag("like_$truthId").clickable { onClickLike(TruthIntent.Like(truthId, isLiked, canLike, authorId)) },
        )
        Text(
            stringResource(if (isBookmarked) R.string.feed_bookmarked else R.string.feed_bookmark),
            color = Color.White,
            modifier = Modifier.testTag("bookmark_$truthId").clickable { onClickBookmark(TruthIntent.Bookmark(truthId, isBookmarked)) },
        )
        Text(
            stringResource(R.string.share),
            color = Color.White,
            modifier = Modifier.testTag("share_$truthId").clickable { app.share.shareTruth(context, truthShareUri, truthId) },
        )
    }
}
