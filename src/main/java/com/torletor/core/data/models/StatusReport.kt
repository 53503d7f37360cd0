/*
 * Models a report sent as JSON. It names an account, the statuses and rules involved, and an
 * optional comment and status version.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.chat.model.AbstractReport

@JsonClass(generateAdapter = true)
data class StatusReport(
    @Json(name = "account_id")
    val objectId: String,
    @Json(name = "comment")
    val comment: String?,
    @Json(name = "status_ids")
    val statusIds: List<String>,
    @Json(name = "rule_ids")
    val ruleIds: Set<String>,
    @Json(name = "status_version")
    val statusVersion: String?
) : AbstractReport()
