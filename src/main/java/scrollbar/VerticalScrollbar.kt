package scrollbar

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws a thin scrollbar at the end edge of a lazy list while it scrolls: its length is the share
 * of the items on screen, its position follows the first visible item.
 */
@Composable
fun Modifier.verticalScrollbar(state: LazyListState, width: Dp = 3.dp): Modifier {
    val color = MaterialTheme.colors.onSurface.copy(alpha = 0.4f)
    return drawWithContent {
        drawContent()
        val info = state.layoutInfo
        val total = info.totalItemsCount
        val visible = info.visibleItemsInfo.size
        if (state.isScrollInProgress && total > 0 && visible < total) {
            val barHeight = size.height * visible / total
            val top = size.height * state.firstVisibleItemIndex / total
            drawRoundRect(
                color = color,
                topLeft = Offset(size.width - width.toPx(), top),
                size = Size(width.toPx(), barHeight),
                cornerRadius = CornerRadius(width.toPx() / 2),
            )
        }
    }
}
