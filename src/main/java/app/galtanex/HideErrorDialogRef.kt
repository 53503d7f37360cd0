/*
 * Exposes the view model's hideErrorDialog as a no-argument callback.
 */
package app.galtanex

internal class HideErrorDialogRef(private val receiver: GaltaNexViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.hideErrorDialog()
    }
}
