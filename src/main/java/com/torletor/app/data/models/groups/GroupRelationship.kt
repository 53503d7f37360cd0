/*
 * Describes a relationship with a group by id: membership, request, role and block flags, plus
 * nullable notifying, pending-request and muting flags, with muting defaulting to false.
 */
package com.torletor.app.data.models.groups

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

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
)
