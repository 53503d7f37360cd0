/*
 * Pairs a suggested account with the source string the suggestion came from.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SuggestedAccount(
    @Json(name = "source")
    val source: String,
    @Json(name = "account")
    val account: TorleTorUser
)
