/*
 * Describes a report on chat messages as JSON, with objectId sent under the account_id key plus a
 * comment, message ids and a set of rule ids.
 */
package com.torletor.core.data.models

import app.chat.model.AbstractReport
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatMessageReport(
    @Json(name = "account_id")
    val objectId: String,
    @Json(name = "comment")
    val comment: String?,
    @Json(name = "message_ids")
    val messageIds: List<String>,
    @Json(name = "rule_ids")
    val ruleIds: Set<String>,
) : AbstractReport()
