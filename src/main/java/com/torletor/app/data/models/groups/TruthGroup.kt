/*
 * TruthGroup is a group record that Moshi decodes from JSON and that Android passes between
 * components as a Parcelable. writeToParcel writes every field in a fixed sequence, and
 * TruthGroupCreator reads them back in exactly that sequence. So any field added, removed or
 * reordered must change both sides together. Nullable booleans and nested objects are stored as a
 * presence int followed by the value. Tags are stored as a count followed by each tag.
 */
package com.torletor.app.data.models.groups

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.torletor.app.data.models.Tag
import dates.Instant
import parceling.ParcelDateHelper

/**
 * With Moshi's generated adapter, a missing JSON key takes the constructor default. A missing key
 * with no default, such as id or members_count, makes parsing fail.
 */
@JsonClass(generateAdapter = true)
data class TruthGroup(
    @Json(name = "id") val id: String,
    @Json(name = "display_name") val displayName: String,
    @Json(name = "created_at") val createdAt: Instant? = null,
    @Json(name = "deleted_at") val deletedAt: Instant? = null,
    @Json(name = "note") val note: String = "",
    @Json(name = "avatar") val avatar: String,
    @Json(name = "avatar_static") val avatarStatic: String,
    @Json(name = "header") val header: String = "",
    @Json(name = "header_static") val headerStatic: String,
    @Json(name = "group_visibility") val groupVisibility: GroupVisibility,
    @Json(name = "membership_required") val membershipRequired: Boolean = false,
    @Json(name = "discoverable") val discoverable: Boolean? = true,
    @Json(name = "locked") val locked: Boolean? = false,
    @Json(name = "slug") val slug: String = "",
    @Json(name = "url") val url: String? = null,
    @Json(name = "members_count") val memberCount: Int,
    @Json(name = "tags") val tags: List<Tag> = listOf(),
    @Json(name = "source") val source: GroupSourceInfo? = null,
    @Json(name = "owner") val owner: GroupOwner? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TruthGroup> = TruthGroupCreator()
    }

    // Null when the server sent its "missing.png" placeholder image
    val avatarStaticIfPresent: String?
        get() = if (!avatarStatic.endsWith("missing.png")) {
            avatarStatic
        } else {
            null
        }

    // Null when the server sent its "missing.png" placeholder image
    val headerStaticIfPresent: String?
        get() = if (!headerStatic.endsWith("missing.png")) {
            headerStatic
        } else {
            null
        }

    /**
     * 0 reports that no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(displayName)
        ParcelDateHelper.write(createdAt, dest, flags)
        ParcelDateHelper.write(deletedAt, dest, flags)
        dest.writeString(note)
        dest.writeString(avatar)
        dest.writeString(avatarStatic)
        dest.writeString(header)
        dest.writeString(headerStatic)
        groupVisibility.writeToParcel(dest, flags)
        // A boolean is stored as 1 or 0, and any nonzero int is read back as true.
        dest.writeInt(if (membershipRequired) 1 else 0)

        // Each nullable boolean takes one or two ints: null writes 0, true writes 1,1 and false
        // writes 1,0.
        if (discoverable == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (discoverable) 1 else 0)
        }

        if (locked == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (locked) 1 else 0)
        }

        dest.writeString(slug)
        // url may be null; writeString accepts null, so the reader takes it without !!.
        dest.writeString(url)
        dest.writeInt(memberCount)

        // The count comes first so the reader knows how many Tag records follow before source.
        dest.writeInt(tags.size)
        for (t in tags) {
            t.writeToParcel(dest, flags)
        }

        // source and owner use the same 0/1 presence flag, and the nested object follows only when
        // the flag is 1.
        if (source == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            source.writeToParcel(dest, flags)
        }

        if (owner == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            owner.writeToParcel(dest, flags)
        }
    }
}

internal class TruthGroupCreator: Parcelable.Creator<TruthGroup> {
    override fun createFromParcel(parcel: Parcel): TruthGroup {
        // These strings were written from non-null fields, so a null here throws, which usually
        // means the read order no longer matches the write order.
        val id = parcel.readString()!!
        val displayName = parcel.readString()!!
        val createdAt = ParcelDateHelper.create(parcel)
        val deletedAt = ParcelDateHelper.create(parcel)
        val note = parcel.readString()!!
        val avatar = parcel.readString()!!
        val avatarStatic = parcel.readString()!!
        val header = parcel.readString()!!
        val headerStatic = parcel.readString()!!
        val groupVisibility = GroupVisibility.CREATOR.createFromParcel(parcel)
        val membershipRequired = parcel.readInt() != 0
        // The ints 1,0 decode as false, and a lone 0 decodes as null.
        val discoverable = if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt() != 0
        }
        val locked = if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt() != 0
        }

        val slug = parcel.readString()!!
        val url = parcel.readString()
        val memberCount = parcel.readInt()
        val tagsSize = parcel.readInt()
        // The list is sized from the count in advance, so a count of 0 yields an empty list.
        val tags = ArrayList<Tag>(tagsSize)
        for (i in 0 until tagsSize) {
            tags.add(Tag.CREATOR.createFromParcel(parcel))
        }

        val source = if (parcel.readInt() == 0) null else GroupSourceInfo.CREATOR.createFromParcel(parcel)
        val owner = if (parcel.readInt() == 0) null else GroupOwner.CREATOR.createFromParcel(parcel)

        // Arguments are positional and must follow the constructor's parameter order.
        return TruthGroup(id, displayName, createdAt, deletedAt, note, avatar,
            avatarStatic, header, headerStatic, groupVisibility, membershipRequired,
            discoverable, locked, slug, url, memberCount, tags, source, owner)
    }

    /**
     * The framework calls this when it reads arrays of TruthGroup from a Parcel.
     */
    override fun newArray(size: Int): Array<TruthGroup?> {
        return arrayOfNulls(size)
    }
}
