/*
 * Immutable record of a source's title, url and date, plus nullable lastUpdated and icon.
 */
package com.torletor.core.data.models.ai

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AISource(
    val title: String,
    val url: String,
    val date: String,
    val lastUpdated: String?,
    val icon: String? = null
)
