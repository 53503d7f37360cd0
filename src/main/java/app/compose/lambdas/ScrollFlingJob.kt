/*
 * Loops over every gesture in the pointer input scope, running a SafeRunContinuation for each; the
 * coroutine scope passed in decides whether a cancelled gesture stops the loop.
 */
package app.compose.lambdas

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

class ScrollFlingJob(
    private val phase: PointerInputScope,
    private val first: MutableState<*>,
    private val second: MutableState<*>,
    private val action: Channel<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        phase.awaitEachGesture(SafeRunContinuation(first, second, action, coroutineScope))
    }
}
