/*
 * Holds a status being composed or published as a mutable record that Moshi maps to and from JSON
 * and that Android can pass through a Parcel. Fields marked @Transient stay out of the JSON but
 * still travel in the Parcel. updateFromDto folds a server StatusPlaceholderDTO back into the same
 * instance. writeToParcel and StatusPlaceholderCreator must write and read every field in one
 * shared order.
 */
package com.torletor.app.data.models.placeholder

import Bd.c_2

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.torletor.app.core.common.error.Error
import com.torletor.app.data.api.service.status.StatusApiService

@JsonClass(generateAdapter = true)
data class StatusPlaceholder(
    @Json(name = "id") val id: String,
    @Transient var userId: String = "",
    @Json(name = "status_id") var publishedStatusId: String?,
    @Json(name = "uri") var uri: String?,
    @Json(name = "status") var statusText: String?,
    @Json(name = "visibility") var visibility: StatusApiService.StatusVisibility?,
    @Transient var error: Error? = null,
    @Json(name = "group_id") var groupId: String?,
    @Json(name = "in_reply_to_id") var inReplyToId: String?,
    @Json(name = "quote_id") var quoteId: String?,
    @Json(name = "content_type") var contentType: String?,
    @Json(name = "scheduled_at") val scheduledAt: String?,
    @Json(name = "sensitive") val sensitive: Boolean?,
    @Json(name = "to") var mentions: List<String>?,
    @Json(name = "spoiler_text") val spoilerText: String?,
    @Json(name = "group_timeline_visible") var shareGroupTruthToFeed: Boolean? = null,
    @Json(name = "published") var published: Boolean = false,
    @Transient var isComplete: Boolean = false,
    @Transient var seen: Boolean = false,
    @Transient var isDraft: Boolean = false,
    var lastUpdated: c_2 = c_2()
) : Parcelable {

    /** Applies the server's response for this placeholder: published state, uri and the first reported error. */
    fun updateFromDto(statusDto: StatusPlaceholderDTO): StatusPlaceholder {
        this.published = statusDto.published
        this.uri = statusDto.uri
        // A null errors object or an empty list yields null here, which clears any error kept from
        // an earlier update.
        this.error = statusDto.error?.errors?.firstOrNull()
        lastUpdated = c_2()
        // Returns the same mutated instance rather than a copy, so callers holding a reference see
        // the change.
        return this
    }

    override fun describeContents() = 0

    /**
     * Writes fields in constructor order, and createFromParcel reads them back by position, so
     * adding, removing or reordering a field here needs the same change there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(userId)
        parcel.writeString(publishedStatusId)
        parcel.writeString(uri)
        parcel.writeString(statusText)
        // Nullable values are written as a presence flag followed by the value: null gives 0, and
        // for the Boolean fields true gives 1,1 and false gives 1,0.
        if (visibility == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Stored by enum constant name and restored with valueOf, so renaming a constant makes
            // older parcels fail to read.
            parcel.writeString(visibility?.name)
        }
        parcel.writeParcelable(error, flags)
        parcel.writeString(groupId)
        parcel.writeString(inReplyToId)
        parcel.writeString(quoteId)
        parcel.writeString(contentType)
        parcel.writeString(scheduledAt)
        if (sensitive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (sensitive == true) 1 else 0)
        }
        parcel.writeStringList(mentions)
        parcel.writeString(spoilerText)
        if (shareGroupTruthToFeed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (shareGroupTruthToFeed == true) 1 else 0)
        }
        parcel.writeInt(if (published) 1 else 0)
        parcel.writeInt(if (isComplete) 1 else 0)
        parcel.writeInt(if (seen) 1 else 0)
        parcel.writeInt(if (isDraft) 1 else 0)
        // lastUpdated goes through Java serialization and is cast back to c_2 on read.
        parcel.writeSerializable(lastUpdated)
    }

    class StatusPlaceholderCreator : Parcelable.Creator<StatusPlaceholder> {
        /**
         * The two leading !! reads match id and userId, which are non-null types and so are never
         * written as null.
         */
        override fun createFromParcel(parcel: Parcel): StatusPlaceholder = StatusPlaceholder(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else StatusApiService.StatusVisibility.valueOf(parcel.readString()!!),
            parcel.readParcelable<Error>(StatusPlaceholder::class.java.classLoader),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.createStringArrayList(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readSerializable() as c_2
        )

        override fun newArray(size: Int): Array<StatusPlaceholder?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatusPlaceholder> = StatusPlaceholderCreator()
    }
}
