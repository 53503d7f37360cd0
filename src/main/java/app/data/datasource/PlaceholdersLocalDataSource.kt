package app.data.datasource

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import androidx.core.net.toUri
import androidx.room.withTransaction
import androidx.work.await
import com.torletor.app.data.room.TruthLocalDatabase
import com.torletor.app.data.room.entities.MediaPlaceholderEntityState
import com.torletor.app.data.room.entities.StatusPlaceholderEntity
import com.torletor.app.data.room.entities.StatusPlaceholderEntityState
import com.torletor.core.common.error.Error
import com.torletor.core.data.models.TruthMediaType
import com.torletor.core.data.models.TruthStatusVisibility
import com.torletor.core.data.models.network.NetworkStatusPlaceholder
import dagger.hilt.android.qualifiers.ApplicationContext
import dao.MediaPlaceholderDao
import dao.PlaceholderMediaDao
import dao.StatusDraftDao
import app.data.entity.MediaPlaceholderEntity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.support2.Logger2
import mapping.statusWithRelationsToStatus
import model.MediaPlaceholder
import app.chat.model.NewStatusContent
import app.chat.model.StatusPlaceholder
import org.joda.time.DateTime as Timestamp
import workmanager.StatusWorkerManager

/**
 * Local store for status and media placeholders. Every DAO call is moved to Dispatchers.IO, so
 * callers may use any dispatcher.
 */
class PlaceholdersLocalDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
    private val db: TruthLocalDatabase,
    private val statusPlaceholderDao: StatusDraftDao,
    private val mediaPlaceholderDao: MediaPlaceholderDao,
    private val pollDao: PlaceholderMediaDao,
    private val logger: Logger2,
    private val statusWorkerManager: StatusWorkerManager,
    private val contentResolver: ContentResolver,
) {
    /**
     * Each database emission re-maps the whole list on Dispatchers.IO.
     */
    fun observeScheduled(userId: String): Flow<List<StatusPlaceholder>> {
        return statusPlaceholderDao.observeScheduled(userId)
            .map { placeholders -> placeholders.map { it.statusWithRelationsToStatus() } }
            .flowOn(Dispatchers.IO)
    }

    fun observePublished(userId: String): Flow<List<StatusPlaceholder>> {
        return statusPlaceholderDao.observePublished(userId)
            .map { placeholders -> placeholders.map { it.statusWithRelationsToStatus() } }
            .flowOn(Dispatchers.IO)
    }

    fun observeDrafts(userId: String): Flow<List<StatusPlaceholder>> {
        return statusPlaceholderDao.observeDrafts(userId)
            .map { placeholders -> placeholders.map { it.statusWithRelationsToStatus() } }
            .flowOn(Dispatchers.IO)
    }

    private suspend fun updateMediaPlaceholderUris(mediaPlaceholderId: String, compressedUri: String?, previewUri: String?) {
        withContext(Dispatchers.IO) {
            mediaPlaceholderDao.updateContentUrisBatched(mediaPlaceholderId, compressedUri, previewUri)
            // The id itself is parsed as the URI whose persistable read grant is released. An
            // exception here reaches the caller, and only updateOrInsertStatusPlaceholder wraps
            // these calls in runCatching.
            contentResolver.releasePersistableUriPermission(mediaPlaceholderId.toUri(), Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    private suspend fun clearStatusPlaceholderState(statusPlaceholderId: String) {
        withContext(Dispatchers.IO) {
            // The GIF placeholder is handled separately because it is not returned by
            // getByPlaceholderId.
            val gif = statusPlaceholderDao.getGifPlaceholder(statusPlaceholderId)?.asMediaPlaceholderEntity()

            if (gif != null) {
                updateMediaPlaceholderUris(gif.id, gif.uri, gif.previewUri)
            }

            val placeholders = mediaPlaceholderDao.getByPlaceholderId(statusPlaceholderId)

            for (placeholder in placeholders) {
                updateMediaPlaceholderUris(placeholder.id, placeholder.uri , placeholder.previewUri)
            }

            // Workers are cancelled only after every URI update has finished. Only media still in
            // CompressedMediaUploading has a worker to cancel.
            placeholders.forEach { placeholder ->
                if (placeholder.state == MediaPlaceholderEntityState.CompressedMediaUploading) {
                    // A null operation means there is nothing to wait for. Otherwise this suspends
                    // until the cancel operation completes.
                    statusWorkerManager.cancelUploadWorker(placeholder.id)?.await()
                }
            }
        }
    }

    suspend fun updateOrInsertStatusPlaceholder(statusPlaceholderId: String, statusPlaceholder: NetworkStatusPlaceholder, hasVideoSet: Boolean = false, hasImagesSet: Boolean = false) {
        withContext(Dispatchers.IO) {
            val insertedMediaPlaceholders = db.withTransaction {
                // Only Image and Video attachments get local media rows, and any other type is
                // dropped.
                val localMediaPlaceholders = statusPlaceholder.media_attachments
                    .filter { attachment -> attachment.type == TruthMediaType.Image || attachment.type == TruthMediaType.Video }
                    .map { attachment ->
                        MediaPlaceholderEntity(
                            id = attachment.id,
                            placeholderId = "",
                            state = MediaPlaceholderEntityState.Uploaded,
                            mediaType = attachment.type,
                            compressedUri = null,
                            previewUri = null,
                            uri = null,
                            thumbnailProcessingTimestamp = null,
                            compressionRatio = null,
                            originalPath = null,
                            width = try {
                                // Any failure while reading the metadata, such as missing meta,
                                // falls back to 0.
                                attachment.meta.original.width.toFloat()
                            } catch (_: Throwable) {
                                0f
                            },
                            height = try {
                                attachment.meta.original.height.toFloat()
                            } catch (_: Throwable) {
                                0f
                            },
                            durationMs = try {
                                ((attachment.meta.original.duration ?: 0f) * 1000).toInt()
                            } catch (_: Throwable) {
                                0
                            },
                        )
                    }

                val placeholderEntity = StatusPlaceholderEntity(
                    id = statusPlaceholderId,
                    content = statusPlaceholder.status.orEmpty(),
                    _hasGifSet = statusPlaceholder.card != null,
                    _hasVideoSet = hasVideoSet,
                    _hasImagesSet = hasImagesSet,
                    pollId = pollDao.insertDirect(statusPlaceholder.poll?.asPollEntity()),
                    state = when {
                        // Order matters: an empty server id marks the placeholder Failed even when
                        // scheduled_at is set. Otherwise a null scheduled_at means Published.
                        statusPlaceholder.id.isEmpty() -> StatusPlaceholderEntityState.Failed
                        statusPlaceholder.scheduled_at == null -> StatusPlaceholderEntityState.Published
                        else -> StatusPlaceholderEntityState.Scheduled
                    },
                    err = null,
                    visibility = statusPlaceholder.visibility.asDistributionEntity(),
                    scheduledAt = statusPlaceholder.scheduled_at,
                    sensitive = statusPlaceholder.sensitive,
                )

                // The status row and its media rows are written in one transaction, so they are
                // stored together or not at all.
                statusPlaceholderDao.insertOrUpdate(placeholderEntity)
                mediaPlaceholderDao.insertOrUpdate(*localMediaPlaceholders.toTypedArray())

                localMediaPlaceholders
            }

            // Failures while cleaning up local media are ignored
            runCatching {
                // This runs after the transaction commits, because a released URI grant cannot be
                // rolled back with the database rows. compressedUri and previewUri are always null
                // here, since the entities above are built with null.
                insertedMediaPlaceholders.forEach { media ->
                    updateMediaPlaceholderUris(media.id, media.compressedUri, media.previewUri)
                }
            }
        }
    }

    suspend fun updateStatusPlaceholderContent(statusPlaceholderId: String, newStatusContent: NewStatusContent) {
        withContext(Dispatchers.IO) {
            db.withTransaction {
                // A missing placeholder skips the whole update, including the media changes.
                val placeholder = statusPlaceholderDao.getById(statusPlaceholderId)?.asStatusPlaceholderEntity() ?: return@withTransaction
                statusPlaceholderDao.insertOrUpdate(placeholder.copy(content = newStatusContent.content, sensitive = newStatusContent.sensitive))

                val toBeDeleted = newStatusContent.media.allList.filterIsInstance<MediaPlaceholder.Removed>()
                toBeDeleted.forEach { removed -> mediaPlaceholderDao.deleteById(removed.statusMediaAttachmentId) }

                // This runs inside the transaction, so an exception from it rolls back the
                // deletions above.
                toBeDeleted.forEach { removed ->
                    updateMediaPlaceholderUris(removed.statusMediaAttachmentId, null, null)
                }

                val toBeInserted = newStatusContent.media.allList.filterIsInstance<MediaPlaceholder.Added>()

                // New media takes this status id and starts at PlaceholderCreated. Missing width,
                // height or duration are stored as 0.
                mediaPlaceholderDao.insertOrUpdate(
                    *toBeInserted.map { item ->
                        MediaPlaceholderEntity(
                            id = item.id,
                            placeholderId = statusPlaceholderId,
                            mediaType = item.type,
                            state = MediaPlaceholderEntityState.PlaceholderCreated,
                            compressedUri = null,
                            previewUri = null,
                            uri = item.uri,
                            thumbnailProcessingTimestamp = null,
                            compressionRatio = null,
                            originalPath = null,
                            width = item.width ?: 0f,
                            height = item.height ?: 0f,
                            durationMs = item.duration ?: 0,
                        )
                    }.toTypedArray()
                )

                // Published media keeps its own statusPlaceholderId rather than the one passed in.
                // durationMs is truncated by toInt.
                val publishedDataSources = newStatusContent.media.allList.filterIsInstance<MediaPlaceholder.PublishedData>()

                mediaPlaceholderDao.insertOrUpdate(
                    *publishedDataSources.map { item ->
                        MediaPlaceholderEntity(
                            id = item.statusMediaAttachmentId,
                            placeholderId = item.statusPlaceholderId,
                            state = MediaPlaceholderEntityState.Uploaded,
                            compressedUri = null,
                            previewUri = null,
                            mediaType = item.type,
                            uri = null,
                            width = item.width,
                            height = item.height,
                            durationMs = item.durationMs.toInt(),
                            thumbnailProcessingTimestamp = null,
                            compressionRatio = null,
                            originalPath = null
                        )
                    }.toTypedArray()
                )
            }
        }
    }

    suspend fun updateStatusPlaceholderDistribution(
        statusPlaceholderId: String,
        scheduledAt: Long?,
        state: String,
        visibility: String,
        needsUpdate: Boolean,
        err: Error,
        timestamp: Timestamp,
    ) {
        withContext(Dispatchers.IO) {
            db.withTransaction {
                // enumValueOf throws IllegalArgumentException unless the string exactly matches a
                // constant name, and that aborts the transaction. A missing row writes nothing.
                // canonicalName is null for anonymous and local error classes.
                statusPlaceholderDao.insertOrUpdate(
                    statusPlaceholderDao.getById(statusPlaceholderId)?.asStatusPlaceholderEntity()?.copy(
                        scheduledAt = scheduledAt,
                        state = enumValueOf<StatusPlaceholderEntityState>(state),
                        visibility = enumValueOf<TruthStatusVisibility>(visibility),
                        errorNeedsUpdate = needsUpdate,
                        errorMsg = err.message,
                        errorType = err::class.java.canonicalName,
                        errorTimestamp = err.timeStampMs,
                        updateTimestamp = timestamp.millis,
                        errorMediaType = err.mediaType,
                        errorMediaId = err.niceLocalId,
                    ) ?: return@withTransaction
                )
            }
        }
    }

    /**
     * Dimensions and duration start at 0 until a later update fills them in.
     */
    suspend fun createMediaPlaceholder(mediaPlaceholderId: String, statusPlaceholderId: String, type: TruthMediaType, uri: String) {
        withContext(Dispatchers.IO) {
            mediaPlaceholderDao.insertOrUpdate(
                MediaPlaceholderEntity(
                    id = mediaPlaceholderId,
                    placeholderId = statusPlaceholderId,
                    state = MediaPlaceholderEntityState.PlaceholderCreated,
                    mediaType = type,
                    compressedUri = null,
                    previewUri = null,
                    uri = uri,
                    compressionRatio = null,
                    thumbnailProcessingTimestamp = null,
                    originalPath = null,
                    width = 0f,
                    height = 0f,
                    durationMs = 0
                )
            )
        }
    }

    suspend fun deleteCompletedStatusPlaceholders() {
        withContext(Dispatchers.IO) {
            val completedPlaceholders = statusPlaceholderDao.getAllCompleted()

            // Each placeholder is deleted on its own, so a failure partway leaves the earlier ones
            // already deleted.
            completedPlaceholders.forEach { placeholderId ->
                deleteStatusPlaceholder(placeholderId)
            }
        }
    }

    suspend fun deleteCompletedStatusPlaceholdersOfUser(userId: String) {
        withContext(Dispatchers.IO) {
            val completedPlaceholders = statusPlaceholderDao.getAllCompletedOfUser(userId)

            completedPlaceholders.forEach { placeholderId ->
                deleteStatusPlaceholder(placeholderId)
            }
        }
    }

    suspend fun deleteMediaPlaceholder(placeholderId: String) {
        withContext(Dispatchers.IO) {
            // The row is read before it is deleted so that its URIs are still known. A failed read
            // gives null URIs instead of stopping the delete.
            val mediaPlaceholder = runCatching { mediaPlaceholderDao.getById(placeholderId) }.getOrNull()
            mediaPlaceholderDao.deleteById(placeholderId)
            updateMediaPlaceholderUris(placeholderId, mediaPlaceholder?.compressedUri, mediaPlaceholder?.previewUri)
        }
    }

    suspend fun deleteStatusPlaceholder(statusPlaceholderId: String) {
        withContext(Dispatchers.IO) {
            // The status row is removed first. Media URI cleanup and worker cancellation follow
            // outside any transaction.
            statusPlaceholderDao.deleteById(statusPlaceholderId)
            clearStatusPlaceholderState(statusPlaceholderId)
        }
    }

    suspend fun draftsCount(userId: String): Long {
        return withContext(Dispatchers.IO) {
            statusPlaceholderDao.draftsCount(userId)
        }
    }

    suspend fun getAllStatusPlaceholderIds(userId: String): List<String> {
        return withContext(Dispatchers.IO) {
            statusPlaceholderDao.getAll(userId)
        }
    }

    suspend fun getFailedUploads(userId: String): Map<String, List<String>> {
        return withContext(Dispatchers.IO) {
            statusPlaceholderDao.getFailedUploads(userId)
        }
    }

    suspend fun getMediaPlaceholderById(placeholderId: String): MediaPlaceholderEntity {
        return withContext(Dispatchers.IO) {
            mediaPlaceholderDao.getById(placeholderId)
        }
    }

    suspend fun getStatusPlaceholder(statusPlaceholderId: String): StatusPlaceholder? {
        return withContext(Dispatchers.IO) {
            statusPlaceholderDao.getById(statusPlaceholderId)?.statusWithRelationsToStatus()
        }
    }

    suspend fun updateMediaPlaceholder(placeholderUpdate: PlaceholderUpdate) {
        withContext(Dispatchers.IO) {
            mediaPlaceholderDao.update(placeholderUpdate)
        }
    }

    fun observeMediaPlaceholder(mediaPlaceholderId: String): Flow<MediaPlaceholderEntity?> {
        return mediaPlaceholderDao.observeById(mediaPlaceholderId).map { it?.asMediaPlaceholderEntity() }.flowOn(
            Dispatchers.IO
        )
    }

    fun observeStatusPlaceholder(statusPlaceholderId: String): Flow<StatusPlaceholder?> {
        return statusPlaceholderDao.observeById(statusPlaceholderId).map { it?.statusWithRelationsToStatus() }
            .flowOn(Dispatchers.IO)
    }

    suspend fun scheduledPlaceholdersCount(userId: String): Long {
        return withContext(Dispatchers.IO) {
            statusPlaceholderDao.scheduledCount(userId)
        }
    }
}
