/*
 * JSON body carrying a single required reaction, which must not be null.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReactionBody(

    /**
     * Valid values: ["upvote", "downvote"]
     *
     */
    @Json(name = "reaction")
    val reaction: Reaction

)
