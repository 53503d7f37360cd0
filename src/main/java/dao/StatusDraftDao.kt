/*
 * Queries and updates status_placeholders rows per user: drafts, published and scheduled lists as
 * Flows, their counts, id lookups and multi-column updates. An empty string, not NULL, marks an
 * unset editing_status_id, status_id or scheduled_at, and the list and count queries split rows on
 * that.
 */
package dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import app.data.entity.StatusPlaceholderEntity
import com.torletor.core.common.error.Error
import com.torletor.core.data.models.StatusVisibility
import org.joda.time.DateTime
import kotlinx.coroutines.flow.Flow
import app.data.entity.StatusPlaceholderWithRelations

@Dao
interface StatusDraftDao: UpsertDao<StatusPlaceholderEntity> {

    /**
     * The transaction makes Room read the parent row and its related rows from the same database
     * state.
     */
    @Transaction
    @Query("SELECT * FROM status_placeholders WHERE id = :id")
    suspend fun getById(id: String): StatusPlaceholderWithRelations?

    @Query("SELECT revision FROM status_placeholders WHERE id = :id")
    suspend fun getRevisionById(id: String): Long?

    @Query("UPDATE status_placeholders SET revision = :revision WHERE id = :id")
    suspend fun updateRevision(id: String, revision: Long)

    /**
     * Drafts have neither an editing status nor a schedule, newest update first; a NULL in either
     * column fails the = '' test, so such a row is left out.
     */
    @Query("SELECT * FROM status_placeholders WHERE user_id = :userId AND editing_status_id = '' AND scheduled_at = '' ORDER BY updated_at DESC")
    fun observeDrafts(userId: String): Flow<List<StatusPlaceholderWithRelations>>

    /**
     * Only status_id is checked, so a row with a status id and no schedule or editing id also
     * matches observeDrafts.
     */
    @Query("SELECT * FROM status_placeholders WHERE user_id = :userId AND status_id != '' ORDER BY updated_at DESC")
    fun observePublished(userId: String): Flow<List<StatusPlaceholderWithRelations>>

    /**
     * Ordered by scheduled_at as stored, latest first.
     */
    @Query("SELECT * FROM status_placeholders WHERE user_id = :userId AND scheduled_at != '' ORDER BY scheduled_at DESC")
    fun observeScheduled(userId: String): Flow<List<StatusPlaceholderWithRelations>>

    @Query("DELETE FROM status_placeholders WHERE id = :id")
    suspend fun deleteById(id: String)

    /**
     * Every listed column is written, so callers must pass current values for fields they do not
     * mean to change; an unknown id updates nothing.
     */
    @Query("UPDATE status_placeholders SET " +
            "editing_status_id = :editingStatusId, text = :text, title = :title, " +
            "in_reply_to_id = :inReplyToId, quote_id = :quoteId, group_id = :groupId, " +
            "share_group_truth_to_feed = :shareGroupTruthToFeed, visibility = :visibility, " +
            "scheduled_at = :scheduledAt, hide_prediction_positions = :hidePredictionPositions, " +
            "updated_at = :updatedAt " +
            "WHERE id = :id")
    suspend fun updateContent(
        id: String,
        editingStatusId: String?,
        text: String?,
        title: String?,
        inReplyToId: String?,
        quoteId: String?,
        groupId: String?,
        shareGroupTruthToFeed: Boolean?,
        visibility: StatusVisibility?,
        scheduledAt: DateTime?,
        hidePredictionPositions: Boolean?,
        updatedAt: DateTime?
    )

    @Query("SELECT id FROM status_placeholders WHERE user_id = :userId")
    suspend fun getAll(userId: String): List<String>

    @Query("SELECT id FROM status_placeholders WHERE user_id = :userId AND status_id != ''")
    suspend fun getAllCompletedOfUser(userId: String): List<String>

    /**
     * Unlike getAllCompletedOfUser, this spans all users.
     */
    @Query("SELECT id FROM status_placeholders WHERE status_id != ''")
    suspend fun getAllCompleted(): List<String>

    @Query("SELECT * FROM status_placeholders WHERE id = :id")
    fun observeById(id: String): Flow<StatusPlaceholderWithRelations?>

    @Query("SELECT id FROM status_placeholders WHERE status_id = '' AND user_id = :userId")
    fun getFailedUploads(userId: String): Map<String, List<String>>

    /**
     * Writes the distribution outcome, status id, errors and timestamp in one statement; a
     * non-empty statusId makes the row match observePublished.
     */
    @Query("UPDATE status_placeholders SET distribution_uri = :uri, status_id = :statusId, distribution_published = :published, errors = :errors, updated_at = :updatedAt WHERE id = :id")
    suspend fun updateDistribution(
        id: String,
        uri: String?,
        statusId: String?,
        published: Boolean,
        errors: Error?,
        updatedAt: DateTime?
    )

    /**
     * Uses the same filter as observeDrafts, so it equals that list's size at the same moment.
     */
    @Query("SELECT COUNT(*) FROM status_placeholders WHERE user_id = :userId AND editing_status_id = '' AND scheduled_at = ''")
    suspend fun draftsCount(userId: String): Long

    /**
     * Uses the same filter as observeScheduled.
     */
    @Query("SELECT COUNT(*) FROM status_placeholders WHERE user_id = :userId AND scheduled_at != ''")
    suspend fun scheduledCount(userId: String): Long
}
