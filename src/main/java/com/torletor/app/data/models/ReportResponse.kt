/*
 * Holds the id of a report and whether action was taken on it, mapped from the JSON keys id and
 * action_taken.
 */
package com.torletor.app.data.models

import R5.Json
import R5.JsonClass

@JsonClass(generateAdapter = true)
data class ReportResponse(
  @param:Json(name = "id")
  val id: String,
  @param:Json(name = "action_taken")
  val actionTaken: Boolean
)
