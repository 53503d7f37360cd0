/*
 * Keeps status placeholders and their media placeholders in a Room database and exposes them as
 * domain models. Every suspend method moves to Dispatchers.IO before calling a DAO. Each observe
 * method wraps a DAO flow in a mapping flow and uses flowOn so the query and mapping run on IO.
 * Writes that span several tables go through db.withTransaction. Stopping uploads and releasing
 * files comes after the rows are changed, through helper objects that receive this instance.
 */
package app.data.datasource

import android.content.ContentResolver
import android.content.Context
import androidx.room.withTransaction
import com.torletor.app.data.room.TruthLocalDatabase
import com.torletor.app.data.room.entities.MediaPlaceholderEntityState
import app.data.entity.StatusPlaceholderEntity
import com.torletor.core.data.models.TruthMediaType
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
import kotlinx.coroutines.withContext
import app.support2.Logger
import app.mapping.statusWithRelationsToStatus
import app.chat.model.MediaPlaceholder
import app.chat.model.NewStatusContent
import app.chat.model.StatusPlaceholder
import workmanager.StatusWorkerManager

/**
 * The dependencies are internal rather than private so that helpers handed this instance can reach
 * them. Examples are removedMediaCoroutine, statusPlaceholderContentCoroutine and the Stop* upload
 * objects; only db stays private.
 */
class PlaceholdersLocalDataSource @Inject constructor(
    @ApplicationContext internal val appContext: Context,
    private val db: TruthLocalDatabase,
    internal val statusPlaceholderDao: StatusDraftDao,
    internal val mediaPlaceholderDao: MediaPlaceholderDao,
    internal val pollDao: PlaceholderMediaDao,
    internal val logger: Logger,
    internal val statusWorkerManager: StatusWorkerManager,
    internal val contentResolver: ContentResolver,
) {
    /**
     * flowOn affects only the upstream, so collectors receive lists on their own dispatcher while
     * the query runs on IO.
     */
    fun observeScheduled(userId: String): Flow<List<StatusPlaceholder>> {
        return DraftsFlow(statusPlaceholderDao.observeScheduled(userId))
            .flowOn(Dispatchers.IO)
    }

    /**
     * Published placeholders are mapped by PublishedStatusFlow, not by the DraftsFlow wrapper the
     * other two list queries use.
     */
    fun observePublished(userId: String): Flow<List<StatusPlaceholder>> {
        return PublishedStatusFlow(statusPlaceholderDao.observePublished(userId))
            .flowOn(Dispatchers.IO)
    }

    fun observeDrafts(userId: String): Flow<List<StatusPlaceholder>> {
        return DraftsFlow(statusPlaceholderDao.observeDrafts(userId))
            .flowOn(Dispatchers.IO)
    }

    /**
     * Writes a placeholder the server answered with (its content, poll and media) into the store.
     * A stored revision newer than the answer's wins. Media the answer no longer lists is removed
     * locally and its upload stopped.
     */
    suspend fun updateOrInsertStatusPlaceholder(
        userId: String,
        statusPlaceholder: NetworkStatusPlaceholder,
        requireRevision: Boolean = false,
        updateOnly: Boolean = false,
    ) {
        withContext(Dispatchers.IO) {
            // The list returned by removedMediaCoroutine becomes the transaction's result. If the
            // block throws, nothing is committed and the loop below never runs.
            val removedMedia = db.withTransaction {
                removedMediaCoroutine(this@PlaceholdersLocalDataSource, statusPlaceholder, requireRevision, updateOnly, userId)
            }
            // Files and workers of removed media are released after the transaction commits.
            removedMedia.forEach { media ->
                runCatching {
                    // Each stop runs in its own runCatching, so one failing item neither skips the
                    // rest nor fails the whole update. Null URIs are passed as empty strings.
                    StopMediaPlaceholderUpload(media.id, media.inputUri.orEmpty(), media.compressedUri.orEmpty(), this@PlaceholdersLocalDataSource).execute()
                }
            }
        }
    }

    suspend fun updateStatusPlaceholderContent(statusPlaceholderId: String, newStatusContent: NewStatusContent) {
        withContext(Dispatchers.IO) {
            // The content change is applied inside one transaction, so a failure partway through
            // leaves the stored placeholder as it was.
            db.withTransaction {
                statusPlaceholderContentCoroutine(this@PlaceholdersLocalDataSource, statusPlaceholderId, newStatusContent)
            }
        }
    }

    /**
     * Inserts an empty local placeholder row for userId, so that media can hang off it before
     * the server has answered with its content.
     */
    suspend fun insertStatusPlaceholder(entity: StatusPlaceholderEntity) {
        withContext(Dispatchers.IO) {
            // insertOrIgnore is used, not an upsert, so this call does not replace an existing row
            // through an update path.
            statusPlaceholderDao.insertOrIgnore(entity)
        }
    }

    /**
     * Dimensions and duration are not stored; the input URI is the picked content.
     */
    suspend fun createMediaPlaceholder(mediaPlaceholderId: String, statusPlaceholderId: String, type: TruthMediaType, uri: String) {
        withContext(Dispatchers.IO) {
            // The row starts in PlaceholderCreated with both progress values at 0f and zero upload
            // attempts. Every URI except inputUri is null, and so are errors and description.
            mediaPlaceholderDao.insertOrUpdate(
                MediaPlaceholderEntity(
                    id = mediaPlaceholderId,
                    placeholderId = statusPlaceholderId,
                    state = MediaPlaceholderEntityState.PlaceholderCreated,
                    type = type,
                    errors = null,
                    description = null,
                    inputUri = uri,
                    compressedUri = null,
                    previewUri = null,
                    remoteUri = null,
                    compressionProgress = 0f,
                    uploadProgress = 0f,
                    uploadAttempts = 0,
                )
            )
        }
    }

    suspend fun deleteCompletedStatusPlaceholders() {
        withContext(Dispatchers.IO) {
            // Each id is deleted through deleteStatusPlaceholder, one by one with no shared
            // transaction. If one delete throws, the ids before it stay deleted and the ids after
            // it are left untouched.
            val completedPlaceholders = statusPlaceholderDao.getAllCompleted()

            completedPlaceholders.forEach { placeholderId ->
                deleteStatusPlaceholder(placeholderId)
            }
        }
    }

    suspend fun deleteCompletedStatusPlaceholdersOfUser(userId: String) {
        withContext(Dispatchers.IO) {
            // This is the same sequence as deleteCompletedStatusPlaceholders, limited to the ids
            // returned for userId.
            val completedPlaceholders = statusPlaceholderDao.getAllCompletedOfUser(userId)

            completedPlaceholders.forEach { placeholderId ->
                deleteStatusPlaceholder(placeholderId)
            }
        }
    }

    suspend fun deleteMediaPlaceholder(placeholderId: String) {
        withContext(Dispatchers.IO) {
            // The row is read before it is deleted so its input and compressed URIs are still
            // known for cleanup. If the read fails or finds nothing, the stop runs with empty URIs
            // and only the id.
            val mediaPlaceholder = runCatching { mediaPlaceholderDao.getById(placeholderId) }.getOrNull()
            mediaPlaceholderDao.deleteById(placeholderId)
            StopMediaPlaceholderUpload(placeholderId, mediaPlaceholder?.inputUri.orEmpty(), mediaPlaceholder?.compressedUri.orEmpty(), this@PlaceholdersLocalDataSource).execute()
        }
    }

    suspend fun deleteStatusPlaceholder(statusPlaceholderId: String) {
        withContext(Dispatchers.IO) {
            // The status row is removed first (its media and poll rows go with it). Worker
            // cancellation and file cleanup follow outside any transaction.
            statusPlaceholderDao.deleteById(statusPlaceholderId)
            // The stop helper gets only the status id because the row is already gone, so it
            // cannot read URIs from this instance's status row.
            StopStatusPlaceholderUploads(statusPlaceholderId, this@PlaceholdersLocalDataSource).execute()
        }
    }

    suspend fun draftsCount(userId: String): Long {
        return withContext(Dispatchers.IO) {
            // The count comes straight from the DAO query for userId; no rows give 0.
            statusPlaceholderDao.draftsCount(userId)
        }
    }

    suspend fun getAllStatusPlaceholderIds(userId: String): List<String> {
        return withContext(Dispatchers.IO) {
            statusPlaceholderDao.getAll(userId)
        }
    }

    suspend fun getMediaPlaceholderById(placeholderId: String): MediaPlaceholderEntity {
        return withContext(Dispatchers.IO) {
            // A missing row makes checkNotNull throw IllegalStateException, which the caller
            // receives instead of a null.
            checkNotNull(mediaPlaceholderDao.getById(placeholderId))
        }
    }

    suspend fun getStatusPlaceholder(statusPlaceholderId: String): StatusPlaceholder? {
        return withContext(Dispatchers.IO) {
            // A missing row gives null; otherwise the row with its relations is converted to a
            // StatusPlaceholder.
            statusPlaceholderDao.getById(statusPlaceholderId)?.statusWithRelationsToStatus()
        }
    }

    suspend fun updateMediaPlaceholder(placeholderUpdate: PlaceholderUpdate) {
        withContext(Dispatchers.IO) {
            // The PlaceholderUpdate is passed to the DAO as is. No transaction is opened and no
            // upload is started or stopped here.
            mediaPlaceholderDao.update(placeholderUpdate)
        }
    }

    fun observeMediaPlaceholder(mediaPlaceholderId: String): Flow<MediaPlaceholder?> {
        // MediaPlaceholderFlow maps the DAO flow for this id into nullable MediaPlaceholder
        // values, running upstream on IO.
        return MediaPlaceholderFlow(mediaPlaceholderDao.observeById(mediaPlaceholderId)).flowOn(
            Dispatchers.IO
        )
    }

    fun observeStatusPlaceholder(statusPlaceholderId: String): Flow<StatusPlaceholder?> {
        // StatusPlaceholderFlow maps the DAO flow for this id into nullable StatusPlaceholder
        // values, running upstream on IO.
        return StatusPlaceholderFlow(statusPlaceholderDao.observeById(statusPlaceholderId))
            .flowOn(Dispatchers.IO)
    }

    suspend fun scheduledPlaceholdersCount(userId: String): Long {
        return withContext(Dispatchers.IO) {
            // The scheduled count for userId comes from its own DAO query, not from the size of
            // the observeScheduled list.
            statusPlaceholderDao.scheduledCount(userId)
        }
    }
}
