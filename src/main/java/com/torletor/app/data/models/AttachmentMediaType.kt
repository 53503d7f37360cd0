/*
 * Lists attachment media types, each matched to a lowercase JSON name; Unknown has no custom name.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json

/** Media type of an attachment. */
enum class AttachmentMediaType {
    @Json(name = "image") Image,
    @Json(name = "gif") Gif,
    @Json(name = "gifv") GifV,
    @Json(name = "video") Video,
    @Json(name = "tv") TV,
    Unknown
}
