package composermodels

import com.torletor.core.data.models.TruthMediaType

/**
 * One attachment as the composer lists it: the media placeholder's id, where to show it from
 * (the picked file until the upload is done), its alt text and its upload state.
 */
data class ComposerMediaItem(
    val id: String,
    val type: TruthMediaType,
    val url: String?,
    val description: String?,
    val progress: Float,
    val isFailed: Boolean,
    val isDone: Boolean,
)
