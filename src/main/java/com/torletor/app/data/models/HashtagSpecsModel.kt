/*
 * Holds three required string fields, day, uses and accounts, each read from the JSON key of the
 * same name.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HashtagSpecsModel(
    @Json(name = "day")
    val day: String,
    @Json(name = "uses")
    val uses: String,
    @Json(name = "accounts")
    val accounts: String
)
