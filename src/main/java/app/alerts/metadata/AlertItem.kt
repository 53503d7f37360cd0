package app.alerts.metadata

import com.torletor.app.features.alerts.models.AlertType
import com.torletor.core.data.models.TruthBasicUser
import com.torletor.core.data.models.groups.TruthBasicGroup
import org.joda.time.DateTime

/**
 * What the alerts list keeps of one alert. The status itself lives in the alerts timeline and is
 * joined back by [status], its id.
 */
data class AlertItem(
    val id: String,
    val type: AlertType,
    val count: Int,
    val status: String?,
    val group: TruthBasicGroup?,
    val alertAt: DateTime,
    val accounts: List<TruthBasicUser>,
)
