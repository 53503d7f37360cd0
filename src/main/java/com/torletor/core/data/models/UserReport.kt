/*
 * Carries a report against one account as JSON, with an optional comment.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.chat.model.AbstractReport

@JsonClass(generateAdapter = true)
data class UserReport(
    @Json(name = "account_id") val objectId: String,
    @Json(name = "comment") val comment: String?,
    @Json(name = "rule_ids") val ruleIds: Set<String>
) : AbstractReport()
