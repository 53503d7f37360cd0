/*
 * Renders one draft as a list row: a text column with an optional failure banner and, for replies,
 * an updated-at timestamp, plus a trailing poll badge or media thumbnail stack. DraftRow decides
 * what to show from the StatusPlaceholder alone and hands the red warning line to the private
 * DraftUploadFailedRow, so both failure messages share one look.
 */
package app.drafts

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.torletor.core.data.models.TruthMediaType
import app.chat.model.StatusPlaceholder
import app.common.media.MediaPlaceholderStack
import app.time.rememberRelativeTime as rememberTimestampText
import app.icons.DraftIcons
import app.resources.R
import app.theme2.AppTheme
import app.theme.tokens.Palette
import app.theme2.bodyStyle
import app.theme2.captionStyle
import app.theme2.labelStyle
import app.theme2.secondaryText
import app.theme2.adaptiveColor
import app.upload.hasFailedUploads

@Composable
fun DraftRow(draft: StatusPlaceholder, isReply: Boolean, modifier: Modifier = Modifier) {
    val none: String? = draft.content.text
    val media = draft.content.media

    Row(verticalAlignment = Alignment.CenterVertically, modifier = modifier) {
        Column(modifier = Modifier.weight(1.0f)) {
            // Only one banner appears: failed media uploads take precedence over draft.errors, so
            // a draft with both shows just the media message.
            if (hasFailedUploads(media)) {
                DraftUploadFailedRow(stringResource(R.string.media_upload_failed), Modifier.padding(bottom = 4.dp))
            } else if (draft.errors != null) {
                DraftUploadFailedRow(stringResource(R.string.draft_upload_failed), Modifier.padding(bottom = 4.dp))
            }

            // Without text, the row summarizes the attached media instead
            var draftRowText: String = if (!none.isNullOrEmpty()) {
                none
            } else if (media.all { it.type == TruthMediaType.Image }) {
                pluralStringResource(R.plurals.draft_images, media.size)
            } else if (media.all { it.type == TruthMediaType.Video || it.type == TruthMediaType.TV }) {
                pluralStringResource(R.plurals.draft_videos, media.size)
            } else if (media.all { it.type == TruthMediaType.Gif || it.type == TruthMediaType.GifV }) {
                pluralStringResource(R.plurals.draft_gifs, media.size)
            } else {
                stringResource(R.string.draft_mixed_media)
            }

            // Long text is cut to four lines with an ellipsis; the weighted column takes whatever
            // width the trailing badge or stack leaves.
            Text(
                draftRowText,
                color = adaptiveColor(Palette.textLight, Palette.textDark),
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                style = AppTheme.typography.bodyStyle
            )

            // The relative time appears only for replies, with the value of rememberTimestampText
            // formatted into the draft_timestamp string.
            if (isReply) {
                Spacer(Modifier.height(4.dp))
                Text(
                    stringResource(R.string.draft_timestamp, rememberTimestampText(draft.updatedAt).value),
                    color = AppTheme.colors.secondaryText,
                    style = AppTheme.typography.captionStyle
                )
            }
        }

        // A poll outranks attachments: when both exist, only the 52dp poll badge is drawn and the
        // media stack is skipped.
        if (draft.content.poll != null) {
            Spacer(Modifier.width(16.dp))
            Box(
                modifier = Modifier
                    .size(52.dp)
                    .border(2.dp, adaptiveColor(Palette.borderLight, Palette.borderDark), RoundedCornerShape(12.dp)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    DraftIcons.poll,
                    contentDescription = stringResource(R.string.draft_poll),
                    modifier = Modifier.size(24.dp),
                    tint = Palette.iconTint
                )
            }
        } else if (!media.isEmpty()) {
            Spacer(Modifier.width(16.dp))
            MediaPlaceholderStack(media)
        }
    }
}

/**
 * Shared by both failure messages: a 16dp error-tinted warning icon with a null content
 * description, so accessibility services announce only the text.
 */
@Composable
private fun DraftUploadFailedRow(text: String, modifier: Modifier) {
    Row(modifier = modifier) {
        Icon(
            DraftIcons.warning,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = AppTheme.colors.error
        )
        Spacer(Modifier.width(4.dp))
        Text(text, color = AppTheme.colors.error, style = AppTheme.typography.labelStyle)
    }
}
