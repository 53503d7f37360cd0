/*
 * Runs RefreshLoopCoroutine on the given Animatable whenever the owner is at least STARTED.
 * repeatOnLifecycle cancels the loop when the owner drops below STARTED, restarts it on return,
 * and suspends until destroyed.
 */
package app.predictions2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Density
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

suspend fun LifecycleCollectCoroutine(lifecycle: LifecycleOwner, roomBackingSearchSource: Animatable<Float, AnimationVector1D>) {
  lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { RefreshLoopCoroutine(roomBackingSearchSource) }
}
