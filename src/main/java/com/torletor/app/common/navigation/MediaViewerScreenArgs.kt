/*
 * Parcelable arguments for the media viewer: a list of attachments, one image URL, or a status,
 * each passing a starting position to the base class.
 */
package com.torletor.app.common.navigation

import android.os.Parcelable
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.TruthStatus
import kotlinx.parcelize.Parcelize

internal sealed class MediaViewerScreenArgs(private val startIndex: Int) : Parcelable {
    @Parcelize
    data class MediaAttachmentsArg(
        private val media: List<MediaAttachment>,
        private val startIndex: Int
    ) : MediaViewerScreenArgs(startIndex)

    /**
     * A single image always starts at index 0.
     */
    @Parcelize
    data class ImageUrlArg(
        private val imageUrl: String,
    ) : MediaViewerScreenArgs(0)

    @Parcelize
    data class TruthStatusArg(
        private val truthStatus: TruthStatus,
        private val startIndex: Int
    ) : MediaViewerScreenArgs(startIndex)
}
