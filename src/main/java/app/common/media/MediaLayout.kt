package app.common.media

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed class MediaLayout(
    open val mediaShape: Shape,
    open val gridShape: Shape,
    open val aspectRatio: Float,
    open val spacing: Dp
) {
    /**
     * The Int overload of RoundedCornerShape is a percentage, unlike the 2.dp in ChatMessage.
     */
    data object TruthLayout : MediaLayout(
        mediaShape = RoundedCornerShape(2),
        gridShape = RoundedCornerShape(8),
        aspectRatio = 1f,
        spacing = 4.dp
    )

    /**
     * The caller supplies the grid shape. The other values stay fixed, with a 1.6 ratio that is
     * wider than tall.
     */
    data class ChatMessage(
        override val gridShape: Shape
    ) : MediaLayout(
        mediaShape = RoundedCornerShape(2.dp),
        gridShape =  gridShape,
        aspectRatio = 1.6f,
        spacing = 2.dp
    )

    data object AlertLayout : MediaLayout(
        mediaShape = RoundedCornerShape(16),
        gridShape =  RectangleShape,
        aspectRatio = 1f,
        spacing = 4.dp
    )

    // The layouts and names the media grid (MediaGridKt) reads, written from its calls: its
    // default, the two-row Expanded and the one-row Compact, and the tile and grid shapes.

    /** A truth's media: rounded tiles, two to a row, wider than tall. */
    data object Default : MediaLayout(
        mediaShape = RoundedCornerShape(2),
        gridShape = RoundedCornerShape(8),
        aspectRatio = 1.5f,
        spacing = 4.dp
    )

    /** Like Default, but two items stack into two rows. */
    data object Expanded : MediaLayout(
        mediaShape = RoundedCornerShape(2),
        gridShape = RoundedCornerShape(8),
        aspectRatio = 1.5f,
        spacing = 4.dp
    )

    /** Square quarter-width tiles in one row. */
    data object Compact : MediaLayout(
        mediaShape = RoundedCornerShape(8),
        gridShape = RectangleShape,
        aspectRatio = 1f,
        spacing = 4.dp
    )

    /** The shape of one tile. */
    val itemShape: Shape get() = mediaShape

    /** The shape of the whole grid. */
    val shape: Shape get() = gridShape
}
