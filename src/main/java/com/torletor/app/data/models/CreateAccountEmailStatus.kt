/*
 * Moshi model for an email check with required challenge and verified fields and a mutable,
 * optional value.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateAccountEmailStatus(
    @Json(name = "challenge") val challenge: String,
    @Json(name = "verified") val verified: Boolean,
    @Json(name = "value") var value: String = "")
