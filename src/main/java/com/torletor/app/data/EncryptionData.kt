/*
 * Holds two required strings, data and iv, mapped to JSON through Moshi.
 */
package com.torletor.app.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public final data class EncryptionData(
    public final val data: String,
    public final val iv: String,
)
