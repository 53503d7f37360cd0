/*
 * Immutable value for one media item's state: its input, compressed, preview and remote URIs,
 * compression and upload progress, upload attempt count and errors, all nullable except type,
 * progress and attempts.
 */
package app.data.entity

import com.torletor.app.data.room.entities.MediaPlaceholderEntityState
import com.torletor.core.common.error.ApiError
import com.torletor.core.data.models.TruthMediaType

data class MediaPlaceholderEntity(
    val id: String,
    val placeholderId: String?,
    val state: MediaPlaceholderEntityState?,
    val type: TruthMediaType,
    val errors: ApiError.TruthErrors?,
    val description: String?,
    val inputUri: String?,
    val compressedUri: String?,
    val previewUri: String?,
    val remoteUri: String?,
    val compressionProgress: Float,
    val uploadProgress: Float,
    val uploadAttempts: Int,
)
