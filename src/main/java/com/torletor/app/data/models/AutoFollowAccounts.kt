/*
 * A category of accounts read from JSON, with its autofollow flag; only accounts has a default, an
 * empty list.
 */
package com.torletor.app.data.models

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoFollowAccounts(
@Json(name = "category_id")
val categoryId: String,
@Json(name = "category_name")
val categoryName: String,
@Json(name = "accounts")
val accounts: List<TorleTorUser> = emptyList(),
@Json(name = "autofollow")
val autofollow: Boolean
)
