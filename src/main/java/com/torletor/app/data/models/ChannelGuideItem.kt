/*
 * Combines a status id, a TV entry and a reminder flag read from JSON with display state that is
 * kept out of JSON. As a ListItem, its id joins the TV entry's id with its program's id.
 * instanceKey instead returns a UUID drawn once per object, so two objects with equal data still
 * get different keys; data class equality ignores it.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.torletor.app.features.timeline.components.TruthOverlayState
import com.torletor.app.features.video.data.VideoItem
import items.ListItem
import overlay.OverlayData
import java.util.UUID

@JsonClass(generateAdapter = true)
data class ChannelGuideItem(
    @param:Json(name = "status_id") @property:Json(name = "status_id") val statusId: String?,
    @param:Json(name = "tv") @property:Json(name = "tv") val tvItem: TV,
    @param:Json(name = "reminder_set") @property:Json(name = "reminder_set") var reminderSet: Boolean = false,
) : ListItem {
    @Transient
    var videoItem: VideoItem? = null

    @Transient
    private var overlayState: OverlayData = OverlayData(TruthOverlayState.None)

    @Transient
    private val uuid: String = UUID.randomUUID().toString()

    override fun defaultOverlay(): OverlayData = OverlayData(state = TruthOverlayState.None)

    override fun getId(): String = "${tvItem.id}${tvItem.program.id}"

    override fun instanceKey(): String = uuid

    val isPlayable: Boolean
        get() = tvItem.channel.isPlayable
}
