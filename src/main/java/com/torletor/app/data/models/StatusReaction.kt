/*
 * Holds upvote and downvote counts together with their histories as lists of doubles; every
 * property is nullable and defaults to null.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatusReaction(
    @Json(name = "upvotes_count")
    val upvotesCount: Int? = null,
    @Json(name = "upvotes_history")
    val upvotesHistory: List<Double>? = null,
    @Json(name = "downvotes_count")
    val downvotesCount: Int? = null,
    @Json(name = "downvotes_history")
    val downvotesHistory: List<Double>? = null
)
