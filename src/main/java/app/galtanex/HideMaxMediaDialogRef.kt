/*
 * Exposes the view model's hideMaxMediaDialog as a no-argument callback.
 */
package app.galtanex

internal class HideMaxMediaDialogRef(private val receiver: GaltaNexViewModel) :
    Function0<Unit> {
    override fun invoke() {
        receiver.hideMaxMediaDialog()
    }
}
