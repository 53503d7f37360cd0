/*
 * Describes a report against a group: its id, an optional comment, and rule ids held as a set.
 */
package com.torletor.app.data.models

import moshi.Json
import moshi.JsonClass

import base.BaseModel

@JsonClass(generateAdapter = true)
data class GroupReport(
    @Json(name = "group_id") override val objectId: String,
    @Json(name = "comment") override val comment: String?,
    @Json(name = "rule_ids") override val ruleIds: Set<String>
) : BaseModel()
