/*
 * Wraps the reply's id, optional endpoint, alerts and server key in private properties exposed
 * through plain getter functions, which the generated adapter uses when writing.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushNotificationsResponse(
    @Json(name = "id") private val id: Int,
    @Json(name = "endpoint") private val endPoint: String?,
    @Json(name = "alerts") private val alerts: PushNotificationAlerts,
    @Json(name = "server_key") private val serverKey: String
) {
    fun getAlerts() = alerts

    fun getEndPoint() = endPoint

    fun getId() = id

    fun getServerKey() = serverKey
}
