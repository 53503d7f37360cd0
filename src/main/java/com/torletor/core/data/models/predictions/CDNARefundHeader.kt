/*
 * Moshi-mapped refund header whose four fields are all nullable and default to null, so any subset
 * of its keys parses.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CDNARefundHeader(
    @Json(name = "cardRefundsEnabled")
    val cardRefundsEnabled: Boolean? = null,

    @Json(name = "requestId")
    val requestId: String? = null,

    @Json(name = "responseCode")
    val responseCode: String? = null,

    @Json(name = "responseMessage")
    val responseMessage: String? = null
)
