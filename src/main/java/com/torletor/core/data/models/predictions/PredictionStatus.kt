/*
 * Describes one prediction post decoded by Moshi from snake_case JSON keys. Every field has a
 * default, so an object missing keys still builds; group, prediction, watching and sportingEvent
 * may stay null.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.torletor.core.data.models.groups.TruthGroup
import app.dispatch.ac.SportingEvent

/**
 * An absent watching key becomes false, while an explicit JSON null keeps it null.
 */
@JsonClass(generateAdapter = true)
data class PredictionStatus(
    @Json(name = "id") val id: String = "",
    @Json(name = "replies_count") val repliesCount: Int = 0,
    @Json(name = "reblogs_count") val reblogsCount: Int = 0,
    @Json(name = "uri") val uri: String = "",
    @Json(name = "url") val url: String = "",
    @Json(name = "reblogged") val reblogged: Boolean = false,
    @Json(name = "content") val content: String = "",
    @Json(name = "group") val group: TruthGroup? = null,
    @Json(name = "prediction") val prediction: PredictionEvent? = null,
    @Json(name = "watching") val watching: Boolean? = false,
    @Json(name = "sporting_event") val sportingEvent: SportingEvent? = null,
)
