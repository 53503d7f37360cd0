/*
 * Holds optional numeric limits for statuses, such as character, attachment, edit time and title
 * limits; each defaults to null when the JSON omits it.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatusesConfig(
    @Json(name = "characters_reserved_per_url")
    val charactersReservedPerUrl: Int? = null,
    @Json(name = "max_characters")
    val maxCharacters: Int? = null,
    @Json(name = "max_media_attachments")
    val maxMediaAttachments: Int? = null,
    @Json(name = "edit_time_limit")
    val editTimeLimit: Int? = null,
    @Json(name = "title_max_characters")
    val maxTitleCharacters: Int? = null
)
