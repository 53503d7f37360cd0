package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ub.c_2

/**
 * Read position for one timeline. Both fields are required when parsing; for example, "105" ranks
 * 105.
 */
@JsonClass(generateAdapter = true)
data class Marker(
    @Json(name = "last_read_id")
    val lastReadId: String,
    @Json(name = "updated_at")
    val updatedAt: c_2,
) {

    /** Numeric value of [lastReadId], or 0 when it is not a number; not serialized. */
    @Json(ignore = true)
    val positionRank: Long
        get() = lastReadId.toLongOrNull() ?: 0L

}
