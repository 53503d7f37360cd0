/*
 * Pairs account ids to authorize with ids to reject, serialized as authorize_ids and reject_ids.
 */
package com.torletor.core.data.models.groups

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupMemberRequestResolution(
    @Json(name = "authorize_ids")
    val accountsToAuthorize: List<String>,
    @Json(name = "reject_ids")
    val accountsToReject: List<String>,
)
