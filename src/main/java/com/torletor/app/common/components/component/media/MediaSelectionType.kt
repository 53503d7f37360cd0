package com.torletor.app.common.components.component.media

/** Which media a selection sheet offers: photos, videos, or both. */
enum class MediaSelectionType {
    ImageOnly,
    VideoOnly,
    ImageAndVideo,
}
