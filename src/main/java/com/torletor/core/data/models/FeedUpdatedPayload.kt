/*
 * Holds one required Joda DateTime, read from the JSON key published_at.
 */
package com.torletor.core.data.models

import org.joda.time.DateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedUpdatedPayload(
	@Json(name = "published_at") val publishedAt: DateTime,
)
