/*
 * Stores poll rows via UpsertDao and deletes every poll belonging to one status placeholder.
 */
package dao

import androidx.room.Dao
import androidx.room.Query
import app.data.entity.PollEntity

@Dao
interface PlaceholderMediaDao : UpsertDao<PollEntity> {

    @Query("DELETE FROM polls WHERE status_placeholder_id = :id")
    suspend fun deleteByStatusPlaceholderId(id: String)
}
