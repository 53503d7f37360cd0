/*
 * Moshi model for a JSON object whose "codes" field is a list of strings.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BackupMFACodesResponse(
    @Json(name = "codes")
    val codes: List<String>,
)
