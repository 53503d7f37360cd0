/*
 * Lists the notification kinds as enum constants, and the @Json names give the lowercase JSON
 * strings that Moshi reads and writes for each.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json

enum class NotificationType {
    UNKNOWN,
    @Json(name = "follow") FOLLOW,
    @Json(name = "follow_request") FOLLOW_REQUEST,
    @Json(name = "mention") MENTION,
    @Json(name = "reblog") REBLOG,
    @Json(name = "favourite") FAVOURITE,
    @Json(name = "reaction") REACTION,
    @Json(name = "poll") POLL,
    @Json(name = "poll_completed") POLL_COMPLETED,
    @Json(name = "poll_vote") POLL_VOTE,
    @Json(name = "status") STATUS,
    @Json(name = "move") MOVE,
    @Json(name = "invite") INVITE,
    @Json(name = "chat") CHAT,
    @Json(name = "group_mention") GROUP_MENTION,
    @Json(name = "group_reblog") GROUP_REBLOG,
    /**
     * The JSON string is spelled favourite while the constant is spelled GROUP_FAVORITE. Renaming
     * the constant leaves the JSON form unchanged, but editing this string changes what is read
     * and written.
     */
    @Json(name = "group_favourite") GROUP_FAVORITE,
    @Json(name = "group_approval") GROUP_APPROVAL,
    @Json(name = "group_delete") GROUP_DELETE,
    @Json(name = "group_promoted") GROUP_PROMOTED,
    @Json(name = "group_demoted") GROUP_DEMOTED,
    @Json(name = "group_request") GROUP_REQUEST,
    @Json(name = "group_request_group") GROUP_REQUEST_GROUP,
    @Json(name = "group_favourite_group") GROUP_FAVORITE_GROUP,
    @Json(name = "group_reblog_group") GROUP_REBLOG_GROUP,
    @Json(name = "group_mention_group") GROUP_MENTION_GROUP,
    @Json(name = "tv_reminder") TV_REMINDER,
    @Json(name = "marketing") MARKETING
}
