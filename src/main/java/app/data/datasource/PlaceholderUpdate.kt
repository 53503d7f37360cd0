package app.data.datasource

import com.torletor.app.data.room.entities.MediaPlaceholderEntityState

/**
 * A set of field changes for one media placeholder, applied by MediaPlaceholderDao.update in
 * list order inside one transaction.
 */
data class PlaceholderUpdate(
    val id: String,
    val fields: List<Field>,
) {
    sealed interface Field {
        data class State(val value: MediaPlaceholderEntityState) : Field
        data class PreviewUri(val value: String?) : Field
        data class CompressedUri(val value: String?) : Field
        data class CompressionProgress(val value: Float) : Field
        data class UploadProgress(val value: Float) : Field
        data object IncrementUploadAttempt : Field
    }

    class Builder(private val id: String) {
        private val fields = mutableListOf<Field>()

        fun state(value: MediaPlaceholderEntityState): Builder = apply { fields.add(Field.State(value)) }
        fun setState(value: MediaPlaceholderEntityState): Builder = state(value)

        fun previewUri(value: String?): Builder = apply { fields.add(Field.PreviewUri(value)) }
        fun setPreviewUri(value: String?): Builder = previewUri(value)

        fun compressedUri(value: String?): Builder = apply { fields.add(Field.CompressedUri(value)) }
        fun setCompressedUri(value: String?): Builder = compressedUri(value)

        fun compressionProgress(value: Float): Builder = apply { fields.add(Field.CompressionProgress(value)) }
        fun setCompressionProgress(value: Float): Builder = compressionProgress(value)

        fun uploadProgress(value: Float): Builder = apply { fields.add(Field.UploadProgress(value)) }
        fun setUploadProgress(value: Float): Builder = uploadProgress(value)

        fun incrementUploadAttempts(): Builder = apply { fields.add(Field.IncrementUploadAttempt) }

        fun build(): PlaceholderUpdate = PlaceholderUpdate(id, fields.toList())
    }
}
