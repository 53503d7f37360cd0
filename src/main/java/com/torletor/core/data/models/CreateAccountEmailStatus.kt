/*
 * Pairs an email challenge with its verified flag and an address value that defaults to empty when
 * omitted.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateAccountEmailStatus(
    @Json(name = "challenge") val challenge: String,
    @Json(name = "verified") val verified: Boolean,
    @Json(name = "value") val value: String = ""
)
