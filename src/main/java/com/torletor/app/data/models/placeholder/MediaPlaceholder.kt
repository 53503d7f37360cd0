/*
 * Describes one media item with its JSON-mapped fields, local file URIs, compression and upload
 * progress, and a MediaPlaceholderState. The JSON adapter maps only the constructor properties not
 * marked @Transient. writeToParcel and PlaceholderCreator carry every property across a Parcel in
 * one fixed order. The derived url, averageProgress and displayUri read stored fields without
 * changing them.
 */
package com.torletor.app.data.models.placeholder

import android.os.Parcel
import android.os.Parcelable

import com.torletor.app.data.models.TruthMediaType

import media.MediaItem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaPlaceholder(
    @Json(name = "id")
    override val id: String,

    @Json(name = "status_id")
    var statusId: String?,

    @Json(name = "complete")
    val complete: Boolean = false,

    @Json(name = "description")
    var description: String? = null,

    @Json(name = "file_remote_url")
    val fileRemoteUrl: String? = null,

    @Transient
    val fileCompressedUri: String? = null,

    @Transient
    override val previewUrl: String? = null,

    override var type: TruthMediaType = TruthMediaType.Unknown,

    @Transient
    val compressionProgress: Float = 0.0f,

    @Transient
    val uploadProgress: Float = 0.0f,

    @Transient
    var inputUri: String? = null,

    var state: MediaPlaceholderState? = MediaPlaceholderState.Pending,

    @Transient
    var uploadAttempts: Int = 0
) : MediaItem, Parcelable {
    override val url
        get() = previewUrl

    /**
     * Plain mean of the two stages; for example, compression 1.0 and upload 0.4 give 0.7.
     */
    val averageProgress
        get() = (uploadProgress + compressionProgress) / 2

    /**
     * A GIF shows its preview only when one exists, and a video always uses previewUrl even if it
     * is null. Everything else prefers the compressed file over the input URI.
     */
    val displayUri
        get() = when {
            type == TruthMediaType.Gif && previewUrl != null -> previewUrl
            type == TruthMediaType.Video -> previewUrl
            else -> fileCompressedUri ?: inputUri
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel exactly. The nullable state is
     * preceded by a 0 or 1 flag, and type and state travel as enum names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(statusId)
        out.writeInt(if (complete) 1 else 0)
        out.writeString(description)
        out.writeString(fileRemoteUrl)
        out.writeString(fileCompressedUri)
        out.writeString(previewUrl)
        out.writeString(type.name)
        out.writeFloat(compressionProgress)
        out.writeFloat(uploadProgress)
        out.writeString(inputUri)
        if (state == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(state?.name)
        }
        out.writeInt(uploadAttempts)
    }

    class PlaceholderCreator : Parcelable.Creator<MediaPlaceholder> {
        override fun createFromParcel(parcel: Parcel): MediaPlaceholder {
            // Arguments follow the constructor order. valueOf throws if a stored enum name no
            // longer exists.
            return MediaPlaceholder(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                TruthMediaType.valueOf(parcel.readString()!!),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString(),
                if (parcel.readInt() == 0)  null else MediaPlaceholderState.valueOf(parcel.readString()!!),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MediaPlaceholder?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaPlaceholder> = PlaceholderCreator()
    }
}
