package app.upload

import app.chat.model.MediaPlaceholder
import com.torletor.core.data.models.MediaPlaceholderState

/** Whether an upload of these media failed. */
fun hasFailedUploads(media: List<MediaPlaceholder>): Boolean = media.any { it.state == MediaPlaceholderState.Failed }
