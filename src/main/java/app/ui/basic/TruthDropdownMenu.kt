/*
 * Shows caller-built lazy list items inside a Popup that animates open and closed. TruthPopup sets
 * a MutableTransitionState from the expanded flag and keeps the Popup composed while that state is
 * changing. TruthDropdownMenuContent reads the same state to animate elevation, border width and a
 * fade-and-expand of the list. The caller owns the list state and supplies the items.
 */
package app.ui.basic

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import borders.borderStroke
import colors.BorderColor
import dimens.adaptiveDp
import modifiers.scrollbar

@Suppress("FunctionName")
@Composable
fun TruthPopup(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.TopStart,
    offset: IntOffset = IntOffset(0, 0),
    listState: LazyListState = rememberLazyListState(),
    properties: PopupProperties = PopupProperties(focusable = true),
    content: LazyListScope.() -> Unit
) {
    // Remembered so the state survives recomposition; starting at false makes the first opening
    // animate from collapsed.
    val expandedStates = remember { MutableTransitionState(false) }
    // Setting the target on every composition starts an animation whenever expanded flips, while
    // currentState lags behind until it settles.
    expandedStates.targetState = expanded

    // Keep the popup shown until the exit animation has finished.
    if (expandedStates.currentState || expandedStates.targetState) {
        // onDismissRequest is only forwarded, so the popup stays open until the caller passes
        // expanded = false.
        Popup(
            alignment = alignment,
            offset = offset,
            onDismissRequest = onDismissRequest,
            properties = properties
        ) {
            TruthDropdownMenuContent(expandedStates, listState, modifier, content)
        }
    }
}

@Suppress("FunctionName")
@Composable
private fun TruthDropdownMenuContent(
    expandedStates: MutableTransitionState<Boolean>,
    listState: LazyListState,
    modifier: Modifier = Modifier,
    content: LazyListScope.() -> Unit
) {
    // Built on the same state TruthPopup checks, so these animations finish exactly when the Popup
    // is removed.
    val transition = updateTransition(expandedStates, "DropDownMenu")

    // Animates toward the first adaptiveDp value while opening and back to 0.dp while closing.
    val elevation by transition.animateDp { expanded ->
        if (expanded) adaptiveDp(8.dp, 0.dp) else 0.dp
    }

    val borderWidth by transition.animateDp { expanded ->
        if (expanded) adaptiveDp(0.dp, 2.dp) else 0.dp
    }

    val border = borderStroke(BorderColor, borderWidth)
    // The border is passed only when its width is above zero, so none is drawn once the width has
    // animated down to 0.dp.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        border = if (borderWidth > 0.dp) border else null,
        elevation = elevation
    ) {
        // Visibility follows the Boolean state directly: the list grows from the top edge on enter
        // and shrinks toward it on exit.
        transition.AnimatedVisibility(
            visible = { it },
            enter = fadeIn() + expandVertically(expandFrom = Alignment.Top),
            exit = fadeOut() + shrinkVertically(shrinkTowards = Alignment.Top)
        ) {
            // One listState feeds both the scrollbar modifier and the list, keeping the scrollbar
            // in step with scrolling.
            LazyColumn(
                modifier = Modifier.scrollbar(listState),
                state = listState,
                content = content
            )
        }
    }
}
