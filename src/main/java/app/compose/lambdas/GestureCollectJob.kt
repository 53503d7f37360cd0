/*
 * Receives events from the channel until the scope is cancelled. For each MessageCallbackFactory
 * event it runs a user-input transform that keeps reading the same channel through
 * PointerStateLoop; other events are discarded.
 */
package app.compose.lambdas

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.TransformableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive

class GestureCollectJob(
    private val source: Channel<Any?>,
    private val phase: TransformableState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        while (coroutineScope.isActive) {
            // The shared ref lets PointerStateLoop start from the event that opened the transform
            // and replace it as it reads more.
            val pdpPayload = Ref.ObjectRef<Any?>()
            pdpPayload.element = source.receive()
            if (pdpPayload.element is MessageCallbackFactory) {
                try {
                    phase.transform(MutatePriority.UserInput, PointerStateLoop(pdpPayload, source))
                } catch (e: CancellationException) {
                    // A cancelled transform is dropped; the loop waits for the next start event.
                }
            }
        }
    }
}
