/*
 * Holds one on/off flag per push-notification kind, which Moshi maps from snake_case JSON keys and
 * which is Parcelable so it can be passed between Android components. Every flag is nullable, so a
 * key missing from the JSON stays null rather than becoming false.
 */
package com.torletor.core.data.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from these constructor properties, but the JSON adapter lists
 * its keys separately, so a new flag has to be added in both places.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class PushNotificationAlerts(
    @Json(name = "follow") val follow: Boolean?,
    @Json(name = "favourite") val favourite: Boolean?,
    @Json(name = "follow_request") val followRequest: Boolean?,
    @Json(name = "chat") val chat: Boolean?,
    @Json(name = "reblog") val reblog: Boolean?,
    @Json(name = "mention") val mention: Boolean?,
    @Json(name = "poll") val poll: Boolean?,
    @Json(name = "poll_vote") val pollVote: Boolean?,
    @Json(name = "poll_completed") val pollCompleted: Boolean?,

    @Json(name = "group_mention") val groupMention: Boolean?,
    @Json(name = "group_reblog") val groupReblog: Boolean?,
    @Json(name = "group_favourite") val groupFavourite: Boolean?,
    @Json(name = "group_approval") val groupApproval: Boolean?,
    @Json(name = "group_delete") val groupDelete: Boolean?,
    @Json(name = "group_promoted") val groupPromoted: Boolean?,
    @Json(name = "group_request") val groupRequest: Boolean?,

    @Json(name = "tv_reminder") val tv_reminder: Boolean?,
    @Json(name = "status") val status: Boolean?
) : Parcelable
