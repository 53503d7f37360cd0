/*
 * Describes the request body for a status that is built from a saved placeholder. The secondary
 * constructor copies every field of the placeholder's statusPlaceholder and takes its poll. It
 * also turns each stored media item into a slim MediaDto. Because of @JsonClass(generateAdapter =
 * true), Moshi reads and writes this class through StatusDtoJsonAdapter instead of reflection.
 */
package com.torletor.app.data.models.placeholder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.torletor.app.data.api.service.status.StatusApiService
import com.torletor.app.data.models.NewPoll
import extensions.toDescription

/**
 * The Kotlin property mentions is written under the JSON name "to". When they are not passed,
 * published defaults to true and shareGroupTruthToFeed to null, and these are the two defaults the
 * adapter tracks in its bit mask.
 */
@JsonClass(generateAdapter = true)
data class StatusDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "status")
    var status: String?,
    @Json(name = "visibility")
    var visibility: StatusApiService.StatusVisibility?,
    @Json(name = "group_id")
    var groupId: String?,
    @Json(name = "in_reply_to_id")
    var inReplyToId: String?,
    @Json(name = "quote_id")
    var quoteId: String?,
    @Json(name = "content_type")
    val contentType: String?,
    @Json(name = "scheduled_at")
    val scheduledAt: String?,
    @Json(name = "sensitive")
    val sensitive: Boolean?,
    @Json(name = "to")
    var mentions: List<String>?,
    @Json(name = "spoiler_text")
    val spoilerText: String?,
    @Json(name = "group_timeline_visible")
    var shareGroupTruthToFeed: Boolean? = null,
    @Json(name = "published")
    val published: Boolean = true,
    @Json(name = "poll")
    var poll: NewPoll?,
    @Json(name = "media")
    val media: List<MediaDto>?
) {
    /**
     * A null mediaList stays null rather than becoming an empty list. Each media item keeps only
     * its id and a description run through toDescription, so no other media data from the
     * placeholder goes into the DTO.
     */
    constructor(placeholder: StatusPlaceholderWithMedia) : this(
        id = placeholder.statusPlaceholder.id,
        status = placeholder.statusPlaceholder.status,
        visibility = placeholder.statusPlaceholder.visibility,
        groupId = placeholder.statusPlaceholder.groupId,
        inReplyToId = placeholder.statusPlaceholder.inReplyToId,
        quoteId = placeholder.statusPlaceholder.quoteId,
        contentType = placeholder.statusPlaceholder.contentType,
        scheduledAt = placeholder.statusPlaceholder.scheduledAt,
        sensitive = placeholder.statusPlaceholder.sensitive,
        mentions = placeholder.statusPlaceholder.mentions,
        spoilerText = placeholder.statusPlaceholder.spoilerText,
        shareGroupTruthToFeed = placeholder.statusPlaceholder.shareGroupTruthToFeed,
        published = placeholder.statusPlaceholder.published,
        poll = placeholder.poll,
        media = placeholder.mediaList?.map { media ->
            MediaDto(
                id = media.id,
                description = media.description.toDescription()
            )
        },
    )
}
