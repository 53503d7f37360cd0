/*
 * Implements the poll DAO on Room, storing PollEntity rows in the poll_placeholder table. An
 * insert adapter and an update adapter bind each entity's fields to positional parameters. Options
 * are written as JSON text through the TruthRenneNix converter, and multiple is written as 1, 0 or
 * NULL. Each write runs through performSuspending on a writable connection inside a transaction.
 * insertOrUpdate runs the interface's default implementation inside one transaction, so all of its
 * steps commit or roll back together.
 */
package com.torletor.app.data.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.rennenix.TruthRenneNix
import dao.PlaceholderMediaDao as PollDao
import app.data.entity.PollEntity
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName")
public class PollDao_Impl(
  __db: RoomDatabase,
) : PollDao {
  private val __db: RoomDatabase

  /**
   * Resolved on first use from the converters registered on the database; throws if no
   * TruthRenneNix instance is registered.
   */
  private val __converters by lazy {
  	// Because the lookup is lazy, a database without this converter registered builds the DAO fine
  	// and only fails when the first row with options is bound.
  	__db.getTypeConverter(klass = TruthRenneNix::class)
      ?: error("Required value was null.")
  }

  /**
   * INSERT OR IGNORE makes SQLite skip, without error, any row that breaks a uniqueness
   * constraint, so an existing row is left unchanged rather than replaced.
   */
  private val __insertAdapterOfPollEntity: EntityInsertAdapter<PollEntity>

  /**
   * UPDATE OR ABORT throws on a constraint conflict, and that exception leaves the surrounding
   * write transaction.
   */
  private val __updateAdapterOfPollEntity: EntityDeleteOrUpdateAdapter<PollEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfPollEntity = object : EntityInsertAdapter<PollEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `poll_placeholder` (`status_id`,`options`,`expires_in`,`multiple`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PollEntity) {
        statement.bindText(1, entity.placeholderId)
        statement.bindText(2, __converters::stringListToJson.invoke(entity.options))
        statement.bindLong(3, entity.expiresIn.toLong())
        // Maps true to 1 and false to 0; a null multiple becomes SQL NULL in parameter 4 rather
        // than a default.
        val _tmp: Int? = entity.multiple?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmp.toLong())
        }
      }
    }
    this.__updateAdapterOfPollEntity = object : EntityDeleteOrUpdateAdapter<PollEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `poll_placeholder` SET `status_id` = ?,`options` = ?,`expires_in` = ?,`multiple` = ? WHERE `status_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PollEntity) {
        statement.bindText(1, entity.placeholderId)
        statement.bindText(2, __converters::stringListToJson.invoke(entity.options))
        statement.bindLong(3, entity.expiresIn.toLong())
        val _tmp: Int? = entity.multiple?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmp.toLong())
        }
        // Parameter 5 feeds the WHERE clause with the same placeholderId as parameter 1, so a row
        // is found by its current status_id and its key never changes.
        statement.bindText(5, entity.placeholderId)
      }
    }
  }

  public override suspend fun insertOrIgnore(vararg poll: PollEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPollEntity.insert(_connection, poll)
  }

  public override suspend fun insertOrUpdate(vararg poll: PollEntity): Unit = performInTransactionSuspending(__db) {
    super@PollDao_Impl.insertOrUpdate(*poll)
  }

  public override suspend fun update(vararg poll: PollEntity): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    // handleMultiple adds up the rows changed for all entities; for example, with two entities
    // where only one matches a stored row, the result is 1.
    _result += __updateAdapterOfPollEntity.handleMultiple(_connection, poll)
    _result
  }

  public override suspend fun deleteByStatusPlaceholderId(statusId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM poll_placeholder WHERE status_id = ?"
    // use closes the prepared statement even if step throws; a statusId with no matching row
    // deletes nothing and does not fail.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, statusId)
      _stmt.step()
    }
  }

  public companion object {
    /**
     * Lists the converter class this DAO needs, so the database can check that it is registered.
     */
    public fun getConverterTypes(): List<KClass<*>> = listOf(TruthRenneNix::class)
  }
}
