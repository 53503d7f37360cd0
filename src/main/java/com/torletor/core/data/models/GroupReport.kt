/*
 * Carries a report about a group as an AbstractReport: the group's id, an optional comment and a
 * set of rule ids.
 */
package com.torletor.core.data.models

import app.chat.model.AbstractReport
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupReport(
    @Json(name = "group_id")
    val objectId: String,
    @Json(name = "comment")
    val comment: String?,
    @Json(name = "rule_ids")
    val ruleIds: Set<String>,
) : AbstractReport()
