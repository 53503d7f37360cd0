/*
 * Where a video plays: inline in a feed, or full screen.
 */
package com.torletor.core.ui.video

enum class VideoLocation {
    FEED,
    FULLSCREEN
}
