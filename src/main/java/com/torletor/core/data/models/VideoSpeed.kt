/*
 * Lists playback rate multipliers from 0.5 to 2, each stored as a Float.
 */
package com.torletor.core.data.models

enum class VideoSpeed(val value: Float) {
    HALF(.5f),
    THREE_QUARTERS(.75f),
    NINE_TENTHS(.9f),
    NORMAL(1f),
    ONE_AND_ONE_TENTH(1.1f),
    ONE_AND_TWO_QUARTERS(1.25f),
    ONE_AND_A_HALF(1.5f),
    TWICE(2f)
}
