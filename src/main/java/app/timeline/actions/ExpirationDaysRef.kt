/*
 * Function object that forwards a picked day count to the callbacks wrapper.
 */
package app.timeline.actions

class ExpirationDaysRef(val callbacks: ComposeCallbackWrapper) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        callbacks.changeExpirationDays(p1)
    }
}
