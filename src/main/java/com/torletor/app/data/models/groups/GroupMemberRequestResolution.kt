/*
 * Carries account ids to authorize and to reject, mapped to the authorize_ids and reject_ids JSON
 * arrays.
 */
package com.torletor.app.data.models.groups

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupMemberRequestResolution(
    @Json(name = "authorize_ids") val accountsToAuthorize: List<String>,
    @Json(name = "reject_ids") val accountsToReject: List<String>
)
