/*
 * Lays out one to four media attachments of a status as a clipped grid whose shape, spacing and
 * aspect ratio come from a MediaLayout. The public entry points narrow their inputs and hand them
 * to MediaGridLayout, which uses a SubcomposeLayout to work out pixel sizes, measure one
 * MediaGridItem per attachment and place each at a computed offset. Clicks reach the caller's
 * callbacks. Long clicks go to the caller's handler if one is given; otherwise they open image
 * attachments in an ImageBrowser, held in a piece of remembered state until it is dismissed.
 */
package app.common.media

import android.content.res.Resources
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.TruthMediaType
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Adapts a status-level click callback into a per-attachment one by looking up the clicked
 * attachment's position in the list, matched by id.
 */
@Composable
fun MediaGrid(
    statusId: String,
    media: List<MediaAttachment>,
    onClicked: (String, List<MediaAttachment>, Int) -> Unit,
    onALTLabelClick: (MediaAttachment) -> Unit,
    modifier: Modifier = Modifier,
    mediaGridConfiguration: MediaLayout = MediaLayout.Default
) {
    MediaGrid(
        media,
        mediaGridConfiguration,
        { mediaAttachment ->
            val index = media.indexOfFirst { it.id == mediaAttachment.id }.takeIf { it >= 0 }
            // An id that is not in the list, giving indexOfFirst -1, is reported as index 0, so
            // the callback always gets a valid index for a non-empty list.
            onClicked(statusId, media, index ?: 0)
        },
        modifier,
        onALTLabelClick = onALTLabelClick
    )
}

@Composable
fun MediaGrid(
    media: List<MediaAttachment>?,
    mediaGridConfiguration: MediaLayout,
    onClicked: (MediaAttachment) -> Unit,
    modifier: Modifier = Modifier,
    onLongClicked: ((MediaAttachment) -> Unit)? = null,
    onALTLabelClick: ((MediaAttachment) -> Unit)? = null
) {
    // Null or empty media renders nothing and creates no remembered state.
    if (media.isNullOrEmpty()) {
        return
    }
    // A Status can have no more than 4 media attachments
    if (media.size > 4) {
        return
    }

    // Remembered across recompositions; while it is non-null the image browser below stays on
    // screen.
    var imageToOpen by remember { mutableStateOf<MediaAttachment?>(null) }

    MediaGridLayout(
        media,
        mediaGridConfiguration,
        onClicked,
        { attachment ->
            // Without a long click handler, images open in the image browser
            if (onLongClicked != null) {
                onLongClicked(attachment)
            } else if (attachment.type == TruthMediaType.Image) {
                // Non-image attachments have no long-click action when no handler is supplied.
                imageToOpen = attachment
            }
        },
        onALTLabelClick,
        modifier
    )

    // The full url is preferred and previewUrl is the fallback; the dismiss callback clears the
    // state, which removes the browser on the next recomposition.
    imageToOpen?.let { attachment ->
        ImageBrowser(attachment.url ?: attachment.previewUrl) {
            imageToOpen = null
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun MediaGridItem(
    attachment: MediaAttachment,
    size: IntSize,
    mediaGridConfiguration: MediaLayout,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    description: String?,
    onALTLabelClick: ((MediaAttachment) -> Unit)?
) {
    // The division uses the system display density rather than the composition's density, so the
    // dp size only matches the measured pixels when the two densities agree.
    val itemModifier = Modifier.clip(mediaGridConfiguration.itemShape)
    // The measured pixel size is converted to dp for the item's size modifier
    val itemSize = DpSize(
        (size.width / Resources.getSystem().displayMetrics.density).dp,
        (size.height / Resources.getSystem().displayMetrics.density).dp
    )
    MediaItem(
        attachment,
        size,
        description,
        onALTLabelClick,
        modifier = itemModifier
            .size(itemSize.width, itemSize.height)
            .combinedClickable(onLongClick = onLongClick, onClick = onClick)
    )
}

/**
 * Sizes are computed first, then used both to compose each item and to measure it, so an item's
 * own size and the space it is laid out in come from the same numbers.
 */
@Composable
private fun MediaGridLayout(
    media: List<MediaAttachment>,
    mediaGridConfiguration: MediaLayout,
    onClicked: (MediaAttachment) -> Unit,
    onLongClicked: (MediaAttachment) -> Unit,
    onALTLabelClick: ((MediaAttachment) -> Unit)?,
    modifier: Modifier = Modifier
) {
    @Composable
    fun ComposableForMediaAttachment(attachment: MediaAttachment, size: IntSize) {
        MediaGridItem(
            attachment,
            size,
            mediaGridConfiguration,
            { onClicked(attachment) },
            { onLongClicked(attachment) },
            attachment.description,
            onALTLabelClick
        )
    }

    // Worked example with width 1000 px, spacing 10 px and aspect ratio 1: quarterWidth = 970 / 4
    // = 242 (integer division), halfWidth = 495, rowHeight = 495, quarterStep = 252, halfStep =
    // 505, rowStep = 505.
    SubcomposeLayout(modifier = modifier.clip(mediaGridConfiguration.shape)) { constraints ->
        val width = constraints.maxWidth
        val spacing = mediaGridConfiguration.spacing.toPx().roundToInt()
        val aspectRatio = mediaGridConfiguration.aspectRatio
        // coerceAtLeast keeps widths from going negative when the spacing is wider than the
        // available width.
        val quarterWidth = ((width - spacing * 3) / 4).coerceAtLeast(0)
        val halfWidth = ((width - spacing) / 2).coerceAtLeast(0)
        val rowHeight = (halfWidth / aspectRatio).roundToInt()
        val quarterStep = quarterWidth + spacing
        val halfStep = halfWidth + spacing
        val rowStep = rowHeight + spacing

        val height = when (media.size) {
            1 -> {
                val attachment = media[0]
                // Prefer the media's own aspect ratio, then its width / height, then the configured one
                val ratio = attachment.meta.original.aspect?.let { abs(it) }.takeIf { it != 0f }
                    ?: attachment.meta.original.let { original ->
                        (if (original.height == 0) aspectRatio else original.width.toFloat() / original.height)
                            .takeUnless { it.isNaN() }
                    }
                    ?: aspectRatio
                // For example, with no aspect and an original of 1600 x 900, the ratio is about
                // 1.78, so a width of 1000 gives a fullHeight of 563.
                val fullHeight = (width / ratio).roundToInt()
                // Compact mode ignores the media's ratio and shows a quarterWidth square.
                if (mediaGridConfiguration is MediaLayout.Compact) quarterWidth else fullHeight
            }

            // Expanded stacks two rows (1000 px in the example), Compact is one quarter-square
            // strip, and any other layout uses a single row height.
            2 -> when (mediaGridConfiguration) {
                is MediaLayout.Expanded -> rowStep + rowHeight
                is MediaLayout.Compact -> quarterWidth
                else -> rowHeight
            }

            // In non-compact mode, three and four items both need two rows plus the gap between
            // them.
            3 -> if (mediaGridConfiguration is MediaLayout.Compact) quarterWidth else rowStep + rowHeight

            4 -> if (mediaGridConfiguration is MediaLayout.Compact) quarterWidth else rowStep + rowHeight

            else -> throw IllegalStateException("Unsupported number of media")
        }

        // Lazy, so these copies are only built for the layouts that use them.
        val cellConstraints by lazy { constraints.copy(maxWidth = halfWidth, maxHeight = rowHeight) }
        val columnConstraints by lazy { constraints.copy(maxWidth = halfWidth) }

        val placeables = mutableListOf<Placeable>()

        // Each entry pairs the size handed to the item with the constraints it is measured under.
        // In non-compact mode, three items put one full-height tile on the left with two stacked
        // cells on the right, and four items form a 2 x 2 grid.
        val items = when (media.size) {
            1 -> if (mediaGridConfiguration is MediaLayout.Compact) {
                listOf(IntSize(quarterWidth, quarterWidth) to constraints)
            } else {
                listOf(IntSize(width, height) to constraints)
            }

            2 -> if (mediaGridConfiguration is MediaLayout.Compact) {
                listOf(
                    IntSize(quarterWidth, quarterWidth) to constraints,
                    IntSize(quarterWidth, quarterWidth) to constraints
                )
            } else {
                listOf(
                    IntSize(halfWidth, height) to columnConstraints,
                    IntSize(halfWidth, height) to columnConstraints
                )
            }

            3 -> if (mediaGridConfiguration is MediaLayout.Compact) {
                listOf(
                    IntSize(quarterWidth, quarterWidth) to constraints,
                    IntSize(quarterWidth, quarterWidth) to constraints,
                    IntSize(quarterWidth, quarterWidth) to constraints
                )
            } else {
                listOf(
                    IntSize(halfWidth, height) to columnConstraints,
                    IntSize(halfWidth, rowHeight) to cellConstraints,
                    IntSize(halfWidth, rowHeight) to cellConstraints
                )
            }

            4 -> if (mediaGridConfiguration is MediaLayout.Compact) {
                listOf(
                    IntSize(quarterWidth, quarterWidth) to constraints,
                    IntSize(quarterWidth, quarterWidth) to constraints,
                    IntSize(quarterWidth, quarterWidth) to constraints,
                    IntSize(quarterWidth, quarterWidth) to constraints
                )
            } else {
                listOf(
                    IntSize(halfWidth, rowHeight) to cellConstraints,
                    IntSize(halfWidth, rowHeight) to cellConstraints,
                    IntSize(halfWidth, rowHeight) to cellConstraints,
                    IntSize(halfWidth, rowHeight) to cellConstraints
                )
            }

            else -> throw IllegalStateException("Unsupported number of media")
        }

        // Index-keyed maps let the composition step and the measuring step look up the same entry
        // for the same position.
        val sizes = items.mapIndexed { index, (size, _) -> index to size }.toMap()
        val itemConstraints = items.mapIndexed { index, (_, itemConstraint) -> index to itemConstraint }.toMap()

        placeables.addAll(
            subcompose(1) {
                media.forEachIndexed { index, attachment ->
                    sizes[index]?.let { size ->
                        ComposableForMediaAttachment(attachment, size)
                    }
                }
            }.mapIndexed { index, measurable ->
                itemConstraints[index]?.let { measurable.measure(it) }
            }.filterNotNull()
        )
        // Throws IllegalArgumentException if nothing was measured.
        require(placeables.isNotEmpty())

        // Offsets follow the same order as items. Compact mode puts all tiles in one row at
        // quarterStep intervals; non-compact three stacks the second and third tiles in the right
        // column, the third one row step down.
        val positions = when (media.size) {
            1 -> listOf(0 to 0)

            2 -> if (mediaGridConfiguration is MediaLayout.Compact) {
                listOf(0 to 0, quarterStep to 0)
            } else {
                listOf(0 to 0, halfStep to 0)
            }

            3 -> if (mediaGridConfiguration is MediaLayout.Compact) {
                listOf(0 to 0, quarterStep to 0, quarterStep * 2 to 0)
            } else {
                listOf(0 to 0, halfStep to 0, halfStep to rowStep)
            }

            4 -> if (mediaGridConfiguration is MediaLayout.Compact) {
                listOf(0 to 0, quarterStep to 0, quarterStep * 2 to 0, quarterStep * 3 to 0)
            } else {
                listOf(0 to 0, halfStep to 0, 0 to rowStep, halfStep to rowStep)
            }

            else -> throw IllegalStateException("Unsupported number of media")
        }

        // The grid reports the full constraint width and the height chosen above. Each placeable
        // needs a matching entry in positions, so the two lists must keep the same length and
        // order.
        layout(width, height) {
            placeables.forEachIndexed { index, placeable ->
                val (x, y) = positions[index]
                placeable.place(x, y)
            }
        }
    }
}

/** [MediaGrid] of a truth whose ALT mark hands on the picture's description. */
@Composable
fun mediaGrid(
    statusId: String,
    media: List<MediaAttachment>,
    onClicked: (String, List<MediaAttachment>, Int) -> Unit,
    onALTLabelClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A missing description is passed on as an empty string.
    MediaGrid(statusId, media, onClicked, { attachment -> onALTLabelClick(attachment.description.orEmpty()) }, modifier)
}
