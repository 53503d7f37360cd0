/*
 * Maps JSON labels like "720p" to entries that hold a display string resource and the numeric
 * resolution.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.torletor.app.R

enum class VideoQuality(val stringId: Int, val value: Int) {
    UNKNOWN(0, 0),

    @Json(name = "360p")
    _360p(R.string.video_quality_360p, 360),

    @Json(name = "480p")
    _480p(R.string.video_quality_480p, 480),

    @Json(name = "720p")
    _720p(R.string.video_quality_720p, 720),

    @Json(name = "1080p")
    _1080p(R.string.video_quality_1080p, 1080);
}
