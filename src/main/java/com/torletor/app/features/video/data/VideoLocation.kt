/*
 * The two places a video can be shown: the feed or fullscreen.
 */
package com.torletor.app.features.video.data

enum class VideoLocation {
    FEED,
    FULLSCREEN;
}
