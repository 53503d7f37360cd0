/*
 * Function object that forwards an add-option request to the callbacks wrapper.
 */
package app.timeline.actions

class AddOptionRef(val callbacks: ComposeCallbackWrapper) : () -> Unit {
    override fun invoke() {
        callbacks.addOption()
    }
}
