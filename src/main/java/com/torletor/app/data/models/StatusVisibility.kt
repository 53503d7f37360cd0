/*
 * Lists the status visibility levels, each mapped to its lowercase JSON name.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json

enum class StatusVisibility {
    @Json(name="public") PUBLIC,
    @Json(name="unlisted") UNLISTED,
    @Json(name="private") PRIVATE,
    @Json(name="direct") DIRECT,
    @Json(name="group") GROUP,
}
