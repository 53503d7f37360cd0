/*
 * Models one status as the server sends it in JSON: Moshi builds its adapter from the @Json names,
 * and fields the payload may omit fall back to the defaults given here. The same object can also
 * cross Android process or component boundaries as a Parcelable. writeToParcel flattens every
 * field in one fixed order, and nested statuses (reblog, quote, inReplyTo) are written recursively
 * through that same method. Whatever reads the parcel back must take values in exactly this order,
 * so adding, removing or reordering a field means changing both sides together.
 */
package com.torletor.core.data.models

import android.os.Parcel
import android.os.Parcelable
import app.chat.model.ModelParcelCreator as ParcelCreator
import app.dispatch.ac.SportingEvent
import org.joda.time.DateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.torletor.core.data.models.announcements.EmbeddedAnnouncement
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.data.models.predictions.PredictionEvent
import java.io.Serializable

/**
 * Detailed information about a status.
 */
@JsonClass(generateAdapter = true)
data class TruthStatus(

    @Json(name = "in_reply_to_id")
    val inReplyToId: String? = null,
    @Json(name = "favourites_count")
    val likesCount: Int? = null,
    @Json(name = "media_attachments")
    val mediaAttachments: List<MediaAttachment>,
    @Json(name = "created_at")
    val createdAt: DateTime,
    @Json(name = "edited_at")
    val editedAt: DateTime? = null,
    @Json(name = "replies_count")
    val repliesCount: Int? = null,
    @Json(name = "language")
    val language: String? = null,
    @Json(name = "poll")
    val poll: Poll? = null,
    @Json(name = "in_reply_to_account_id")
    val inReplyToAccountId: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "content")
    val content: String = "",
    @Json(name = "reblog")
    val reblog: TruthStatus? = null,
    @Json(name = "quote")
    val quote: TruthStatus? = null,
    @Json(name = "quote_id")
    val quoteId: String? = null,
    @Json(name = "spoiler_text")
    val spoilerText: String? = null,
    @Json(name = "id")
    val id: String,
    @Json(name = "reblogged")
    val reTruthed: Boolean? = false,
    @Json(name = "muted")
    val muted: Boolean? = false,
    @Json(name = "emojis")
    val emojis: List<String>? = null,
    @Json(name = "reblogs_count")
    val reTruthsCount: Int? = null,
    @Json(name = "visibility")
    val visibility: String? = null,
    @Json(name = "bookmarked")
    val bookmarked: Boolean? = null,
    @Json(name = "sensitive")
    val sensitive: Boolean? = null,
    @Json(name = "uri")
    val uri: String? = null,
    @Json(name = "url")
    val url: String? = null,
    @Json(name = "tags")
    val tags: List<Tag>,
    @Json(name = "in_reply_to")
    val inReplyTo: TruthStatus? = null,
    @Json(name = "favourited")
    val liked: Boolean? = false,
    @Json(name = "mentions")
    val mentions: List<Mention>,
    @Json(name = "account")
    val account: TorleTorUser,
    @Json(name = "card")
    val card: Card? = null,
    @Json(name = "pinned")
    val _pinned: Boolean? = false,
    @Json(name = "metrics")
    val metrics: AdMetrics? = null,
    @Json(name = "group")
    val group: TruthGroup? = null,
    @Json(name = "tombstone")
    val tombstone: Tombstone? = null,
    @Json(name = "version")
	val version: String? = null,
    @Json(name = "sponsored")
    val sponsored: Boolean = false,
    @Json(name = "tv")
    val tvItem: TV? = null,

    @Json(name = "reaction")
    val reaction: Reaction = Reaction.UNKNOWN,
    @Json(name = "upvotes_count")
    val upvotesCount: Int? = null,
    @Json(name = "downvotes_count")
    val downvotesCount: Int? = null,
    @Json(name = "votable")
    val votable: Boolean? = null,
    @Json(name = "editable")
    val editable: Boolean? = null,
    @Json(name = "prediction")
    val prediction: PredictionEvent? = null,
    @Json(name = "sporting_event")
    val sportingEvent: SportingEvent? = null,
    @Json(name = "embedded_announcement")
    val embeddedAnnouncement: EmbeddedAnnouncement? = null,
    @Json(name = "next_status")
    val nextStatus: String? = null,
    @Json(name = "quotes_enabled")
    val quotesEnabled: Boolean? = null
) : Serializable, Parcelable {

    // Treats a missing pinned value the same as false, so callers always get a plain Boolean: null
    // gives false, true gives true.
    fun getPinned () = _pinned ?: false

    // True only when a nested reblog status was present; an empty payload or an explicit null both
    // give false.
    fun hasReblog () = reblog != null

    /** Whether the truth takes up/downvotes (the server's votable), under the name the button bar reads. */
    val reactionsEnabled: Boolean? get() = votable

    // Returning 0 tells Android the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable field is preceded by an int presence flag, so the reader knows whether a value
    // follows. Non-null fields (lists, id, account, sponsored, reaction) are written without a
    // flag. The order below is the parcel layout.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(inReplyToId)
        // Presence-flag pattern used throughout: null writes a single 0, while a value writes 1
        // followed by the value. For example, likesCount = 5 writes 1 then 5, and null writes only
        // 0.
        if (likesCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(likesCount)
        }
        // Lists are written as their size followed by each element's own parcel form. An empty
        // list writes only 0, and the reader must loop exactly that many times.
        dest.writeInt(mediaAttachments.size)
        for (_value in mediaAttachments) {
            _value.writeToParcel(dest, flags)
        }
        if (createdAt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Only the instant is stored, as Joda epoch milliseconds; editedAt below uses the same
            // encoding.
            dest.writeLong(createdAt.millis)
        }
        if (editedAt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(editedAt.millis)
        }
        if (repliesCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(repliesCount)
        }
        // Parcel.writeString accepts null itself, so plain String? fields need no presence flag.
        dest.writeString(language)
        if (poll == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            poll.writeToParcel(dest, flags)
        }
        dest.writeString(inReplyToAccountId)
        dest.writeString(title)
        dest.writeString(content)
        // A nested status recurses into this same method, so a reblog of a quote writes several
        // full status layouts back to back, and the parcel grows with each level.
        if (reblog == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            reblog.writeToParcel(dest, flags)
        }
        if (quote == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            quote.writeToParcel(dest, flags)
        }
        dest.writeString(quoteId)
        dest.writeString(spoilerText)
        dest.writeString(id)
        // Nullable Booleans become up to two ints: null gives 0, true gives 1,1 and false gives
        // 1,0. This keeps null distinct from false even though reTruthed defaults to false.
        if (reTruthed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (reTruthed) 1 else 0)
        }
        if (muted == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (muted) 1 else 0)
        }
        // writeStringList encodes a null list by itself, so emojis has no separate presence flag.
        dest.writeStringList(emojis)
        if (reTruthsCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(reTruthsCount)
        }
        dest.writeString(visibility)
        if (bookmarked == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (bookmarked) 1 else 0)
        }
        if (sensitive == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (sensitive) 1 else 0)
        }
        dest.writeString(uri)
        dest.writeString(url)
        dest.writeInt(tags.size)
        for (_value in tags) {
            _value.writeToParcel(dest, flags)
        }
        if (inReplyTo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            inReplyTo.writeToParcel(dest, flags)
        }
        if (liked == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (liked) 1 else 0)
        }
        dest.writeInt(mentions.size)
        for (_value in mentions) {
            _value.writeToParcel(dest, flags)
        }
        // account is non-null, so it is written directly with no flag and the reader must always
        // expect it at this point.
        account.writeToParcel(dest, flags)
        if (card == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            card.writeToParcel(dest, flags)
        }
        if (_pinned == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (_pinned) 1 else 0)
        }
        if (metrics == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            metrics.writeToParcel(dest, flags)
        }
        if (group == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            group.writeToParcel(dest, flags)
        }

        if (tombstone == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tombstone.writeToParcel(dest, flags)
        }
        dest.writeString(version)
        // sponsored is a non-null Boolean, written as one int (1 or 0) with no presence flag.
        dest.writeInt(if (sponsored) 1 else 0)

        if (tvItem == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tvItem.writeToParcel(dest, flags)
        }
        // The reaction enum is stored by its constant name, so renaming a Reaction constant
        // changes what the reader must match against.
        dest.writeString(reaction.name)
        if (upvotesCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(upvotesCount)
        }
        if (downvotesCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(downvotesCount)
        }
        if (votable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (votable) 1 else 0)
        }
        if (editable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (editable) 1 else 0)
        }
        // Unlike the other nested objects, prediction and sportingEvent go through
        // Parcel.writeValue. It writes its own type marker and handles null, so no presence flag
        // precedes them, and the reader must use the matching readValue.
        dest.writeValue(prediction)
        dest.writeValue(sportingEvent)
        if (embeddedAnnouncement == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            embeddedAnnouncement.writeToParcel(dest, flags)
        }
        // nextStatus is a plain String?, so it relies on writeString's own null handling like the
        // other string fields.
        dest.writeString(nextStatus)
        // quotesEnabled is the last value in the layout, so any new field has to be appended after
        // it on both the write and read sides.
        if (quotesEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (quotesEnabled) 1 else 0)
        }
    }

    // @JvmField exposes CREATOR as a static field, which is where Android looks for a Parcelable's
    // creator when it rebuilds a TruthStatus from a parcel.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TruthStatus> = ParcelCreator(24)
    }
}
