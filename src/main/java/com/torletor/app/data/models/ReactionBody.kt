/*
 * Wraps one required Reaction, read and written under the JSON key reaction.
 */
package com.torletor.app.data.models

import R5.Json
import R5.JsonClass

@JsonClass(generateAdapter = true)
data class ReactionBody(
  @param:Json(name = "reaction")
  val reaction: Reaction
)
