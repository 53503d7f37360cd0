/*
 * Merges one network status placeholder into the local placeholder, poll and media tables, and
 * returns the media rows it deleted. The stored revision is checked first and can stop the whole
 * merge early. After that the status row is written in full or has only its revision bumped.
 * Distribution fields, the poll and each attachment are then written in turn. The last step lists
 * stored media whose ids are not among the incoming ones, deletes them and hands them back to the
 * caller.
 */
package app.data.datasource

import app.data.entity.MediaPlaceholderEntity
import app.mapping.toMediaPlaceholderEntity
import app.mapping.toPollEntity
import app.mapping.toStatusEntity
import com.torletor.core.common.error.ApiError
import com.torletor.app.data.room.entities.MediaPlaceholderEntityState
import com.torletor.core.data.models.network.NetworkMediaAttachmentState
import com.torletor.core.data.models.network.NetworkStatusPlaceholder
import org.joda.time.DateTime

/*
Body of the removedMedia block in PlaceholdersLocalDataSource::updateOrInsertStatusPlaceholder
 */
internal suspend fun removedMediaCoroutine(
    dataSource: PlaceholdersLocalDataSource,
    placeholder: NetworkStatusPlaceholder,
    requireRevision: Boolean,
    updateOnly: Boolean,
    userId: String,
): List<MediaPlaceholderEntity> {
    val dao =
        dataSource.statusPlaceholderDao
    val existingRevision = dao.getRevisionById(placeholder.id)
    // When a revision is required but no stored row exists, nothing is written and the result is
    // an empty list.
    if (requireRevision && existingRevision == null) {
        return emptyList()
    }
    if (existingRevision != null) {
        val newRevision = placeholder.revision
        // Only a strictly older revision is rejected: with stored revision 5, an incoming 4
        // returns early, while 5 or 6 continues.
        if (newRevision < existingRevision) {
            return emptyList()
        }
    }
    // A missing row is always inserted whole; an existing row under updateOnly keeps its local
    // content and only takes the new revision.
    if (!updateOnly || existingRevision == null) {
        dataSource.statusPlaceholderDao.insertOrUpdate(
            placeholder.toStatusEntity(
                userId
            )
        )
    } else {
        dao.updateRevision(placeholder.id, placeholder.revision)
    }

    // Runs in every branch; only the first network error is stored, and a missing updatedAt falls
    // back to the current time.
    dao.updateDistribution(
        id = placeholder.id,
        uri = placeholder.uri,
        statusId = placeholder.statusId,
        published = placeholder.published,
        errors = placeholder.errors?.errors?.firstOrNull(),
        updatedAt = placeholder.updatedAt ?: DateTime(),
    )

    val draft = placeholder.draft
    // A draft without a poll removes any stored poll for this placeholder.
    if (draft?.poll != null) {
        dataSource.pollDao.insertOrUpdate(
            draft.poll.toPollEntity(
                placeholder.id
            )
        )
    } else {
        dataSource.pollDao.deleteByStatusPlaceholderId(placeholder.id)
    }

    val currentMedia = placeholder.mediaAttachments ?: emptyList()
    val incomingIdSet = currentMedia.map { it.id }
    if (currentMedia.isNotEmpty()) {
        // Looks up each incoming id once to split the attachments into stored and new ones.
        val existingIds = currentMedia.mapNotNull { dataSource.mediaPlaceholderDao.getById(it.id)?.id }.toSet()
        for (media in currentMedia) {
            // Known media is updated in place; unknown media is inserted whole
            if (media.id in existingIds) {
                // Under updateOnly the local description wins over the network one.
                if (!updateOnly) {
                    dataSource.mediaPlaceholderDao.updateDescription(media.id, media.description)
                }
                val mediaError = placeholder.mediaErrors?.find {it.id == media.id}
                // With no matching media error, stored errors are reset to an empty list.
                dataSource.mediaPlaceholderDao.updateErrors(media.id, mediaError?.error ?: ApiError.TruthErrors(emptyList()))
                when (media.state) {
                    NetworkMediaAttachmentState.Complete -> {
                        dataSource.mediaPlaceholderDao.updateState(
                            media.id,
                            MediaPlaceholderEntityState.UploadCompleted
                        )
                    }

                    NetworkMediaAttachmentState.Failed -> {
                        dataSource.mediaPlaceholderDao.updateState(
                            media.id,
                            MediaPlaceholderEntityState.Failed
                        )
                    }

                    // Unknown and Queued leave the stored upload state unchanged.
                    NetworkMediaAttachmentState.Unknown, NetworkMediaAttachmentState.Queued -> {
                    }
                }
            } else {
                dataSource.mediaPlaceholderDao.insertOrUpdate(
                    media.toMediaPlaceholderEntity(
                        placeholder.id,
                        placeholder.mediaErrors
                    )
                )
            }
        }
    }
    // Null or empty attachments give an empty id list, so the query is not narrowed by any
    // incoming id.
    val removedMedia =
        dataSource.mediaPlaceholderDao.getAllNotIn(placeholder.id, incomingIdSet)
    val removedMediaIds = removedMedia.map { it.id }
    dataSource.mediaPlaceholderDao.deleteByIds(removedMediaIds)
    return removedMedia
}
