package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface UpsertDao<T> {

    /**
     * IGNORE leaves a row that already exists untouched, so insertOrUpdate relies on the update
     * step to refresh those rows.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOrIgnore(vararg entities: T)

    @Update
    suspend fun update(vararg entities: T): Int

    // Updates the rows that already exist, then inserts the ones that are still missing
    @Transaction
    suspend fun insertOrUpdate(vararg entities: T) {
        update(*entities)
        insertOrIgnore(*entities)
    }
}
