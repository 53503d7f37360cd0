/*
 * Moshi model for the header sent inside CDNARefundRequest: memberLoginName is required, while
 * channelId has a default.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CDNARequestHeader(
    @Json(name = "channelId") val channelId: String = "truth_social",
    @Json(name = "memberLoginName") val memberLoginName: String
)
