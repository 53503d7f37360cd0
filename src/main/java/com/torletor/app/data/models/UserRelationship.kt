/*
 * Models the relationship flags between the current user and one account as an immutable value.
 * Moshi reads it from JSON, and Android passes it between components as a Parcelable. On the JSON
 * side, @Json gives the snake_case keys. On the Parcel side, every field is written in one fixed
 * order, and the nested Creator reads them back in exactly that order.
 */
package com.torletor.app.data.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * canMessage and note carry defaults, so JSON without can_message or note still decodes, giving
 * false and null.
 */
@JsonClass(generateAdapter = true)
data class UserRelationship(
    val id: String,
    val following: Boolean,
    val requested: Boolean,
    val endorsed: Boolean,
    @Json(name = "followed_by") val followedBy: Boolean,
    val muting: Boolean,
    @Json(name = "muting_notifications") val mutingNotifications: Boolean,
    @Json(name = "showing_reblogs") val showingReblogs: Boolean,
    val notifying: Boolean,
    val blocking: Boolean,
    @Json(name = "domain_blocking") val domainBlocking: Boolean,
    @Json(name = "blocked_by") val blockedBy: Boolean,
    @Json(name = "can_message") val canMessage: Boolean = false,
    val note: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Booleans go out as 1 or 0 ints. The order here must match createFromParcel field by field,
     * because a Parcel has no keys and any shift would hand each value to the wrong property.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(if (following) 1 else 0)
        dest.writeInt(if (requested) 1 else 0)
        dest.writeInt(if (endorsed) 1 else 0)
        dest.writeInt(if (followedBy) 1 else 0)
        dest.writeInt(if (muting) 1 else 0)
        dest.writeInt(if (mutingNotifications) 1 else 0)
        dest.writeInt(if (showingReblogs) 1 else 0)
        dest.writeInt(if (notifying) 1 else 0)
        dest.writeInt(if (blocking) 1 else 0)
        dest.writeInt(if (domainBlocking) 1 else 0)
        dest.writeInt(if (blockedBy) 1 else 0)
        dest.writeInt(if (canMessage) 1 else 0)
        dest.writeString(note)
    }

    class Creator : Parcelable.Creator<UserRelationship> {
        override fun createFromParcel(parcel: Parcel): UserRelationship {
            // Any nonzero int reads back as true. A null id string makes the !! throw, so
            // writeToParcel must always have written a non-null id first.
            return UserRelationship(
                id = parcel.readString()!!,
                following = parcel.readInt() != 0,
                requested = parcel.readInt() != 0,
                endorsed = parcel.readInt() != 0,
                followedBy = parcel.readInt() != 0,
                muting = parcel.readInt() != 0,
                mutingNotifications = parcel.readInt() != 0,
                showingReblogs = parcel.readInt() != 0,
                notifying = parcel.readInt() != 0,
                blocking = parcel.readInt() != 0,
                domainBlocking = parcel.readInt() != 0,
                blockedBy = parcel.readInt() != 0,
                canMessage = parcel.readInt() != 0,
                note = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<UserRelationship?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserRelationship> = Creator()

        /**
         * Every flag is false, with canMessage false and note null taken from their defaults.
         */
        val EMPTY =
            UserRelationship(
                id = "",
                following = false,
                requested = false,
                endorsed = false,
                followedBy = false,
                muting = false,
                mutingNotifications = false,
                showingReblogs = false,
                notifying = false,
                blocking = false,
                domainBlocking = false,
                blockedBy = false,
            )
    }
}
