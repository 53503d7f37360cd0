/*
 * Lists the visibility levels, each read and written as its lowercase JSON name.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json

enum class StatusVisibility {
    @Json(name = "public") PUBLIC,
    @Json(name = "unlisted") UNLISTED,
    @Json(name = "private") PRIVATE,
    @Json(name = "direct") DIRECT,
    @Json(name = "group") GROUP
}
