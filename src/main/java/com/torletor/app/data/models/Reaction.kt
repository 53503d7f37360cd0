/*
 * Maps the JSON strings upvote and downvote to constants, and UNKNOWN carries no JSON name.
 */
package com.torletor.app.data.models

import R5.Json

enum class Reaction {
  UNKNOWN,

  @Json(name = "upvote")
  UPVOTE,

  @Json(name = "downvote")
  DOWNVOTE
}
