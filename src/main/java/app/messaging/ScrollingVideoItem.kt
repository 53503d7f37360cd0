/*
 * Pairs a status with one of its media attachments, gives the pair value equality over both
 * fields, and reports whether the attachment is a video.
 */
package app.messaging

import app.feed.items.TruthStatusState
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.TruthMediaType

class ScrollingVideoItem(
    val status: TruthStatusState,
    val attachment: MediaAttachment
) {
    // True for both regular video and TV attachments
    fun isVideo(): Boolean {
        val type: TruthMediaType = attachment.type
        // Any other media type gives false.
        return type == TruthMediaType.Video || type == TruthMediaType.TV
    }

    // Equality on both fields
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ScrollingVideoItem) {
            return false
        }
        // Two items match only when both the status and the attachment are equal by their own
        // equals.
        if ((status == other.status)) {
            if ((attachment == other.attachment)) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Combines both hashes with the multiplier 31, so items that are equal get equal hashes;
        // for example, a status hash of 2 and an attachment hash of 5 give 67.
        return status.hashCode() * 31 + attachment.hashCode()
    }

    override fun toString(): String {
        return "ScrollingVideoItem(status=" + status + ", attachment=" + attachment + ")"
    }
}
