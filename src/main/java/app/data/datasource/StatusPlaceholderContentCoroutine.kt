/*
 * Saves locally edited composer content into an existing status placeholder. Content columns are
 * overwritten and stamped with the current time. The poll row is then replaced or removed, and
 * media descriptions are updated by id.
 */
package app.data.datasource

import app.data.entity.PollEntity
import org.joda.time.DateTime
import app.chat.model.NewStatusContent

/*
Body of the block in PlaceholdersLocalDataSource::updateStatusPlaceholderContent
 */
internal suspend fun statusPlaceholderContentCoroutine(
    dataSource: PlaceholdersLocalDataSource,
    placeholderId: String,
    content: NewStatusContent,
) {
    val dao = dataSource.statusPlaceholderDao
    dao.updateContent(
        id = placeholderId,
        editingStatusId = content.editingStatusId,
        text = content.text,
        title = content.title,
        inReplyToId = content.inReplyToId,
        quoteId = content.quoteId,
        groupId = content.groupId,
        shareGroupTruthToFeed = content.shareGroupTruthToFeed,
        visibility = content.visibility,
        scheduledAt = content.scheduledAt,
        hidePredictionPositions = content.hidePredictionPositions,
        updatedAt = DateTime(),
    )
    // A null poll deletes the stored one, so clearing the poll in the editor removes it locally.
    val poll = content.poll
    if (poll != null) {
        dataSource.pollDao.insertOrUpdate(
            PollEntity(
                placeholderId = placeholderId,
                options = poll.options,
                expiresIn = poll.expiresIn,
                multiple = poll.multiple,
            )
        )
    } else {
        dataSource.pollDao.deleteByStatusPlaceholderId(placeholderId)
    }
    // Keys and descriptions are turned into strings, and a null description is passed as null.
    content.mediaDescriptions.forEach { (id, description) ->
        dataSource.mediaPlaceholderDao.updateDescription(id.toString(), description?.toString())
    }
}
