/*
 * Pairs a required group role with an optional membership id and TorleTorUser account, and
 * implements ListItem.
 */
package com.torletor.app.data.models.groups

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.torletor.app.data.models.TorleTorUser
import items.ListItem

@JsonClass(generateAdapter = true)
data class GroupMembership(
    @Json(name = "role") val role: GroupRole,
    @Json(name = "id") val id: String? = null,
    @Json(name = "account") val account: TorleTorUser? = null
) : ListItem
