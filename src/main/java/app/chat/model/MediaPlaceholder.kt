/*
 * Holds an immutable snapshot of one media entry: its type, optional thumbnail, URL and
 * description, whether it is local, its state, a progress value and any errors.
 */
package app.chat.model

import com.torletor.core.common.error.ApiError
import com.torletor.core.data.models.MediaPlaceholderState
import com.torletor.core.data.models.TruthMediaType

data class MediaPlaceholder(
    val id: String,
    val type: TruthMediaType,
    val thumbnail: String?,
    val url: String?,
    val description: String?,
    val isLocalMedia: Boolean,
    val state: MediaPlaceholderState,
    val progress: Float,
    val errors: ApiError.TruthErrors?,
)
