package swipe

import androidx.compose.animation.core.tween
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.jalrolin.SwipeToAction
import app.jalrolin.SwipeToActionBoxContent
import com.torletor.core.ui.common.components.basic.jalrolin.SwipeToActionValue

/** The drag state of one swipeable row ([SwipeToActionBox]). */
@OptIn(ExperimentalFoundationApi::class)
typealias SwipeActionState = AnchoredDraggableState<SwipeToActionValue>

/**
 * A row's swipe state, starting at rest. The row settles on a side once dragged past half of the
 * distance to it, or flung faster than 125dp a second.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun rememberSwipeActionState(): SwipeActionState {
    val density = LocalDensity.current
    return remember(density) {
        AnchoredDraggableState(
            initialValue = SwipeToActionValue.Idle,
            positionalThreshold = { distance -> distance * 0.5f },
            velocityThreshold = { with(density) { 125.dp.toPx() } },
            snapAnimationSpec = tween(),
            decayAnimationSpec = exponentialDecay(),
        )
    }
}

/**
 * A row that the user swipes sideways to reveal [startAction] (dragged toward the end) or
 * [endAction] (dragged toward the start); the action runs when the row settles on its side.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SwipeToActionBox(
    startAction: SwipeToAction?,
    endAction: SwipeToAction?,
    state: SwipeActionState,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    BoxWithConstraints(modifier) {
        SwipeToActionBoxContent(startAction, endAction, state, content)
    }
}

/** Brings a swiped row back to rest, animated. */
@OptIn(ExperimentalFoundationApi::class)
suspend fun resetSwipe(state: SwipeActionState) {
    state.animateTo(SwipeToActionValue.Idle)
}
