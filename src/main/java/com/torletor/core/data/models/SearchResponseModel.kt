/*
 * Holds one search result of accounts, hashtags and statuses, the last exposed as truths; each is
 * mapped by its JSON name.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResponseModel(
    @Json(name = "accounts") val accounts: List<TorleTorUser>,
    @Json(name = "hashtags") val hashtags: List<HashtagResponse>,
    @Json(name = "statuses") val truths: List<TruthStatus>,
)
