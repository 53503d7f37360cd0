/*
 * Pairs a category's id and name with its accounts and an autofollow flag; only accounts has a
 * default, an empty list.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoFollowAccounts(
    @Json(name = "category_id") val categoryId: String,
    @Json(name = "category_name") val categoryName: String,
    @Json(name = "accounts") val accounts: List<TorleTorUser> = listOf(),
    @Json(name = "autofollow") val autofollow: Boolean,
)
