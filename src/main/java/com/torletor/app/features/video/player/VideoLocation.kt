/*
 * Names where a video plays: in the feed, fullscreen, or PIP.
 */
package com.torletor.app.features.video.player

enum class VideoLocation {
  FEED,
  FULLSCREEN,
  PIP
}
