/*
 * Function object that forwards a picked minute count to the callbacks wrapper.
 */
package app.timeline.actions

class ExpirationMinutesRef(val callbacks: ComposeCallbackWrapper) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        callbacks.changeExpirationMinutes(p1)
    }
}
