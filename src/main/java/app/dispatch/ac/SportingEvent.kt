package app.dispatch.ac

import com.torletor.core.data.models.predictions.SportingEventData
import java.io.Serializable

/**
 * The live sports event a prediction follows: the sport's type key ("NBA", "MLB", "TENNIS", ...)
 * and the data read for that type (see SportingEventJsonAdapter).
 */
data class SportingEvent(
    val type: String,
    val data: SportingEventData,
) : Serializable
