package predictions

import app.feed.items.TruthStatusState
import com.torletor.core.data.models.predictions.PredictionStatus

/** The prediction a truth carries, as a prediction status; null for a plain truth. */
fun predictionStatusOf(status: TruthStatusState): PredictionStatus? {
    val truth = status.status
    val event = truth.prediction ?: return null
    return PredictionStatus(id = truth.id, url = truth.url.orEmpty(), content = truth.content, prediction = event)
}
