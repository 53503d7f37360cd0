/*
 * Holds one rule: its id, its text and subtext, and the kind of thing it applies to. All four
 * values are required and are mapped from snake_case JSON keys.
 */
package com.torletor.app.data.models

import R5.Json
import R5.JsonClass

@JsonClass(generateAdapter = true)
data class RulesItem(
  @param:Json(name = "subtext")
  val subtext: String,
  @param:Json(name = "rule_type")
  val ruleType: RuleType,
  @param:Json(name = "id")
  val id: String,
  @param:Json(name = "text")
  val text: String
)
