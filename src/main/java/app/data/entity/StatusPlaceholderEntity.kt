/*
 * Holds one stored record of a status being composed, with a required id, owner, revision, publish
 * flag and update time, and every content, reply, scheduling and option field nullable.
 */
package app.data.entity

import org.joda.time.DateTime
import com.torletor.core.common.error.Error
import com.torletor.core.data.models.StatusVisibility

/**
 * As a data class, equality and copy cover all twenty-one properties, so records differing only in
 * lastUpdated are unequal.
 */
data class StatusPlaceholderEntity(
    val id: String,
    val userId: String,
    val revision: Long,
    val editingStatusId: String?,
    val title: String?,
    val text: String?,
    val inReplyToId: String?,
    val quoteId: String?,
    val groupId: String?,
    val visibility: StatusVisibility?,
    val shareGroupTruthToFeed: Boolean?,
    val sensitive: Boolean?,
    val scheduledAt: DateTime?,
    val contentType: String?,
    val spoilerText: String?,
    val hidePredictionPositions: Boolean?,
    val statusId: String?,
    val errors: Error?,
    val published: Boolean,
    val uri: String?,
    val lastUpdated: DateTime,
)
