/*
 * An immutable status record that Moshi's generated adapter builds from snake_case JSON keys and
 * that Android can pass between components as a Parcelable. The quote and reply fields hold the
 * same type, so one status can carry nested statuses inside it. The tag that Identified requires
 * is not read from JSON; it always equals the id.
 */
package com.torletor.core.data.models

import android.os.Parcelable

import org.joda.time.DateTime

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.torletor.core.data.models.groups.TruthBasicGroup

import kotlinx.parcelize.Parcelize

import app.chat.model.Identified

import kotlin.jvm.Transient

/**
 * Under Moshi code generation, a key missing from the JSON gets that parameter's Kotlin default,
 * so reaction falls back to Reaction.UNKNOWN. Non-null parameters without a default, such as
 * content or mentions, must be present or parsing fails. The counters are nullable, so a count the
 * server left out stays null rather than looking like 0.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class TruthBasicStatus(
    @Json(name = "id")
    override val id: String,
    @Json(name = "created_at")
    val createdAt: DateTime,
    @Json(name = "edited_at")
    val editedAt: DateTime? = null,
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
    val mediaAttachments: List<MediaAttachment>,
    @Json(name = "mentions")
    val mentions: List<Mention>,
    @Json(name = "tags")
    val tags: List<Tag>,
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
    val favourited: Boolean? = null,
    @Json(name = "favourites_count")
    val likesCount: Int? = null,
    @Json(name = "upvotes_count")
    val upvotesCount: Int? = null,
    @Json(name = "downvotes_count")
    val downvotesCount: Int? = null,
    @Json(name = "votable")
    val votable: Boolean? = null,
    @Json(name = "reaction")
    val reaction: Reaction = Reaction.UNKNOWN,
    @Json(name = "replies_count")
    val repliesCount: Int? = null,
    @Json(name = "reblogs_count")
    val reTruthsCount: Int? = null,
    @Json(name = "reblogged")
    val reTruthed: Boolean? = null,
    @Json(name = "bookmarked")
    val bookmarked: Boolean? = null,
    @Json(name = "pinned")
    val pinned: Boolean? = null,
    @Json(name = "muted")
    val muted: Boolean? = null,
    @Json(name = "sensitive")
    val sensitive: Boolean? = null,
    @Json(name = "version")
    val version: String? = null,
    @Json(name = "editable")
    val editable: Boolean? = null
) : Identified, Parcelable {
    // Not serialized; same value as the status id.
    @Transient
    override val tag: String = id
}
