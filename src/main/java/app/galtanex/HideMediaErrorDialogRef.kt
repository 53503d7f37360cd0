/*
 * Exposes the view model's hideMediaErrorDialog as a no-argument callback.
 */
package app.galtanex

internal class HideMediaErrorDialogRef(private val receiver: GaltaNexViewModel) :
    Function0<Unit> {
    override fun invoke() {
        receiver.hideMediaErrorDialog()
    }
}
