/*
 * Adapts onPredictionEventSelected into a two-String callback whose first argument is the event id
 * and second is the provider, so argument order matters.
 */
package app.galtanex

internal class PredictionEventRef(private val receiver: GaltaNexViewModel) :
    Function2<String, String, Unit> {
    fun onPredictionEventSelected2(
        eventId: String,
        provider: String,
    ) {
        receiver.onPredictionEventSelected(eventId, provider)
    }

    override fun invoke(p1: String, p2: String) = onPredictionEventSelected2(p1, p2)
}
