/*
 * Draws a row that can be swiped sideways and runs an action when the row settles on a side.
 * Anchors are built from which actions exist and pushed into the caller's AnchoredDraggableState.
 * A collector on its settled value calls the matching onAction. The NaN-safe offset picks which
 * action's color and icon to draw under the content, and the content slides by that same offset.
 * Dragging is off whenever the settled value is not Idle, so a swiped row stays on its side until
 * the state returns to Idle.
 */
package app.jalrolin

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.torletor.core.ui.common.components.basic.jalrolin.SwipeToActionValue
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Content of the swipeable row: an action background with its icon behind [content],
 * which follows the horizontal drag of [state].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun BoxWithConstraintsScope.SwipeToActionBoxContent(
    startAction: SwipeToAction?,
    endAction: SwipeToAction?,
    state: AnchoredDraggableState<SwipeToActionValue>,
    content: @Composable RowScope.() -> Unit,
) {
    // The side anchors sit at plus or minus half the width in pixels. For example, a 360dp row at
    // density 2 puts them at 360f and -360f.
    val swipeThreshold = with(LocalDensity.current) { maxWidth.toPx() } / 2
    // Keyed on whether each action exists, not on the actions themselves, so new lambdas or colors
    // do not rebuild anchors. Idle is always at 0, a start action adds the positive anchor and an
    // end action the negative one; with neither, only Idle exists and the row cannot move.
    val anchors = remember(startAction != null, endAction != null, swipeThreshold) {
        DraggableAnchors {
            SwipeToActionValue.Idle at 0f
            if (startAction != null) SwipeToActionValue.SwipedToEnd at swipeThreshold
            if (endAction != null) SwipeToActionValue.SwipedToStart at -swipeThreshold
        }
    }
    // Runs after each successful composition so the state picks up anchors for a new width or
    // action set; until anchors are first applied the offset can be NaN.
    SideEffect { state.updateAnchors(anchors) }

    // Held as updated state so the long-running collector and the derived visible action read the
    // latest actions without restarting.
    val currentStartAction = rememberUpdatedState(startAction)
    val currentEndAction = rememberUpdatedState(endAction)
    // Fires the matching action once the row settles on one side.
    LaunchedEffect(state) {
        // snapshotFlow emits only when settledValue changes, so one settle triggers one call, and
        // the initial Idle emission is ignored.
        snapshotFlow { state.settledValue }.collect { value ->
            when (value) {
                // A positive offset, toward the end, reveals the start action, matching the anchor
                // placed for it above.
                SwipeToActionValue.SwipedToEnd -> currentStartAction.value?.onAction?.invoke(value)
                SwipeToActionValue.SwipedToStart -> currentEndAction.value?.onAction?.invoke(value)
                else -> Unit
            }
        }
    }

    val swipeOffset = remember(state) {
        // NaN would break the sign checks below and make roundToInt throw, so it counts as 0.
        derivedStateOf { state.offset.let { if (it.isNaN()) 0f else it } }
    }
    // The action revealed by the current drag direction.
    val visibleAction = remember {
        derivedStateOf {
            // At exactly 0 no action is chosen, so the background stays transparent and no icon is
            // drawn.
            when {
                swipeOffset.value > 0f -> currentStartAction.value
                swipeOffset.value < 0f -> currentEndAction.value
                else -> null
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .anchoredDraggable(
                state = state,
                orientation = Orientation.Horizontal,
                enabled = state.settledValue == SwipeToActionValue.Idle,
            ),
    ) {
        val density = LocalDensity.current
        // Fills the box behind the content; a negative offset puts the icon at the end side, where
        // dragging toward the start opens a gap.
        Row(
            modifier = Modifier
                .background(visibleAction.value?.background ?: Color.Transparent, RectangleShape)
                .matchParentSize(),
            horizontalArrangement = if (swipeOffset.value < 0f) Arrangement.End else Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val iconSize = 24.dp
            // At rest the icon area is two icon sizes, 48dp; once the current value leaves Idle it
            // tracks the absolute offset, so -200px at density 2 gives 100dp, and the linear tween
            // smooths the change between widths.
            var actionWidth = iconSize + iconSize
            if (state.currentValue != SwipeToActionValue.Idle) {
                actionWidth = with(density) { abs(swipeOffset.value).toDp() }
            }
            val animatedActionWidth by animateDpAsState(actionWidth, tween(easing = LinearEasing))
            val action = visibleAction.value
            if (action != null) {
                Box(
                    modifier = Modifier.widthIn(min = animatedActionWidth),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = action.icon,
                        contentDescription = null,
                        modifier = Modifier.size(iconSize),
                        tint = action.iconTint,
                    )
                }
            }
        }
        // The content slides by the rounded offset over an opaque theme background, and its corner
        // radius follows the offset up to 12dp, so a 10px drag at density 2 rounds corners by 5dp.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .offset { IntOffset(swipeOffset.value.roundToInt(), 0) }
                .background(
                    MaterialTheme.colors.background,
                    RoundedCornerShape(minOf(with(density) { abs(swipeOffset.value).toDp() }, 12.dp)),
                ),
        ) {
            content()
        }
    }
}
