package modifiers

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Draws a thin scrollbar at the end of a lazy list of [state] while it has more items than it
 * shows: its length is the share of items visible, its place the first visible item's.
 */
fun Modifier.scrollbar(state: LazyListState): Modifier = drawWithContent {
    drawContent()
    val info = state.layoutInfo
    val total = info.totalItemsCount
    val visible = info.visibleItemsInfo.size
    if (total == 0 || visible >= total) return@drawWithContent
    val width = 3.dp.toPx()
    val thumb = size.height * visible / total
    val top = size.height * state.firstVisibleItemIndex / total
    drawRect(Color.Gray.copy(alpha = 0.6f), topLeft = Offset(size.width - width, top), size = Size(width, thumb))
}
