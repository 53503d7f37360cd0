/*
 * Reads and writes rows of the media_placeholders table through Room. It looks rows up by id or by
 * owning status placeholder, sets one column per call, deletes rows, and inherits upsert from
 * UpsertDao. update applies a PlaceholderUpdate by calling the matching setter for each of its
 * fields inside one transaction.
 */
package dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import app.data.datasource.PlaceholderUpdate
import app.data.entity.MediaPlaceholderEntity
import com.torletor.app.data.room.entities.MediaPlaceholderEntityState
import com.torletor.core.common.error.ApiError
import kotlinx.coroutines.flow.Flow

@Dao
interface MediaPlaceholderDao : UpsertDao<MediaPlaceholderEntity> {

    /**
     * Room re-emits when the table changes, and the Flow emits null while no row has this id.
     */
    @Query("SELECT * FROM media_placeholders WHERE id = :id")
    fun observeById(id: String): Flow<MediaPlaceholderEntity?>

    @Query("SELECT * FROM media_placeholders WHERE id = :id")
    suspend fun getById(id: String): MediaPlaceholderEntity?

    @Query("SELECT * FROM media_placeholders WHERE status_placeholder_id = :statusPlaceholderId AND id NOT IN (:ids)")
    suspend fun getAllNotIn(statusPlaceholderId: String, ids: List<String>): List<MediaPlaceholderEntity>

    @Query("UPDATE media_placeholders SET state = :value WHERE id = :id")
    suspend fun updateState(id: String, value: MediaPlaceholderEntityState)

    @Query("UPDATE media_placeholders SET compressed_uri = :value WHERE id = :id")
    suspend fun updateCompressedUri(id: String, value: String?)

    @Query("UPDATE media_placeholders SET preview_uri = :value WHERE id = :id")
    suspend fun updatePreviewUri(id: String, value: String?)

    @Query("UPDATE media_placeholders SET description = :value WHERE id = :id")
    suspend fun updateDescription(id: String, value: String?)

    @Query("UPDATE media_placeholders SET errors = :value WHERE id = :id")
    suspend fun updateErrors(id: String, value: ApiError.TruthErrors)

    @Query("UPDATE media_placeholders SET compression_progress = :value WHERE id = :id")
    suspend fun updateCompressionProgress(id: String, value: Float)

    @Query("UPDATE media_placeholders SET upload_progress = :value WHERE id = :id")
    suspend fun updateUploadProgress(id: String, value: Float)

    /**
     * The increment runs in SQL, so the old count is never read first; an unknown id changes
     * nothing.
     */
    @Query("UPDATE media_placeholders SET upload_attempt = upload_attempt + 1 WHERE id = :id")
    suspend fun incrementUploadAttempt(id: String)

    @Query("DELETE FROM media_placeholders WHERE id = :id")
    suspend fun deleteById(id: String)

    /**
     * Ids with no matching row are ignored, and an empty list deletes nothing.
     */
    @Query("DELETE FROM media_placeholders WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: List<String>)

    /**
     * All setter calls commit or roll back together. Fields run in list order, so with two State
     * fields the later value is the one kept.
     */
    @Transaction
    suspend fun update(fieldUpdate: PlaceholderUpdate) {
        val id = fieldUpdate.id
        fieldUpdate.fields.forEach { field ->
            when (field) {
                is PlaceholderUpdate.Field.State -> updateState(id, field.value)
                is PlaceholderUpdate.Field.PreviewUri -> updatePreviewUri(id, field.value)
                is PlaceholderUpdate.Field.CompressedUri -> updateCompressedUri(id, field.value)
                is PlaceholderUpdate.Field.CompressionProgress -> updateCompressionProgress(id, field.value)
                is PlaceholderUpdate.Field.UploadProgress -> updateUploadProgress(id, field.value)
                is PlaceholderUpdate.Field.IncrementUploadAttempt -> incrementUploadAttempt(id)
            }
        }
    }

    /**
     * DISTINCT returns a uri shared by several rows only once; rows with a null uri or with an id
     * in ids are skipped.
     */
    @Query("SELECT DISTINCT uri FROM media_placeholders WHERE status_placeholder_id = :statusPlaceholderId AND uri IS NOT NULL AND id NOT IN (:ids)")
    suspend fun getLocalMedia(statusPlaceholderId: String, ids: List<String>): List<String>
}
