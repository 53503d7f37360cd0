/*
 * Function object that forwards the id of the option to remove to the callbacks wrapper.
 */
package app.timeline.actions

import java.util.UUID

class RemoveOptionRef(val callbacks: ComposeCallbackWrapper) : (UUID) -> Unit {
    override fun invoke(p1: UUID) {
        callbacks.removeOption(p1)
    }
}
