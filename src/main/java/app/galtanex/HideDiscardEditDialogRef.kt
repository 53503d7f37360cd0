/*
 * Exposes the view model's hideDiscardEditDialog as a no-argument callback.
 */
package app.galtanex

internal class HideDiscardEditDialogRef(private val receiver: GaltaNexViewModel) :
    Function0<Unit> {
    override fun invoke() {
        receiver.hideDiscardEditDialog()
    }
}
