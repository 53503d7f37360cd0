/*
 * Function object that forwards a picked hour count to the callbacks wrapper.
 */
package app.timeline.actions

class ExpirationHoursRef(val callbacks: ComposeCallbackWrapper) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        callbacks.changeExpirationHours(p1)
    }
}
