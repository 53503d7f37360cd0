/*
 * Two thumbnail shapes that Moshi reads and writes as the lowercase strings "circle" and "square".
 */
package com.torletor.core.data.models.announcements

import com.squareup.moshi.Json

enum class ThumbnailShape {
    @Json(name = "circle")
    CIRCLE,

    @Json(name = "square")
    SQUARE,
}
