/*
 * Request body carrying one status id, written to JSON under the key "status_id".
 */
package com.torletor.app.data.models.bookmarks

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookmarkRequest(@Json(name = "status_id") val statusId: String)
