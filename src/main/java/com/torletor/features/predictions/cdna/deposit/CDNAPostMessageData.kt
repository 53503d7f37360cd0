/*
 * Models the nested data object of CDNAPostMessage for Moshi: type, status, amount, card ending
 * and error code, all nullable strings defaulting to null.
 */
package com.torletor.features.predictions.cdna.deposit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CDNAPostMessageData(

    @Json(name = "type")
    val type: String? = null,

    @Json(name = "status")
    val status: String? = null,

    @Json(name = "amount")
    val amount: String? = null,

    @Json(name = "cardEnding")
    val cardEnding: String? = null,

    @Json(name = "errorCode")
    val errorCode: String? = null
)
