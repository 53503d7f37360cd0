/*
 * A group member record implementing GroupMember: role is required, while id and account default
 * to null when absent.
 */
package com.torletor.core.data.models.groups

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.torletor.core.data.models.TorleTorUser
import app.query.GroupMember

@JsonClass(generateAdapter = true)
data class GroupMembership(
    @Json(name = "role")
    override val role: GroupRole,
    @Json(name = "id")
    override val id: String? = null,
    @Json(name = "account")
    override val account: TorleTorUser? = null,
) : GroupMember
