/*
 * Writes a status placeholder's distribution outcome through statusPlaceholderDao and, only when a
 * revision is supplied, stores that revision with a second, separate DAO call.
 */
package app.data.datasource

import com.torletor.core.common.error.Error
import org.joda.time.DateTime as Timestamp

suspend fun PlaceholdersLocalDataSource.updateStatusPlaceholderDistribution(
    placeholderId: String,
    accountId: String,
    status: String,
    multi: Boolean,
    error: Error?,
    nextRetryAt: Timestamp?,
    revision: Long?,
) {
    // A null nextRetryAt becomes Timestamp(), the current time, so the distribution row always
    // gets a retry time.
    statusPlaceholderDao.updateDistribution(
        placeholderId = placeholderId,
        accountId = accountId,
        status = status,
        multi = multi,
        error = error,
        nextRetryAt = nextRetryAt ?: Timestamp(),
    )
    // A null revision leaves the stored revision as it was.
    if (revision != null) {
        statusPlaceholderDao.updateRevision(
            placeholderId = placeholderId,
            revision = revision,
        )
    }
}
