/*
 * Lists the two thumbnail shapes, read from and written to JSON as lowercase circle or square.
 */
package com.torletor.app.data.models.announcements

import com.squareup.moshi.Json

enum class ThumbnailShape {
    @Json(name = "circle")
    CIRCLE,
    @Json(name = "square")
    SQUARE
}
