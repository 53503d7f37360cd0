/*
 * Holds one day's entry; day, uses and accounts are all required and kept as strings, not numbers.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HashtagSpecsModel(
    @Json(name = "day")
    val day:String,
    @Json(name = "uses")
    val uses:String,
    @Json(name = "accounts")
    val accounts:String,
)
