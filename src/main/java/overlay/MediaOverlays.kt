/*
 * Draws a mark over a media preview according to the overlay type: a centred play icon, a GIF
 * label at the bottom-start corner, or nothing.
 */
package overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torletor.app.features.video.player.MediaAttachmentOverlayType
import com.torletor.core.data.models.TruthMediaType

/**
 * The mark over a media preview: a play button in the middle, or a GIF badge in the corner.
 * A plain image ([mediaType] Image or Unknown) gets none.
 */
@Composable
fun MediaOverlays(
    attachmentOverlayType: MediaAttachmentOverlayType = MediaAttachmentOverlayType.NONE,
    mediaType: TruthMediaType? = null,
) {
    // Fills the preview so that the alignments below place the mark relative to the whole preview.
    Box(Modifier.fillMaxSize()) {
        when (attachmentOverlayType) {
            // A 32dp white arrow on a translucent black circle, with no content description.
            MediaAttachmentOverlayType.PLAY_BUTTON -> Icon(
                Icons.Filled.PlayArrow,
                contentDescription = null,
                tint = Color.White,
                modifier = Modifier.align(Alignment.Center).size(32.dp).background(Color(0x99000000), CircleShape),
            )
            // The first padding spaces the badge away from the corner; the background then covers
            // only the text and its horizontal inner padding.
            MediaAttachmentOverlayType.GIF -> Text(
                "GIF",
                color = Color.White,
                fontSize = 10.sp,
                modifier = Modifier.align(Alignment.BottomStart).padding(6.dp)
                    .background(Color(0x99000000), RoundedCornerShape(4.dp)).padding(horizontal = 4.dp),
            )
            // NONE is the default, so a call with no arguments draws nothing.
            MediaAttachmentOverlayType.NONE -> Unit
        }
    }
}
