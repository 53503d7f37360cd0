/*
 * Lists the playback speeds, each pairing a display string id with the rate multiplier it applies.
 */
package com.torletor.app.features.video.player

import T5.StringIds

/**
 * Entries are declared in ascending order of value, from 0.5 up to 2.0, with NORMAL at 1.0.
 */
enum class VideoSpeed(val stringId: Int, val value: Float) {
    HALF(StringIds.x0_5, 0.5f),
    THREE_QUARTERS(StringIds.x0_75, 0.75f),
    NINE_TENTHS(StringIds.x0_9, 0.9f),
    NORMAL(StringIds.x1, 1.0f),
    ONE_AND_ONE_TENTH(StringIds.x1_1, 1.1f),
    ONE_AND_TWO_QUARTERS(StringIds.x1_25, 1.25f),
    ONE_AND_A_HALF(StringIds.x1_5, 1.5f),
    TWICE(StringIds.x2, 2.0f)
}
