/*
 * A cited source. lastUpdated may be null, and icon defaults to null.
 */
package com.torletor.app.data.models.ai

import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AISource(
    val title: String,
    val url: String,
    val date: String,
    val lastUpdated: String?,
    val icon: String? = null
)
