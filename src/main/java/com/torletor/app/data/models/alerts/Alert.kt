/*
 * Holds one alert as read from JSON. The id, type, total_count, alert_at and accounts keys are
 * required, while status and group may be missing or null. The JSON key total_count maps to the
 * property count.
 */
package com.torletor.app.data.models.alerts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.torletor.app.data.models.TruthBasicStatus
import com.torletor.app.data.models.TruthBasicUser
import com.torletor.app.data.models.groups.TruthBasicGroup
import com.torletor.app.features.alerts.models.AlertType
import ff.a_2

@JsonClass(generateAdapter = true)
data class Alert(
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: AlertType,
    @Json(name = "total_count") val count: Int,
    @Json(name = "status") val status: TruthBasicStatus? = null,
    @Json(name = "group") val group: TruthBasicGroup? = null,
    @Json(name = "alert_at") val alertAt: a_2,
    @Json(name = "accounts") val accounts: List<TruthBasicUser>
)
