/*
 * Holds one status item parsed from JSON by Moshi and lets it be passed between Android components
 * as a Parcelable. writeToParcel writes the fields in a fixed order, and
 * ParcelCreator.createFromParcel reads them back in exactly that order, so any change to one
 * method must be made to the other. Each nullable field is preceded by an int flag (0 absent, 1
 * present), and each list by its element count. The nested quote and inReplyTo statuses are
 * written and read through this same class. The counters and flags are declared var, so they can
 * be changed on an instance after parsing.
 */
package com.torletor.app.data.models

import feed.OverlayItem

import overlay.OverlayData

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import com.torletor.app.data.models.groups.TruthBasicGroup
import com.torletor.app.features.timeline.components.TruthOverlayState

import ff.a_2

import parceling.ParcelDateHelper

@JsonClass(generateAdapter = true)
data class TruthBasicStatus(

    @Json(name = "id")
    override val id: String,

    @Json(name = "created_at")
    val createdAt: a_2,

    @Json(name = "edited_at")
    val editedAt: a_2? = null,

    @Json(name = "uri")
    val uri: String,

    @Json(name = "url")
    val url: String,

    @Json(name = "account")
    val account: TruthBasicUser,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "content")
    val content: String,

    @Json(name = "media_attachments")
    val mediaAttachments: MutableList<MediaAttachment>,

    @Json(name = "mentions")
    val mentions: MutableList<Mention>,

    @Json(name = "tags")
    val tags: MutableList<Tag>,

    @Json(name = "quote")
    val quote: TruthBasicStatus?,

    @Json(name = "in_reply_to")
    val inReplyTo: TruthBasicStatus?,

    @Json(name = "card")
    val card: Card? = null,

    @Json(name = "group")
    val group: TruthBasicGroup?,

    @Json(name = "poll")
    val poll: Poll? = null,

    @Json(name = "tv")
    val tvItem: TV? = null,

    @Json(name = "favourited")
    var favourited: Boolean? = null,

    @Json(name = "favourites_count")
    var likesCount: Int? = null,

    @Json(name = "upvotes_count")
    var upvotesCount: Int? = null,

    @Json(name = "downvotes_count")
    var downvotesCount: Int? = null,

    @Json(name = "votable")
    var votable: Boolean? = null,

    @Json(name = "reaction")
    var reaction: Reaction = Reaction.UNKNOWN,

    @Json(name = "replies_count")
    var repliesCount: Int? = null,

    @Json(name = "reblogs_count")
    var reTruthsCount: Int? = null,

    @Json(name = "reblogged")
    var reTruthed: Boolean? = null,

    @Json(name = "bookmarked")
    var bookmarked: Boolean? = null,

    @Json(name = "pinned")
    var pinned: Boolean? = null,

    @Json(name = "muted")
    var muted: Boolean? = null,

    @Json(name = "sensitive")
    var sensitive: Boolean? = null,

    @Json(name = "version")
    val version: String? = null,

    @Json(name = "editable")
    val editable: Boolean? = null,

    ) : OverlayItem, Parcelable {

    // @Transient keeps this out of JSON, and writeToParcel never writes it, so an instance rebuilt
    // by createFromParcel always starts from OverlayData(TruthOverlayState.None).
    @Transient
    override var overlayState: OverlayData = OverlayData(TruthOverlayState.None)

    // Set once from id when the object is constructed, and kept out of JSON by @Transient; because
    // id is a val, the two stay equal for the life of the instance.
    @Transient
    override val stableId: String = id

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TruthBasicStatus> = ParcelCreator()
    }

    // Returns 0 because nothing written by writeToParcel is flagged as a file descriptor.
    override fun describeContents(): Int = 0

    // Nested objects write themselves into the same Parcel through their own writeToParcel, so
    // their layouts become part of this record.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        ParcelDateHelper.write(createdAt, dest, flags)
        ParcelDateHelper.write(editedAt, dest, flags)
        dest.writeString(uri)
        dest.writeString(url)
        account.writeToParcel(dest, flags)
        dest.writeString(title)
        dest.writeString(content)
        // The count goes first so the reader knows how many records to read; two attachments
        // produce 2 followed by two attachment records, and an empty list produces just 0.
        dest.writeInt(mediaAttachments.size)
        for (element in mediaAttachments) {
            element.writeToParcel(dest, flags)
        }
        dest.writeInt(mentions.size)
        for (element in mentions) {
            element.writeToParcel(dest, flags)
        }
        dest.writeInt(tags.size)
        for (element in tags) {
            element.writeToParcel(dest, flags)
        }
        // The presence flag lets the reader tell an absent quote from a present one: null writes
        // only 0, while a quote writes 1 followed by the whole nested status.
        if (quote == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            quote.writeToParcel(dest, flags)
        }
        if (inReplyTo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            inReplyTo.writeToParcel(dest, flags)
        }
        if (card == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            card.writeToParcel(dest, flags)
        }
        if (group == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            group.writeToParcel(dest, flags)
        }
        if (poll == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            poll.writeToParcel(dest, flags)
        }
        if (tvItem == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tvItem.writeToParcel(dest, flags)
        }
        // A nullable Boolean takes one or two ints: null writes 0, true writes 1 then 1, and false
        // writes 1 then 0.
        if (favourited == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (favourited!!) 1 else 0)
        }
        // Nullable counts follow the same scheme, so a count of 5 writes 1 then 5, and a null
        // writes only 0; a real zero count therefore writes 1 then 0.
        if (likesCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(likesCount!!)
        }
        if (upvotesCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(upvotesCount!!)
        }
        if (downvotesCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(downvotesCount!!)
        }
        if (votable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (votable!!) 1 else 0)
        }
        // The enum is written by constant name, with no presence flag because reaction is
        // non-null; the reader uses Reaction.valueOf, which throws if the name matches no
        // constant.
        dest.writeString(reaction.name)
        if (repliesCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(repliesCount!!)
        }
        if (reTruthsCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(reTruthsCount!!)
        }
        if (reTruthed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (reTruthed!!) 1 else 0)
        }
        if (bookmarked == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (bookmarked!!) 1 else 0)
        }
        if (pinned == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (pinned!!) 1 else 0)
        }
        if (muted == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (muted!!) 1 else 0)
        }
        if (sensitive == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (sensitive!!) 1 else 0)
        }
        // version is written with writeString alone, with no flag; Parcel.writeString accepts null
        // and readString gives it back as null, as with title.
        dest.writeString(version)
        if (editable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (editable!!) 1 else 0)
        }
    }

    // Supplies the CREATOR that rebuilds an instance from the layout written by writeToParcel.
    class ParcelCreator : Parcelable.Creator<TruthBasicStatus> {

        /**
         * Kotlin evaluates named arguments in the order they appear at the call site, so the order
         * of this list, not the constructor's parameter order, must match the write order; each
         * readInt here consumes either a flag or a value.
         */
        override fun createFromParcel(parcel: Parcel): TruthBasicStatus {
            return TruthBasicStatus(
                id = parcel.readString()!!,
                createdAt = ParcelDateHelper.read(parcel)!!,
                editedAt = ParcelDateHelper.read(parcel),
                uri = parcel.readString()!!,
                url = parcel.readString()!!,
                account = TruthBasicUser.CREATOR.createFromParcel(parcel),
                title = parcel.readString(),
                content = parcel.readString()!!,
                mediaAttachments = MutableList(parcel.readInt()) {
                    // MutableList(n) runs this lambda n times in index order, each call consuming
                    // one attachment record, so the count read just before decides how many
                    // records are read.
                    MediaAttachment.CREATOR.createFromParcel(parcel)
                },
                mentions = MutableList(parcel.readInt()) {
                    // Mentions are read right after all attachments, matching their position in
                    // writeToParcel.
                    Mention.CREATOR.createFromParcel(parcel)
                },
                tags = MutableList(parcel.readInt()) {
                    // Tags are the last list written, so the quote flag follows directly after
                    // them.
                    Tag.CREATOR.createFromParcel(parcel)
                },
                quote = if (parcel.readInt() == 0) null else TruthBasicStatus.CREATOR.createFromParcel(parcel),
                inReplyTo = if (parcel.readInt() == 0) null else TruthBasicStatus.CREATOR.createFromParcel(parcel),
                card = if (parcel.readInt() == 0) null else Card.CREATOR.createFromParcel(parcel),
                group = if (parcel.readInt() == 0) null else TruthBasicGroup.CREATOR.createFromParcel(parcel),
                poll = if (parcel.readInt() == 0) null else Poll.CREATOR.createFromParcel(parcel),
                tvItem = if (parcel.readInt() == 0) null else TV.CREATOR.createFromParcel(parcel),
                favourited = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                likesCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                upvotesCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                downvotesCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                votable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                reaction = Reaction.valueOf(parcel.readString()!!),
                repliesCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                reTruthsCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                reTruthed = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                bookmarked = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                pinned = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                muted = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                sensitive = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                version = parcel.readString(),
                editable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        /**
         * Android uses this to allocate typed arrays, with every slot initially null.
         */
        override fun newArray(size: Int): Array<TruthBasicStatus?> = arrayOfNulls(size)
    }

}
