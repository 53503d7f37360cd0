/*
 * Shows a compact box with the current value's label; tapping it opens a scrollable popup of all
 * accepted values, and picking one reports it through valueChanged and closes the popup. Both
 * public entry points lead into itemPickerLayout: itemPicker passes LabelProvider items directly,
 * while valuePicker wraps plain values in ValueWrapper and unwraps the chosen one. Popup
 * visibility is one remembered MutableState<Boolean>. The tap handler sets it, the popup's dismiss
 * clears it, and a LaunchedEffect watches it to scroll the shared LazyListState to the current
 * value.
 */
package app.ui.basic

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.theme2.GrayPalette
import app.theme2.smallTextStyle
import app.ui.theme.themedColor
import app.ui.basic.TruthPopup as listPopup
import app.ui.basic.MenuItem as menuItemWithLabel

/**
 * Shows the picker for the given value.
 */
@Composable
fun <T : LabelProvider> itemPicker(
    value: T,
    acceptedValues: List<T>,
    valueChanged: (T) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null
) {
    itemPickerLayout(value, label, acceptedValues, valueChanged, modifier)
}

@Composable
private fun <T : LabelProvider> itemPickerLayout(
    value: T,
    label: String?,
    acceptedValues: List<T>,
    valueChanged: (T) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current

    val backgroundColor = MaterialTheme.colors.surface
    val border = themedColor(GrayPalette.gray200, GrayPalette.gray700)
    val shape = RoundedCornerShape(8.dp)
    val popupShown = remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    // Reading the state during composition makes this key change on every open and close, so the
    // effect below restarts each time.
    val popupChecked = getBooleanValue(popupShown)

    // Scroll the list to the current value whenever the popup opens
    LaunchedEffect(popupChecked) {
        // The effect also restarts on close, so the state is checked again and scrolling happens
        // only while the popup is open.
        if (getBooleanValue(popupShown)) {
            // Matching uses equals, so a value missing from acceptedValues gives -1 and the list
            // keeps its scroll position.
            val idx = acceptedValues.indexOf(value)
            if (idx >= 0) {
                listState.animateScrollToItem(idx)
            }
        }
    }

    // The box is 80dp wide, the same as the 80f passed to the popup, so the box and the popup list
    // share one width.
    Surface(
        shape = shape,
        color = backgroundColor,
        border = BorderStroke(2.dp, border),
        modifier = modifier
            .width(80.dp),
    ) {
        // The list state is passed in rather than created in the popup, so the LaunchedEffect
        // above can scroll the same list. The border color is reused as the popup background.
        valueSelectorPopupLayout(
            getBooleanValue(popupShown),
            { hidePopupState(popupShown) },
            80f,
            acceptedValues,
            valueChanged,
            border,
            listState
        )

        Column(
            modifier = Modifier.clickable { showPopupState(popupShown) },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Keyed by the label text, so a new value cross-fades from the old label to the new
            // one.
            AnimatedContent(
                value.label(context),
                transitionSpec = {
                    fadeIn() togetherWith fadeOut()
                },
                contentAlignment = Alignment.Center,
            ) {
                Text(text = it)
            }
            if (label != null) {
                Text(
                    text = label,
                    color = themedColor(GrayPalette.gray300, GrayPalette.gray600),
                    style = MaterialTheme.typography.smallTextStyle(),
                )
            }
        }
    }
}

private fun showPopupState(state: MutableState<Boolean>) = setBooleanValue(state, true)

private fun hidePopupState(state: MutableState<Boolean>) = setBooleanValue(state, false)

private fun getBooleanValue(state: MutableState<Boolean>): Boolean = state.value

private fun setBooleanValue(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

@Composable
private fun <T : LabelProvider> valueSelectorPopupLayout(
    popupVisible: Boolean,
    dismiss: () -> Unit,
    width: Float,
    acceptedValues: List<T>,
    valueChanged: (T) -> Unit,
    backgroundColor: Color,
    listState: LazyListState,
) {
    val context = LocalContext.current
    listPopup(
        expanded = popupVisible,
        onDismissRequest = dismiss,
        modifier = Modifier
            .width(width.dp)
            .height((3 * width).dp)
            .background(backgroundColor, RectangleShape),
        listState = listState,
    ) {
        items(acceptedValues) { item ->
            val lbl = item.label(context)
            menuItemWithLabel(
                lbl,
                false,
                padding = PaddingValues(vertical = 12.dp),
                onClick = {
                    valueChanged(item)
                    dismiss()
                }
            )
        }
    }
}

/**
 * Shows the picker for the given value.
 */
@Composable
fun <T> valuePicker(
    value: T,
    acceptedValues: List<T>,
    valueChanged: (T) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
) {
    // Rewraps only when value changes, so recompositions with the same value reuse the wrapper.
    val wrappedValue = remember(value) { ValueWrapper(value) }
    // The list is rewrapped only when acceptedValues changes, and the wrappers are kept across
    // other recompositions.
    val wrappedValues = remember(acceptedValues) { acceptedValues.map { ValueWrapper(it) } }
    itemPickerLayout(
        wrappedValue,
        label,
        wrappedValues,
        { valueChanged(it.value) },
        modifier,
    )
}
