/*
 * Holds one status as decoded from a JSON object, with each property read from the snake_case key
 * named in its Json annotation, together with the list of prediction positions attached to it.
 * Because the class is Parcelable, it can also be written into an Android Parcel and rebuilt, so
 * one decoded value can travel between screens without being parsed again.
 */
package com.torletor.core.data.models.predictions

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import org.joda.time.DateTime

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.torletor.core.data.models.Card
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.Mention
import com.torletor.core.data.models.Poll
import com.torletor.core.data.models.Reaction
import com.torletor.core.data.models.TruthBasicStatus
import com.torletor.core.data.models.TruthStatus
import com.torletor.core.data.models.groups.TruthGroup

/**
 * The generated Moshi adapter rejects input where a non-nullable property such as
 * prediction_positions, account or reaction is missing or null, while nullable ones like content,
 * poll and sensitive simply stay null; an empty prediction_positions array is accepted as an empty
 * list.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class StatusWithPredictionPosition(
    @Json(name = "id")
    val id: String,
    @Json(name = "created_at")
    val createdAt: DateTime,
    @Json(name = "uri")
    val uri: String,
    @Json(name = "url")
    val url: String,
    @Json(name = "replies_count")
    val repliesCount: Int,
    @Json(name = "reblogs_count")
    val reblogsCount: Int,
    @Json(name = "favourites_count")
    val favouritesCount: Int,
    @Json(name = "favourited")
    val favourited: Boolean,
    @Json(name = "upvotes_count")
    val upvotesCount: Int,
    @Json(name = "downvotes_count")
    val downvotesCount: Int,
    @Json(name = "votable")
    val votable: Boolean,
    @Json(name = "reaction")
    val reaction: Reaction,
    @Json(name = "reblogged")
    val reblogged: Boolean,
    @Json(name = "muted")
    val muted: Boolean,
    @Json(name = "bookmarked")
    val bookmarked: Boolean,
    @Json(name = "content")
    val content: String?,
    @Json(name = "account")
    val account: SytaToAccount,
    @Json(name = "group")
    val group: TruthGroup?,
    @Json(name = "media_attachments")
    val mediaAttachments: List<MediaAttachment>?,
    @Json(name = "mentions")
    val mentions: List<Mention>?,
    @Json(name = "card")
    val card: Card?,
    @Json(name = "poll")
    val poll: Poll?,
    @Json(name = "quote")
    val quote: TruthBasicStatus?,
    @Json(name = "in_reply_to")
    val inReplyTo: TruthStatus?,
    @Json(name = "sensitive")
    val sensitive: Boolean?,
    @Json(name = "prediction_positions")
    val predictionPositions: List<PredictionPosition>
) : Parcelable
