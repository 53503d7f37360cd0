package com.torletor.core.data.models

import com.squareup.moshi.Json

/**
 * value matches the number in the JSON name, e.g. "720p" gives 720; UNKNOWN uses 0.
 */
enum class VideoQuality(val stringId: Int, val value: Int) {
    UNKNOWN(0, 0),

    @Json(name = "360p")
    _360p(2131886088, 360),

    @Json(name = "480p")
    _480p(2131886089, 480),

    @Json(name = "720p")
    _720p(2131886090, 720),

    @Json(name = "1080p")
    _1080p(2131886083, 1080);
}
