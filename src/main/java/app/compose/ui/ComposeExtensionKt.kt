/*
 * Holds Compose helpers: easing curves, effects that call a load callback when a lazy list or grid
 * nears its end or start, and arithmetic on padding, sheet state and rects. Each scroll helper
 * wraps a visibility test in derivedStateOf, so readers see only changes of the boolean. A
 * LaunchedEffect turns that into a snapshotFlow and calls the callback whenever it emits true. The
 * padding helpers resolve start and end as left-to-right.
 */
package app.compose.ui

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import app.compose.singletons.clearFocusOnKeyboardDismiss

/**
 * The numbers are the Bézier control points x1, y1, x2, y2 between (0,0) and (1,1); y1 of 1 makes
 * the curve rise fast and settle slowly.
 */
val easeOutQuint = CubicBezierEasing(
    0.22f,
    1f,
    0.36f,
    1f
)

val easeInOutQuint = CubicBezierEasing(
    0.65f, 0f, 0.35f, 1f
)

val easeOutCubic = CubicBezierEasing(
    0.33f, 1f, 0.68f, 1f
)

@Composable
fun LazyListState.OnBottomReached(buffer: Int = 0, loadMore: () -> Unit) {
    // A negative buffer throws IllegalArgumentException during composition.
    require(buffer >= 0) { "buffer cannot be negative, but was $buffer" }

    // Keyed on the state and buffer, so a new derived state is built when either changes.
    val shouldLoadMore = remember(this, buffer) {
        derivedStateOf { isLastItemVisible(buffer) }
    }

    // snapshotFlow emits only when the boolean changes, so loadMore runs once per false-to-true
    // switch, plus once at start if already true.
    LaunchedEffect(this) {
        snapshotFlow { shouldLoadMore.value }
            .collect { if (it) loadMore() }
    }
}

@Composable
fun LazyGridState.OnBottomReached(buffer: Int, loadMore: (Int) -> Unit) {
    require(buffer >= 0) { "buffer cannot be negative, but was $buffer" }

    val shouldLoadMore = remember {
        derivedStateOf {
            // Before anything is laid out the visible list is empty, which gives false.
            val last = layoutInfo.visibleItemsInfo.lastOrNull()
            // Example: 50 items and buffer 5 give true once the last visible index reaches 44.
            last != null && last.index >= layoutInfo.totalItemsCount - 1 - buffer
        }
    }

    LaunchedEffect(shouldLoadMore) {
        snapshotFlow { shouldLoadMore.value }
            .collect { if (it) loadMore(layoutInfo.totalItemsCount) }
    }
}

@Composable
fun LazyListState.OnTopReached(buffer: Int, loadMore: () -> Unit) {
    require(buffer >= 0) { "buffer cannot be negative, but was $buffer" }

    val shouldLoadMore = remember {
        // Example: buffer 2 gives true while the first visible index is 0, 1 or 2.
        derivedStateOf { firstVisibleItemIndex <= buffer }
    }

    LaunchedEffect(shouldLoadMore) {
        snapshotFlow { shouldLoadMore.value }
            .collect { if (it) loadMore() }
    }
}

/**
 * The result keeps the receiver's elements first and appends clearFocusOnKeyboardDismiss(enabled)
 * after them.
 */
inline fun Modifier.withCondition(
    enabled: Boolean
) = this then Modifier.clearFocusOnKeyboardDismiss(enabled)

/**
 * Note, this does not reverse the padding based on layout direction.
 */
fun PaddingValues.coerceAtLeastZero() = PaddingValues(
    start = calculateStartPadding(LayoutDirection.Ltr).coerceAtLeast(0.dp),
    top = calculateTopPadding().coerceAtLeast(0.dp),
    end = calculateEndPadding(LayoutDirection.Ltr).coerceAtLeast(0.dp),
    bottom = calculateBottomPadding().coerceAtLeast(0.dp)
)

/** True while the sheet is moving towards a state other than its current one that is not hidden. */
@OptIn(ExperimentalMaterial3Api::class)
fun SheetState.isVisible(): Boolean {
    val state = currentValue
    // Settled at Expanded, current equals target, so this is false; moving from Hidden towards
    // Expanded gives true.
    return state != targetValue && targetValue != SheetValue.Hidden
}

/** Combine 2 padding values by adding their directional values directly together */
fun PaddingValues.addPaddingValues(other: PaddingValues): PaddingValues {
    // Reading both sides as left-to-right adds left to left and right to right whatever the layout
    // direction; start 8.dp plus 4.dp gives 12.dp.
    return PaddingValues(
        calculateStartPadding(LayoutDirection.Ltr) + other.calculateStartPadding(LayoutDirection.Ltr),
        calculateTopPadding() + other.calculateTopPadding(),
        calculateEndPadding(LayoutDirection.Ltr) + other.calculateEndPadding(LayoutDirection.Ltr),
        calculateBottomPadding() + other.calculateBottomPadding(),
    )
}

/** Scales all corners by a factor */
fun scaleCorners(f: Float, c: Rect): Rect {
    // Every edge is multiplied, so the rect moves as well as grows: (10, 20, 30, 40) scaled by 2
    // becomes (20, 40, 60, 80).
    return Rect(
        c.left * f,
        c.top * f,
        c.right * f,
        c.bottom * f,
    )
}

/** True when the last item, or one of the [buffer] items before it, is on screen. */
private fun LazyListState.isLastItemVisible(buffer: Int): Boolean {
    val last = layoutInfo.visibleItemsInfo.lastOrNull() ?: return false
    // Example: 20 items and buffer 0 need index 19 visible.
    return last.index >= layoutInfo.totalItemsCount - 1 - buffer
}
