/*
 * Provides two composed modifiers. One scales content to zero while LocalIsLoading is set and back
 * to full size afterwards, with or without animation. The other clears focus once the keyboard
 * that opened during focus is dismissed. Both keep per-call state with remember and react through
 * LaunchedEffect keyed on the values they watch.
 */
package app.compose.singletons

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalInspectionMode
import app.support2.LocalIsLoading

fun Modifier.goneOnLoading(animate: Boolean): Modifier = composed {
    val disabledShimmer = if (LocalInspectionMode.current) !LocalIsLoading.current else false

    // In inspection mode the modifier is skipped unless the loading state is set
    if (disabledShimmer) {
        return@composed this
    }

    val isLoading = LocalIsLoading.current
    // Stays 0 in the non-animated loading branch, so scale(0, 0) hides the content.
    var firstAlphaValue = 0f
    if (animate) {
        // Starts at 0, so a loaded item grows from nothing to full size on first show. A change of
        // isLoading restarts the animation from the current value.
        val animatable = remember { mutableFloatStateOf(0f) }
        LaunchedEffect(isLoading) {
            AlphaAnimationLambda(isLoading, animatable).run()
        }
        firstAlphaValue = animatable.floatValue
    } else if (isLoading) {
        // Stays hidden while loading
    } else {
        firstAlphaValue = 1.0f
    }
    scale(firstAlphaValue, firstAlphaValue)
}

@OptIn(ExperimentalLayoutApi::class)
fun Modifier.clearFocusOnKeyboardDismiss(enabled: Boolean): Modifier = composed {
    val wasFocusedState = remember { mutableStateOf(false) }
    val keyboardShownState = remember { mutableStateOf(false) }
    val imeVisible = WindowInsets.isImeVisible
    val focusManager = LocalFocusManager.current
    LaunchedEffect(imeVisible, wasFocusedState.value, enabled) {
        // Clears the focus once the keyboard shown while focused is dismissed
        if (wasFocusedState.value) {
            if (imeVisible) {
                keyboardShownState.value = true
            } else if (keyboardShownState.value && enabled) {
                keyboardShownState.value = false
                focusManager.clearFocus()
            }
        }
    }
    onFocusChanged {
        wasFocusedState.value = it.isFocused
        if (!it.isFocused) {
            keyboardShownState.value = false
        }
    }
}
