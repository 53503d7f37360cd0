/*
 * Parcelable contract for a playable video: its ids, saved playback position, live and future
 * flags, thumbnail URL, aspect ratio, PiP setter and optional media attachment.
 */
package com.torletor.app.features.video.data

import android.os.Parcelable
import com.torletor.core.data.models.MediaAttachment

interface VideoItem : Parcelable {
    // Getters
    fun getId(): String
    fun getUniqueId(): String
    fun getLastPlayedPosition(): Long
    fun isLive(): Boolean
    fun isFuture(): Boolean
    fun getThumbnailUrl(): String
    fun getAspectRatio(): Float

    // Setters
    fun setPiP(value: Boolean)
    fun setLastPlayedPosition(value: Long)

    // Media attachment backing this item, if any
    fun getAttachment(): MediaAttachment?
}
