/*
 * Lists the four states that the video player controls can be in.
 */
package com.torletor.app.features.video.player

enum class VideoControlsState {
    BUFFERING,
    PLAYING,
    PAUSED,
    ENDED;
}
