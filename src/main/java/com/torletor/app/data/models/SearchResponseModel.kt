/*
 * Holds one search result made of matched accounts, hashtags and statuses; the JSON "statuses"
 * list is exposed as the property truths.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResponseModel(
    @Json(name = "accounts")
    val accounts: List<TorleTorUser>,
    @Json(name = "hashtags")
    val hashtags: List<HashtagResponse>,
    @Json(name = "statuses")
    val truths: List<TruthStatus>,
)
