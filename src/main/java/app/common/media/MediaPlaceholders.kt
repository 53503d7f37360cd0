/*
 * Draws a compact preview of chat media placeholders. A single item becomes one 52 dp rounded
 * thumbnail with a media-type overlay, and several items become a stack of up to four tilted
 * thumbnails. Both paths render through MediaPlaceholderPreviewBox, which loads the thumbnail with
 * Coil at the box's pixel size and crops it to fill. The caller's modifier supplies size, clip and
 * background, so the box itself lays out only the image and the optional overlay.
 */
package app.common.media

import app.video.player.IconSize
import app.video.player.mediaAttachmentOverlayForMedia
import util.themedColor
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Size
import com.torletor.core.data.models.TruthMediaType
import app.theme2.GrayPalette
import app.chat.model.MediaPlaceholder

@Composable
fun MediaPlaceholderStack(items: List<MediaPlaceholder>) {
    // Tilt of each stacked thumbnail, read from the end so the topmost one uses the first entry.
    val angles = arrayOf(
        -3f,
        10f,
        -28f,
        -17f
    )

    // An empty list matches neither branch and draws nothing.
    if (items.size == 1) {
        val single = items[0]
        MediaPlaceholderPreviewBox(
            thumbnailUrl = single.thumbnail,
            type = single.type,
            description = single.description,
            overlay = true,
            sizeDp = 52.dp,
            modifier = Modifier
                .size(52.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(themedColor(GrayPalette.light, GrayPalette.dark))
        )
    } else if (items.size > 1) {
        Box {
            // Items past the fourth are dropped, which keeps the angle index inside the four-entry
            // array.
            val shown = items.take(4)
            // Worked example with three items: index 0 uses angles[2] = -28, index 1 uses
            // angles[1] = 10, and index 2, drawn last and on top, uses angles[0] = -3.
            shown.forEachIndexed { index, mediaItem ->
                val clipped = Modifier
                    .rotate(angles[shown.lastIndex - index])
                    .size(52.dp)
                    .clip(RoundedCornerShape(8.dp))
                // Every thumbnail but the first gets a border to set it off from the one below.
                val border = if (index != 0) {
                    Modifier.border(1.dp, MaterialTheme.colors.background, RoundedCornerShape(8.dp))
                } else {
                    Modifier
                }
                // The overlay is off inside the stack, so the media-type icon appears only in the
                // single-item case.
                MediaPlaceholderPreviewBox(
                    thumbnailUrl = mediaItem.thumbnail,
                    type = mediaItem.type,
                    description = mediaItem.description,
                    overlay = false,
                    sizeDp = 52.dp,
                    modifier = clipped.then(border).background(themedColor(GrayPalette.light, GrayPalette.dark))
                )
            }
        }
    }
}

@Composable
private fun MediaPlaceholderPreviewBox(
    thumbnailUrl: Any?,
    type: TruthMediaType,
    description: String?,
    overlay: Boolean,
    sizeDp: Dp,
    modifier: Modifier = Modifier
) {
    // The caller's modifier sets the Box's size and shape, and the image fills that Box through
    // matchParentSize.
    Box(
        modifier = modifier
    ) {
        val density = LocalDensity.current
        val context = LocalContext.current

        // The target size is sizeDp in pixels for the current density; for example, 52 dp at
        // density 2.0 requests 104 by 104 pixels. The string form of thumbnailUrl keys both the
        // memory cache and the disk cache.
        val request = ImageRequest.Builder(context)
            .size(
                Size(
                    Dimension(with(density) { sizeDp.toPx() }.toInt()),
                    Dimension(with(density) { sizeDp.toPx() }.toInt())
                )
            )
            .memoryCacheKey(thumbnailUrl.toString())
            .diskCacheKey(thumbnailUrl.toString())
            .data(thumbnailUrl)
            .build()

        // The painter is remembered across recompositions and updates when the asynchronous load
        // completes.
        val painter = rememberAsyncImagePainter(request)

        Image(
            painter = painter,
            contentDescription = description,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop
        )

        // The overlay is emitted after the image, so it draws above the image inside the same Box.
        if (overlay) {
            mediaAttachmentOverlayForMedia(
                truthMedia = type,
                size = IconSize.SmallIconSize.Instance
            )
        }
    }
}
