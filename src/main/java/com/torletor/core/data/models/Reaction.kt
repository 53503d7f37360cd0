/*
 * Reaction kinds; UPVOTE and DOWNVOTE map to the JSON strings "upvote" and "downvote".
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json

/**
 * Valid values: ["upvote", "downvote"]
 *
 */
enum class Reaction {
    UNKNOWN,

    @Json(name = "upvote")
    UPVOTE,

    @Json(name = "downvote")
    DOWNVOTE,
}
