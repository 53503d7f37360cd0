/*
 * Models the server's push-subscription reply, in which only the endpoint may be null or absent,
 * while the alerts object and the server key are required.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)

data class PushNotificationsResponse(
    @Json(name = "id") val id: Int,
    @Json(name = "endpoint") val endPoint: String?,
    @Json(name = "alerts") val alerts: PushNotificationAlerts,
    @Json(name = "server_key") val serverKey: String
)
