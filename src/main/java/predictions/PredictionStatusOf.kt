package predictions

import app.feed.items.TruthStatusState
import app.timeline.components.toPredictionStatus
import com.torletor.core.data.models.predictions.PredictionStatus

/** The prediction a truth carries, as a prediction status (the truth card's toPredictionStatus); null for a plain truth. */
fun predictionStatusOf(status: TruthStatusState): PredictionStatus? = status.toPredictionStatus()
