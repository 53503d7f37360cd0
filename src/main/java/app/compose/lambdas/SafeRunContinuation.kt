/*
 * Runs one detectTransform pass on a pointer event scope that feeds the channel. In finally it
 * then trySends RecoverUsernameByPhoneViewState, so a reader of the channel sees the gesture end.
 */
package app.compose.lambdas

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import app.compose.gestures.detectTransform
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive

class SafeRunContinuation(
    private val first: MutableState<*>,
    private val second: MutableState<*>,
    private val action: Channel<Any?>,
    private val delayMs: CoroutineScope
) : suspend (AwaitPointerEventScope) -> Unit {
    override suspend fun invoke(scope: AwaitPointerEventScope) {
        try {
            scope.detectTransform(first, second, action)
        } catch (e: CancellationException) {
            // Cancellation is swallowed while the outer scope is still active, so only
            // cancellation of the whole job propagates.
            if (!delayMs.isActive) {
                throw e
            }
        } finally {
            action.trySend(RecoverUsernameByPhoneViewState)
        }
    }
}
