/*
 * Models a report whose objectId is read from the JSON key account_id, with a list of status ids,
 * a set of rule ids, and an optional comment and status version.
 */
package com.torletor.app.data.models

import base.BaseModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatusReport(
    @Json(name="account_id") override val objectId: String,
    @Json(name="comment") override val comment: String?,
    @Json(name="status_ids") val statusIds: List<String>,
    @Json(name="rule_ids") override val ruleIds: Set<String>,
    @Json(name="status_version") val statusVersion: String?
) : BaseModel()
