/*
 * Four playback states for video controls: buffering, playing, paused and ended.
 */
package com.torletor.core.ui.video

enum class VideoControlsState {
    BUFFERING,
    PLAYING,
    PAUSED,
    ENDED
}
