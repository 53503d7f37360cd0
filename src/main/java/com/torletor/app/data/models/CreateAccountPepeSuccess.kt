/*
 * Holds the "success" and "message" strings of a JSON object; both are required and non-null.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateAccountPepeSuccess(
    @Json(name = "success")
    val success: String,

    @Json(name = "message")
    val message: String,
)
