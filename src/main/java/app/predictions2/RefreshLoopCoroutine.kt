/*
 * Loops forever, animating the Animatable to 15 along the PredictionLambda(0) keyframes and then
 * snapping it back to 5. Each animateTo suspends until it finishes, and the loop ends only through
 * cancellation.
 */
package app.predictions2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.keyframes

suspend fun RefreshLoopCoroutine(roomBackingSearchSource: Animatable<Float, AnimationVector1D>) {
  while (true) {
    roomBackingSearchSource.animateTo(
      15f,
      keyframes(PredictionLambda(0) as (KeyframesSpec.KeyframesSpecConfig<Float>.() -> Unit)),
    )
    roomBackingSearchSource.snapTo(5f)
  }
}
