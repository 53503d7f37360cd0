package com.torletor.core.data.models.groups

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * notifying and pendingRequests have no default and stay null when absent; muting becomes false
 * when absent.
 */
@JsonClass(generateAdapter = true)
data class GroupRelationship(
    @Json(name = "id") val id: String,
    @Json(name = "member") val isMember: Boolean,
    @Json(name = "requested") val requested: Boolean,
    @Json(name = "role") val role: GroupRole,
    @Json(name = "blocked_by") val blockedBy: Boolean,
    @Json(name = "notifying") val notifying: Boolean?,
    @Json(name = "pending_requests") val pendingRequests: Boolean?,
    @Json(name = "muting") val muting: Boolean? = false
) {
    /** [blockedBy] and [isMember], under the names the group cards read them by. */
    val banned: Boolean get() = blockedBy
    val member: Boolean get() = isMember
    /** The group card's archived badge: the server's relationship carries no archived mark, so none is. */
    val isArchived: Boolean get() = false
}
