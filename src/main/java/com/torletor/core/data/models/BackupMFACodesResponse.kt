/*
 * Holds the list of code strings read from the JSON codes key.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BackupMFACodesResponse(
    @Json(name = "codes")
    val codes: List<String>
)
