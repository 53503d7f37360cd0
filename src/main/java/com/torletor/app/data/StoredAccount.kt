/*
 * Holds one stored account: a name hash, a current-account flag and a token that may be null, read
 * and written under snake_case JSON keys.
 */
package com.torletor.app.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoredAccount(
    @Json(name = "name_hash")
    val nameHash: String,
    @Json(name = "is_current")
    val isCurrent: Boolean,
    @Json(name = "token")
    val encryptedAuthToken: String?
)
