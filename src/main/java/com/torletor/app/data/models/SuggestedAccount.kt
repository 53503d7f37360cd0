/*
 * Pairs a required TorleTorUser with a source string; as a plain class it compares by identity,
 * not by its fields.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SuggestedAccount(
    @Json(name = "source") val source: String,
    @Json(name = "account") val account: TorleTorUser
)
