/*
 * Pairs a TV listing with an optional status id and a reminder flag that defaults to false; id
 * joins channelId and start-time millis, and tag is a fresh random UUID per instance.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.chat.model.Identified
import java.util.UUID

@JsonClass(
    generateAdapter = true
)
data class ChannelGuideItem(
    @Json(name = "status_id")
    val statusId: String?,
    @Json(name = "tv")
    val tvItem: TV,
    @Json(name = "reminder_set")
    val reminderSet: Boolean = false,
) : Identified {

    @Transient
    override val tag: String = UUID.randomUUID().toString()

    override val id: String
        get() = "${tvItem.channelId}${tvItem.startTime.millis}"

}
