package util

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.TextStyle
import text.animation.animateTextStyle
import text.animation.textStyleLerp

/** A remembered interaction source, for components that take one. */
@Composable
fun rememberInteractionSource(): MutableInteractionSource = remember { MutableInteractionSource() }

/**
 * A text style that animates to [targetValue] whenever it changes, interpolating every attribute
 * from the style shown at that moment.
 */
@Composable
fun animateTextStyleAsState(
    targetValue: TextStyle,
    animationSpec: AnimationSpec<Float> = spring(),
): State<TextStyle> {
    val progress = remember { Animatable(1f) }
    val start = remember { mutableStateOf(targetValue) }
    val end = remember { mutableStateOf(targetValue) }
    val current = remember { derivedStateOf { textStyleLerp(start.value, end.value, progress.value) } }
    LaunchedEffect(targetValue) {
        if (targetValue != end.value) {
            animateTextStyle(current, targetValue, progress, animationSpec, start, end)
        }
    }
    return current
}
