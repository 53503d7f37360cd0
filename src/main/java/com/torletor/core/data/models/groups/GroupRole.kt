/*
 * Group membership roles; unannotated None maps to JSON "None".
 */
package com.torletor.core.data.models.groups

import com.squareup.moshi.Json

enum class GroupRole {
    @Json(name = "owner") Owner,
    @Json(name = "admin") Admin,
    @Json(name = "user") User,
    None
}
