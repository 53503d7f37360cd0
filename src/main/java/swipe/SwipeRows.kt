package swipe

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.jalrolin.SwipeToAction as SwipeSide

/** One side of a swipe row: its colours and icon; [onAction] runs when the row settles on it. */
@Composable
fun rememberSwipeAction(backgroundColor: Color, iconTint: Color, icon: ImageVector, onAction: () -> Unit): SwipeSide {
    val action = rememberUpdatedState(onAction)
    return remember(backgroundColor, iconTint, icon) { SwipeSide(backgroundColor, iconTint, icon) { action.value() } }
}

/** A row the user swipes toward the start to reveal [endAction] (or toward the end for [startAction]). */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SwipeToAction(
    state: SwipeActionState,
    modifier: Modifier = Modifier,
    startAction: SwipeSide? = null,
    endAction: SwipeSide? = null,
    content: @Composable RowScope.() -> Unit,
) = SwipeToActionBox(startAction, endAction, state, modifier, content)
