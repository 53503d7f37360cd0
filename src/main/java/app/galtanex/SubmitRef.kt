/*
 * Exposes the view model's submit as a no-argument callback.
 */
package app.galtanex

internal class SubmitRef(private val receiver: GaltaNexViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.submit()
    }
}
