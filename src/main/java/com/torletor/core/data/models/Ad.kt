/*
 * Holds one ad: the advertising account, its card and its impression metrics, all required.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Ad(
    @Json(name = "account") val account: TorleTorUser,
    @Json(name = "card") val card: Card,
    @Json(name = "metrics") val metrics: AdMetrics
)
