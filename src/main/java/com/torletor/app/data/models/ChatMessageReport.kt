/*
 * Holds a report naming an account, an optional comment, the reported message IDs and the rule
 * IDs, mapped to snake_case JSON keys.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import model.BaseModel

@JsonClass(generateAdapter = true)
data class ChatMessageReport(
    @Json(name = "account_id")
    override val objectId: String,

    @Json(name = "comment")
    override val comment: String?,

    @Json(name = "message_ids")
    val messageIds: List<String>,

    @Json(name = "rule_ids")
    override val ruleIds: Set<String>
): BaseModel()
