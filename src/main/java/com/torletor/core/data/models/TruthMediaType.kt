/*
 * Lists media kinds read from lowercase JSON names; Unknown carries no @Json name.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json

enum class TruthMediaType {
    @Json(name = "image") Image,
    @Json(name = "gif") Gif,
    @Json(name = "gifv") GifV,
    @Json(name = "video") Video,
    @Json(name = "tv") TV,
    Unknown,
}
