/*
 * Function object that forwards the multiple-choice switch value to the callbacks wrapper.
 */
package app.timeline.actions

class MultiSelectCheckedRef(val callbacks: ComposeCallbackWrapper) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        callbacks.multiSelectCheckedChanged(p1)
    }
}
