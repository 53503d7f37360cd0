/*
 * Exposes the view model's onScheduleTruthClick as a no-argument callback.
 */
package app.galtanex

internal class ScheduleTruthRef(private val receiver: GaltaNexViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.onScheduleTruthClick()
    }
}
