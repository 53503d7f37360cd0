package text.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// Restarts the transition: the current style becomes the start, the target the end,
// and the progress runs again from 0 to 1.
suspend fun <T> animateTextStyle(
    textStyleState2: State<T>,
    target: T,
    animatable: Animatable<Float, AnimationVector1D>,
    animationSpec: AnimationSpec<Float>,
    composeThemeState: MutableState<T>,
    composeThemeState2: MutableState<T>
) {
    // Capture the displayed style before replacing the end, so an interrupted transition restarts
    // from where it stands.
    composeThemeState.value = textStyleState2.value
    composeThemeState2.value = target
    // Reset progress so the new run spans the full range.
    animatable.snapTo(0.0f)
    animatable.animateTo(1.0f, animationSpec)
}
