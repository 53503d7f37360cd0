package com.torletor.core.data.models.alerts

import org.joda.time.DateTime

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.torletor.core.data.models.TruthBasicStatus
import com.torletor.core.data.models.TruthBasicUser
import com.torletor.core.data.models.groups.TruthBasicGroup

import com.torletor.app.features.alerts.models.AlertType

/**
 * An alert of a given type, with the accounts involved and the time it happened.
 */
@JsonClass(generateAdapter = true)
data class Alert(
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: AlertType,
    @Json(name = "total_count") val count: Int,
    @Json(name = "status") val status: TruthBasicStatus? = null,
    @Json(name = "group") val group: TruthBasicGroup? = null,
    @Json(name = "alert_at") val alertAt: DateTime,
    @Json(name = "accounts") val accounts: List<TruthBasicUser>,
)
