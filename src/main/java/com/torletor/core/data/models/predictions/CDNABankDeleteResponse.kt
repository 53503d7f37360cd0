package com.torletor.core.data.models.predictions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response for removing a bank account: a success flag and a message.
 */
@JsonClass(generateAdapter = true)
data class CDNABankDeleteResponse(
    @Json(name = "success") val success: Boolean = false,
    @Json(name = "message") val message: String? = null,
)
