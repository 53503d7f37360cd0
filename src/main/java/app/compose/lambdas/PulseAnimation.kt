/*
 * Shakes a Dp state through initialValue, zero, its negative and zero, 30 ms apart. That makes
 * eight steps in about 240 ms, and the state ends at 0.dp whatever value it held before.
 */
package app.compose.lambdas

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PulseAnimation(
    private val initialValue: Dp,
    private val wave: MutableState<Dp>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Swings the value to each side and back, twice.
        repeat(2) {
            wave.value = initialValue
            delay(30)
            wave.value = 0.dp
            delay(30)
            wave.value = -initialValue
            delay(30)
            wave.value = 0.dp
            delay(30)
        }
    }
}
