/*
 * Enumerates the selectable video qualities, each pairing a display string id with a numeric value
 * such as 360.
 */
package com.torletor.app.features.video.player

import R5.Json
import T5.StringIds

enum class VideoQuality(val stringId: Int, private val value: Int) {
    /**
     * UNKNOWN uses zero for both the string id and the value, and it has no Json name.
     */
    UNKNOWN(0, 0),
    @Json(name = "360p") _360p(StringIds._360p, 360),
    @Json(name = "480p") _480p(StringIds._480p, 480),
    @Json(name = "720p") _720p(StringIds._720p, 720),
    @Json(name = "1080p") _1080p(StringIds._1080p, 1080);
}
