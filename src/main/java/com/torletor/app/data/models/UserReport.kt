/*
 * Carries a user report: the reported account ID, an optional comment and a set of rule IDs,
 * mapped to snake_case JSON keys.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import reports.BaseModel

@JsonClass(generateAdapter = true)
data class UserReport(
        @Json(name = "account_id")
        override val objectId: String,
        @Json(name = "comment")
        override val comment: String?,
        @Json(name = "rule_ids")
        override val ruleIds: Set<String>,
) : BaseModel()
