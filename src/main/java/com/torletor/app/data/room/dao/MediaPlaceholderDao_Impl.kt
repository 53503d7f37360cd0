/*
 * Implements MediaPlaceholderDao for the media_placeholder table using Room's SQLite statement
 * API. Whole rows are written by the insert and update adapters, which share one binder, and are
 * read back by one row reader in column order. A TruthRenneNix converter, taken lazily from the
 * database, turns the media type and errors to and from text. Single-column updates and deletes go
 * through one helper that binds a value and then the id. The IN-list queries build as many
 * placeholders as there are ids. insertOrUpdate and the PlaceholderUpdate overload run the
 * interface's default bodies inside a transaction.
 */
package com.torletor.app.`data`.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.`data`.datasource.PlaceholderUpdate
import app.`data`.entity.MediaPlaceholderEntity
import app.rennenix.TruthRenneNix
import com.torletor.app.`data`.room.entities.MediaPlaceholderEntityState
import com.torletor.core.common.error.ApiError
import dao.MediaPlaceholderDao
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO over media_placeholder. Every value reaches SQLite as a bound parameter.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
public class MediaPlaceholderDao_Impl(
  __db: RoomDatabase,
) : MediaPlaceholderDao {
  private val __db: RoomDatabase = __db

  /**
   * The converter is fetched on first use rather than in the constructor. checkNotNull fails at
   * that point if the database has no TruthRenneNix converter registered.
   */
  private val __converters: Lazy<TruthRenneNix> = lazy {
    checkNotNull(__db.getTypeConverter(TruthRenneNix::class))
  }

  private val __insertAdapterOfMediaPlaceholderEntity: EntityInsertAdapter<MediaPlaceholderEntity> =
      object : EntityInsertAdapter<MediaPlaceholderEntity>() {
    // OR IGNORE skips a row that breaks a constraint instead of failing the whole insert.
    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `media_placeholder` (`id`,`status_id`,`state`,`media_type`,`errors`,`description`,`inputUri`,`file_compressed_uri`,`preview_uri`,`file_remote_url`,`compressionProgress`,`uploadProgress`,`upload_attempts`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: MediaPlaceholderEntity) {
      __bindEntity(statement, entity)
    }
  }

  private val __updateAdapterOfMediaPlaceholderEntity: EntityDeleteOrUpdateAdapter<MediaPlaceholderEntity> =
      object : EntityDeleteOrUpdateAdapter<MediaPlaceholderEntity>() {
    // OR ABORT stops this statement on a constraint conflict. id is also in the SET list but gets
    // the same value as the WHERE key, so this update leaves the key unchanged.
    override fun createQuery(): String =
        "UPDATE OR ABORT `media_placeholder` SET `id` = ?,`status_id` = ?,`state` = ?,`media_type` = ?,`errors` = ?,`description` = ?,`inputUri` = ?,`file_compressed_uri` = ?,`preview_uri` = ?,`file_remote_url` = ?,`compressionProgress` = ?,`uploadProgress` = ?,`upload_attempts` = ? WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: MediaPlaceholderEntity) {
      __bindEntity(statement, entity)
      // The WHERE key is bound from the same id as the first column.
      statement.bindText(14, entity.id)
    }
  }

  /**
   * bindText takes only non-null strings, so a null value is bound as SQL NULL instead.
   */
  private fun __bindNullableText(statement: SQLiteStatement, index: Int, value: String?) {
    if (value == null) {
      statement.bindNull(index)
    } else {
      statement.bindText(index, value)
    }
  }

  /**
   * Binds parameters 1 to 13 in the column order shared by the INSERT and UPDATE queries. Changing
   * either query's column list means changing this order too.
   */
  private fun __bindEntity(statement: SQLiteStatement, entity: MediaPlaceholderEntity) {
    statement.bindText(1, entity.id)
    __bindNullableText(statement, 2, entity.placeholderId)
    // The state is stored by enum name and read back with valueOf, so renaming an entry makes
    // older rows fail to read.
    __bindNullableText(statement, 3, entity.state?.name)
    // The media type is bound as non-null text, unlike the nullable columns around it.
    statement.bindText(4, __converters.value.mediaTypeToString(entity.type))
    __bindNullableText(statement, 5, __converters.value.truthErrorsToJson(entity.errors))
    __bindNullableText(statement, 6, entity.description)
    __bindNullableText(statement, 7, entity.inputUri)
    __bindNullableText(statement, 8, entity.compressedUri)
    __bindNullableText(statement, 9, entity.previewUri)
    __bindNullableText(statement, 10, entity.remoteUri)
    // Float progress values are widened to double for binding and narrowed back to float on read.
    statement.bindDouble(11, entity.compressionProgress.toDouble())
    statement.bindDouble(12, entity.uploadProgress.toDouble())
    statement.bindLong(13, entity.uploadAttempts.toLong())
  }

  // Reads one row of the full column list in table order.
  private fun __readEntity(_stmt: SQLiteStatement): MediaPlaceholderEntity {
    // This reader maps SQL NULL to Kotlin null. Read indices are 0-based, while the bind indices
    // above are 1-based.
    fun text(index: Int): String? = if (_stmt.isNull(index)) null else _stmt.getText(index)
    // A NULL media type, or one the converter maps to null, fails the whole read with
    // IllegalStateException.
    val _tmpMediaType = __converters.value.stringToMediaType(_stmt.getText(3))
        ?: error("Expected NON-NULL 'com.torletor.core.`data`.models.TruthMediaType', but it was NULL.")
    // The arguments follow the entity constructor's order, which must match SELECT * columns 0 to
    // 12.
    return MediaPlaceholderEntity(
      _stmt.getText(0),
      text(1),
      text(2)?.let { MediaPlaceholderEntityState.valueOf(it) },
      _tmpMediaType,
      __converters.value.jsonToTruthErrors(text(4)),
      text(5),
      text(6),
      text(7),
      text(8),
      text(9),
      _stmt.getDouble(10).toFloat(),
      _stmt.getDouble(11).toFloat(),
      _stmt.getLong(12).toInt(),
    )
  }

  /**
   * performSuspending runs this as a write: not read-only, and inside a transaction.
   */
  public override suspend fun insertOrIgnore(vararg entities: MediaPlaceholderEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMediaPlaceholderEntity.insert(_connection, entities)
  }

  /**
   * Returns the total number of rows changed across all entities; an entity whose id has no row
   * adds 0.
   */
  public override suspend fun update(vararg entities: MediaPlaceholderEntity): Int =
      performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfMediaPlaceholderEntity.handleMultiple(_connection, entities)
  }

  public override suspend fun insertOrUpdate(vararg entities: MediaPlaceholderEntity): Unit =
      performInTransactionSuspending(__db) {
    // Runs the interface's default body, so every call it makes shares this one transaction.
    super@MediaPlaceholderDao_Impl.insertOrUpdate(*entities)
  }

  public override suspend fun update(fieldUpdate: PlaceholderUpdate): Unit =
      performInTransactionSuspending(__db) {
    super@MediaPlaceholderDao_Impl.update(fieldUpdate)
  }

  /**
   * createFlow re-runs the query whenever media_placeholder changes. It emits the row, or null
   * once the row is gone.
   */
  public override fun observeById(id: String): Flow<MediaPlaceholderEntity?> {
    val _sql: String = "SELECT * FROM media_placeholder WHERE id = ?"
    return createFlow(__db, false, arrayOf("media_placeholder")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id)
        // Only the first matching row is read.
        if (_stmt.step()) __readEntity(_stmt) else null
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs read-only and outside a transaction.
   */
  public override suspend fun getById(id: String): MediaPlaceholderEntity? =
      performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM media_placeholder WHERE id = ?")
    try {
      _stmt.bindText(1, id)
      if (_stmt.step()) __readEntity(_stmt) else null
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns the rows of one status except the listed ids. With an empty list, NOT IN () excludes
   * nothing, so every row for that status comes back.
   */
  public override suspend fun getAllNotIn(statusPlaceholderId: String, ids: List<String>): List<MediaPlaceholderEntity> =
      performSuspending(__db, true, false) { _connection ->
    val _stringBuilder = StringBuilder("SELECT * FROM media_placeholder WHERE status_id = ? AND id NOT IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    _stringBuilder.append(")")
    val _stmt: SQLiteStatement = _connection.prepare(_stringBuilder.toString())
    try {
      // Parameter 1 is the status id and the ids take 2 to size+1. For example, two ids give
      // "status_id = ? AND id NOT IN (?,?)", bound at 1, 2 and 3.
      var _argIndex = 1
      _stmt.bindText(_argIndex++, statusPlaceholderId)
      for (_item in ids) {
        _stmt.bindText(_argIndex++, _item)
      }
      val _result = mutableListOf<MediaPlaceholderEntity>()
      while (_stmt.step()) {
        _result.add(__readEntity(_stmt))
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  // Runs one UPDATE or DELETE whose first parameters are bound by bindArgs, then the row id.
  private suspend fun __write(sql: String, id: String, bindArgs: (SQLiteStatement) -> Int) {
    // Each call is its own write transaction.
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        // bindArgs returns the next free parameter index, where the id goes: 2 for updates that
        // take a value, 1 for the others.
        val _next = bindArgs(_stmt)
        _stmt.bindText(_next, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateState(id: String, value: MediaPlaceholderEntityState) =
      __write("UPDATE media_placeholder SET state = ? WHERE id = ?", id) { it.bindText(1, value.name); 2 }

  public override suspend fun updateCompressedUri(id: String, value: String?) =
      __write("UPDATE media_placeholder SET file_compressed_uri = ? WHERE id = ?", id) { __bindNullableText(it, 1, value); 2 }

  public override suspend fun updatePreviewUri(id: String, value: String?) =
      __write("UPDATE media_placeholder SET preview_uri = ? WHERE id = ?", id) { __bindNullableText(it, 1, value); 2 }

  public override suspend fun updateDescription(id: String, value: String?) =
      __write("UPDATE media_placeholder SET description = ? WHERE id = ?", id) { __bindNullableText(it, 1, value); 2 }

  public override suspend fun updateErrors(id: String, value: ApiError.TruthErrors) =
      __write("UPDATE media_placeholder SET errors = ? WHERE id = ?", id) {
        __bindNullableText(it, 1, __converters.value.truthErrorsToJson(value)); 2
      }

  public override suspend fun updateCompressionProgress(id: String, value: Float) =
      __write("UPDATE media_placeholder SET compressionProgress = ? WHERE id = ?", id) { it.bindDouble(1, value.toDouble()); 2 }

  public override suspend fun updateUploadProgress(id: String, value: Float) =
      __write("UPDATE media_placeholder SET uploadProgress = ? WHERE id = ?", id) { it.bindDouble(1, value.toDouble()); 2 }

  /**
   * The increment happens in SQL, so no prior read is needed; for example, 2 attempts becomes 3.
   */
  public override suspend fun incrementUploadAttempt(id: String) =
      __write("UPDATE media_placeholder SET upload_attempts = upload_attempts + 1 WHERE id = ?", id) { 1 }

  public override suspend fun deleteById(id: String) =
      __write("DELETE FROM media_placeholder WHERE id = ?", id) { 1 }

  /**
   * With an empty list the statement has id IN (), which matches no row.
   */
  public override suspend fun deleteByIds(ids: List<String>): Unit = performSuspending(__db, false, true) { _connection ->
    val _stringBuilder = StringBuilder("DELETE FROM media_placeholder WHERE id IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    _stringBuilder.append(")")
    val _stmt: SQLiteStatement = _connection.prepare(_stringBuilder.toString())
    try {
      var _argIndex = 1
      for (_item in ids) {
        _stmt.bindText(_argIndex++, _item)
      }
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  // The table keeps the picked file's uri in inputUri.
  public override suspend fun getLocalMedia(statusPlaceholderId: String, ids: List<String>): List<String> =
      performSuspending(__db, true, false) { _connection ->
    val _stringBuilder = StringBuilder("SELECT DISTINCT inputUri FROM media_placeholder WHERE status_id = ? AND inputUri IS NOT NULL AND id NOT IN (")
    // DISTINCT returns a uri shared by several placeholders only once, and rows with a NULL input
    // are already excluded.
    appendPlaceholders(_stringBuilder, ids.size)
    _stringBuilder.append(")")
    val _stmt: SQLiteStatement = _connection.prepare(_stringBuilder.toString())
    try {
      var _argIndex = 1
      _stmt.bindText(_argIndex++, statusPlaceholderId)
      for (_item in ids) {
        _stmt.bindText(_argIndex++, _item)
      }
      val _result = mutableListOf<String>()
      while (_stmt.step()) {
        // getText is called without a null check because the IS NOT NULL filter keeps NULLs out.
        _result.add(_stmt.getText(0))
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Names the converter class Room must have registered, which __converters fetches.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = listOf(TruthRenneNix::class)
  }
}
