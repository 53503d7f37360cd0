/*
 * Turns the view model's onHidePredictionPositionsChanged into a Boolean callback that forwards
 * the flag as given.
 */
package app.galtanex

internal class HidePredictionPositionsRef(private val receiver: GaltaNexViewModel) :
    Function1<Boolean, Unit> {
    fun onHidePredictionPositionsChanged2(hide: Boolean) {
        receiver.onHidePredictionPositionsChanged(hide)
    }

    override fun invoke(p1: Boolean) = onHidePredictionPositionsChanged2(p1)
}
