/*
 * Three overlay kinds for a media attachment: none, GIF marker or play button.
 */
package com.torletor.app.features.video.player

enum class MediaAttachmentOverlayType {
    NONE,
    GIF,
    PLAY_BUTTON
}
