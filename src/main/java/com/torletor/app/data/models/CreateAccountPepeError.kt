/*
 * Moshi model holding two required JSON strings, error and message.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateAccountPepeError(@Json(name = "error") val error: String,
        @Json(name = "message") val message: String)
