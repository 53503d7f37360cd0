package com.torletor.app.core.network.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Error body holding a single error message.
 */
@JsonClass(generateAdapter = true)
data class GenericError(
    @Json(name = "error")
    val error: String
) {
    /**
     * Serialization reads this value, so it must stay equal to error.
     */
    val errorText get() = error
}
