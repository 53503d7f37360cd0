package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ff.a_2

/**
 * published_at has no default, so JSON that lacks it fails to parse.
 */
@JsonClass(generateAdapter = true)
data class FeedUpdatedPayload(
 @Json(name = "published_at") val publishedAt: a_2
)
