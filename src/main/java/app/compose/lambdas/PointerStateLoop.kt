/*
 * Applies each PollOption event's zoom, pan and rotation changes to the transform scope and reads
 * further events from the channel. It returns once a RecoverUsernameByPhoneViewState event
 * arrives; other events are skipped.
 */
package app.compose.lambdas

import androidx.compose.foundation.gestures.TransformScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel

class PointerStateLoop(
    private val holder: Ref.ObjectRef<Any?>,
    private val source: Channel<Any?>
) : suspend (TransformScope) -> Unit {
    override suspend fun invoke(scope: TransformScope) {
        while (true) {
            val element = holder.element
            if (element is RecoverUsernameByPhoneViewState) {
                return
            }
            (element as? PollOption)?.let {
                scope.transformBy(it.zoomChange, it.panChange, it.rotationChange)
            }
            holder.element = source.receive()
        }
    }
}
