/*
 * Models a JSON message for Moshi with a type, an action, a status and a nested data object; each
 * field is nullable and defaults to null.
 */
package com.torletor.features.predictions.cdna.deposit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CDNAPostMessage(

    @Json(name = "type")
    val type: String? = null,

    @Json(name = "action")
    val action: String? = null,

    @Json(name = "status")
    val status: String? = null,

    @Json(name = "data")
    val data: CDNAPostMessageData? = null
)
