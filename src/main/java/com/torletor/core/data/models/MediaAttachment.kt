/*
 * Describes one media attachment that is parsed from JSON with snake_case keys and passed between
 * Android components as a Parcelable. Only id and meta lack defaults. writeToParcel flattens the
 * fields in a fixed sequence, so any code that reads the parcel must read them in the same order.
 */
package com.torletor.core.data.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.chat.model.MediaItem2
import app.chat.model.ModelParcelCreator as ParcelCreator

@JsonClass(generateAdapter = true)
data class MediaAttachment(
    @Json(name = "id")
    val id: String,
    @Json(name = "remote_url")
    val remoteUrl: String? = null,
    @Json(name = "preview_remote_url")
    val previewRemoteUrl: String? = null,
    @Json(name = "preview_url")
    val previewUrl: String? = "",
    @Json(name = "meta")
    val meta: Meta,
    @Json(name = "blurhash")
    val blurhash: String? = null,
    @Json(name = "description")
    override val description: String? = null,
    @Json(name = "external_video_id")
    val externalVideoId: String? = null,
    @Json(name = "type")
    val type: TruthMediaType = TruthMediaType.Unknown,
    @Json(name = "url")
    val url: String? = null,
    @Json(name = "text_url")
    val textUrl: String? = null,
    @Json(name = "tv")
    val tv: TV? = null,
) : Parcelable,
    MediaItem2 {
    /**
     * Returns 0 to declare that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(id)
        dest.writeString(remoteUrl)
        dest.writeString(previewRemoteUrl)
        dest.writeString(previewUrl)
        // meta writes itself inline here, so its fields sit between previewUrl and blurhash in the
        // stream.
        meta.writeToParcel(dest, flags)
        dest.writeString(blurhash)
        dest.writeString(description)
        dest.writeString(externalVideoId)
        // The type is stored as its name string.
        dest.writeString(type.name)
        dest.writeString(url)
        dest.writeString(textUrl)
        // An int flag of 0 or 1 comes before tv so that a reader can tell absence from a value
        // before reading tv's own fields.
        if (tv == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tv.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaAttachment> = ParcelCreator(0)
    }
}
