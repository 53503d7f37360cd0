package app.actionbar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

/**
 * Bumps [counter], then raises [progress] from 0 to 1 in 16 ms steps over about a second.
 * Does nothing unless [enabled] is set.
 */
suspend fun CoroutineScope.ProgressAnimation(
    enabled: Boolean,
    counter: MutableState<Any?>,
    progress: MutableState<Any?>
) {
    val durationMillis = 1_000L
    val intervalMillis = 16L
    // 1000 / 16 = 62 steps, so each step adds 1/62 ≈ 0.016. The loop over 0..62 runs 63 delays,
    // about 1008 ms.
    val steps = (durationMillis / intervalMillis).toInt()
    val progressIncrement = 1f / steps
    if (!enabled) return

    counter.value = ((counter.value as Number).toInt()) + 1

    progress.value = 0f
    if (steps < 0) {
        progress.value = 1f
        return
    }

    for (step in 0..steps) {
        progress.value = (step * progressIncrement).coerceIn(0f, 1f)
        delay(intervalMillis)
    }
    progress.value = 1f
}
