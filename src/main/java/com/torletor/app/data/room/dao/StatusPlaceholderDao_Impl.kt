/*
 * Implements StatusDraftDao on a Room database for the status_placeholder table: two statement
 * adapters write whole entities, and the readers return rows together with their media_placeholder
 * and poll_placeholder rows. Each reader steps its main query once to collect placeholder ids,
 * loads the related media and poll rows for all of them through batched IN queries, resets, then
 * steps again to build StatusPlaceholderWithRelations objects. Dates, errors, media types and
 * string lists are converted by one lazily fetched TruthRenneNix instance, and enum columns by
 * private helpers that match constant names. The Flow readers run again whenever any of the three
 * tables changes.
 */
package com.torletor.app.`data`.room.dao

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.torletor.app.`data`.room.entities.MediaPlaceholderEntityState
import com.torletor.core.common.error.ApiError
import com.torletor.core.common.error.Error
import com.torletor.core.`data`.models.StatusVisibility
import com.torletor.core.`data`.models.TruthMediaType
import app.rennenix.TruthRenneNix
import dao.StatusDraftDao
import app.data.entity.MediaPlaceholderEntity
import app.data.entity.PollEntity
import app.data.entity.StatusPlaceholderEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import org.joda.time.DateTime
import app.data.entity.StatusPlaceholderWithRelations

/**
 * Receives the RoomDatabase as a constructor parameter and copies it in init into a property with
 * the same name, which is why NAME_SHADOWING is suppressed. Apart from that database, the two
 * adapters and the lazily resolved converter, the class keeps no state between calls, so every
 * method can be called on its own in any order.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
public class StatusPlaceholderDao_Impl(
  __db: RoomDatabase,
) : StatusDraftDao {
  /**
   * Resolved on first use rather than at construction. checkNotNull throws IllegalStateException
   * if the database returns no TruthRenneNix instance, and that exception surfaces from whichever
   * bind or read first needs a conversion.
   */
  private val __converters: Lazy<TruthRenneNix> = lazy {
    checkNotNull(__db.getTypeConverter(TruthRenneNix::class))
  }

  private val __db: RoomDatabase

  /**
   * Writes one row per entity. Its ? marks 1 to 21 follow the column list in createQuery, so the
   * bind order in bind and that column list must always change together.
   */
  private val __insertAdapterOfStatusPlaceholderEntity: EntityInsertAdapter<StatusPlaceholderEntity>

  /**
   * Rewrites every column of the row whose id equals the entity's id. It binds the same 21 values
   * as the insert adapter and then the id a second time for the WHERE clause.
   */
  private val __updateAdapterOfStatusPlaceholderEntity: EntityDeleteOrUpdateAdapter<StatusPlaceholderEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfStatusPlaceholderEntity = object : EntityInsertAdapter<StatusPlaceholderEntity>() {
      // Called once for each entity with the statement prepared from createQuery; the 1-based
      // indexes here are the positions of the ? marks in that INSERT.
      override fun bind(statement: SQLiteStatement, entity: StatusPlaceholderEntity) {
        // id and user_id are bound without null checks because bindText takes a non-null String,
        // so these entity properties cannot be null; revision is likewise always bound.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.userId)
        statement.bindLong(3, entity.revision)
        val _tmpEditingStatusId: String? = entity.editingStatusId
        if (_tmpEditingStatusId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpEditingStatusId)
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpTitle)
        }
        // The entity's text property is stored in the column named status, not text, and every
        // reader maps the status column back into the text slot of the constructor.
        val _tmpText: String? = entity.text
        if (_tmpText == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpText)
        }
        val _tmpInReplyToId: String? = entity.inReplyToId
        if (_tmpInReplyToId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpInReplyToId)
        }
        val _tmpQuoteId: String? = entity.quoteId
        if (_tmpQuoteId == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpQuoteId)
        }
        val _tmpGroupId: String? = entity.groupId
        if (_tmpGroupId == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpGroupId)
        }
        // Visibility is stored as the constant's name, e.g. StatusVisibility.GROUP becomes the
        // text GROUP, and is read back by __StatusVisibility_stringToEnum.
        val _tmpVisibility: StatusVisibility? = entity.visibility
        if (_tmpVisibility == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, __StatusVisibility_enumToString(_tmpVisibility))
        }
        // Nullable Booleans keep three states: true is stored as 1, false as 0 and null as SQL
        // NULL. This value goes to the column group_timeline_visible, whose name differs from the
        // property.
        val _tmp: Int? = entity.shareGroupTruthToFeed?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmp.toLong())
        }
        // sensitive uses the same 1/0/NULL encoding. updateContent never writes this column, so
        // only a full-entity insert or update changes it.
        val _tmp_1: Int? = entity.sensitive?.let { if (it) 1 else 0 }
        if (_tmp_1 == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmp_1.toLong())
        }
        // The converter's Long is stored as it is. The scheduled and published filters compare
        // scheduled_at with the current Unix time in milliseconds, so the stored values have to be
        // on that scale for those filters to sort rows as intended.
        val _tmpScheduledAt: Long? = __converters().dateToTimestamp(entity.scheduledAt)
        if (_tmpScheduledAt == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpScheduledAt)
        }
        // content_type, like spoiler_text below, is written only through these full-row adapters;
        // neither updateContent nor updateDistribution touches it.
        val _tmpContentType: String? = entity.contentType
        if (_tmpContentType == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpContentType)
        }
        val _tmpSpoilerText: String? = entity.spoilerText
        if (_tmpSpoilerText == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpSpoilerText)
        }
        val _tmp_2: Int? = entity.hidePredictionPositions?.let { if (it) 1 else 0 }
        if (_tmp_2 == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmp_2.toLong())
        }
        // status_id is written here and by updateDistribution. getFailedUploads joins media rows
        // on media_placeholder.status_id equal to this table's id column, not on this column.
        val _tmpStatusId: String? = entity.statusId
        if (_tmpStatusId == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpStatusId)
        }
        // errors is turned into JSON text by the converter and turned back by jsonToError when
        // read; if the converter returns null, NULL is stored.
        val _tmpErrors: String? = __converters().errorToJson(entity.errors)
        if (_tmpErrors == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpErrors)
        }
        // published is a plain Boolean, so it is bound as 0 or 1 and never as NULL; the drafts,
        // scheduled and published filters rely on exactly these two values.
        val _tmp_3: Int = if (entity.published) 1 else 0
        statement.bindLong(19, _tmp_3.toLong())
        // uri decides list membership: any non-NULL value puts the row in observePublished,
        // getAllCompleted and getAllCompletedOfUser, whatever published holds.
        val _tmpUri: String? = entity.uri
        if (_tmpUri == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpUri)
        }
        // Every reader in this class throws when last_updated is NULL, so the converter has to
        // return a non-null Long here for the row to stay readable.
        val _tmpLastUpdated: Long? = __converters().dateToTimestamp(entity.lastUpdated)
        if (_tmpLastUpdated == null) {
          statement.bindNull(21)
        } else {
          statement.bindLong(21, _tmpLastUpdated)
        }
      }

      // With OR IGNORE, an entity whose row would break a UNIQUE or PRIMARY KEY constraint is
      // skipped silently instead of failing the call, and the existing row is left as it was, not
      // overwritten.
      override fun createQuery(): String = "INSERT OR IGNORE INTO `status_placeholder` (`id`,`user_id`,`revision`,`editing_status_id`,`title`,`status`,`in_reply_to_id`,`quote_id`,`group_id`,`visibility`,`group_timeline_visible`,`sensitive`,`scheduled_at`,`content_type`,`spoiler_text`,`hide_prediction_positions`,`status_id`,`errors`,`published`,`uri`,`last_updated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }
    this.__updateAdapterOfStatusPlaceholderEntity = object : EntityDeleteOrUpdateAdapter<StatusPlaceholderEntity>() {
      override fun bind(statement: SQLiteStatement, entity: StatusPlaceholderEntity) {
        // The first 21 bindings match the insert adapter one for one, so a column added to one
        // adapter has to be added to the other at the same position.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.userId)
        statement.bindLong(3, entity.revision)
        val _tmpEditingStatusId: String? = entity.editingStatusId
        if (_tmpEditingStatusId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpEditingStatusId)
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpTitle)
        }
        val _tmpText: String? = entity.text
        if (_tmpText == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpText)
        }
        val _tmpInReplyToId: String? = entity.inReplyToId
        if (_tmpInReplyToId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpInReplyToId)
        }
        val _tmpQuoteId: String? = entity.quoteId
        if (_tmpQuoteId == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpQuoteId)
        }
        val _tmpGroupId: String? = entity.groupId
        if (_tmpGroupId == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpGroupId)
        }
        val _tmpVisibility: StatusVisibility? = entity.visibility
        if (_tmpVisibility == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, __StatusVisibility_enumToString(_tmpVisibility))
        }
        val _tmp: Int? = entity.shareGroupTruthToFeed?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmp.toLong())
        }
        val _tmp_1: Int? = entity.sensitive?.let { if (it) 1 else 0 }
        if (_tmp_1 == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmp_1.toLong())
        }
        val _tmpScheduledAt: Long? = __converters().dateToTimestamp(entity.scheduledAt)
        if (_tmpScheduledAt == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpScheduledAt)
        }
        val _tmpContentType: String? = entity.contentType
        if (_tmpContentType == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpContentType)
        }
        val _tmpSpoilerText: String? = entity.spoilerText
        if (_tmpSpoilerText == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpSpoilerText)
        }
        val _tmp_2: Int? = entity.hidePredictionPositions?.let { if (it) 1 else 0 }
        if (_tmp_2 == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmp_2.toLong())
        }
        val _tmpStatusId: String? = entity.statusId
        if (_tmpStatusId == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpStatusId)
        }
        val _tmpErrors: String? = __converters().errorToJson(entity.errors)
        if (_tmpErrors == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpErrors)
        }
        val _tmp_3: Int = if (entity.published) 1 else 0
        statement.bindLong(19, _tmp_3.toLong())
        val _tmpUri: String? = entity.uri
        if (_tmpUri == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpUri)
        }
        val _tmpLastUpdated: Long? = __converters().dateToTimestamp(entity.lastUpdated)
        if (_tmpLastUpdated == null) {
          statement.bindNull(21)
        } else {
          statement.bindLong(21, _tmpLastUpdated)
        }
        // Placeholder 22 is the WHERE argument. Because it repeats entity.id and the SET part also
        // writes entity.id, the matched row keeps its id.
        statement.bindText(22, entity.id)
      }

      // OR ABORT makes a constraint violation undo this statement and throw. An entity whose id
      // has no row changes nothing and adds 0 to the count that update returns.
      override fun createQuery(): String = "UPDATE OR ABORT `status_placeholder` SET `id` = ?,`user_id` = ?,`revision` = ?,`editing_status_id` = ?,`title` = ?,`status` = ?,`in_reply_to_id` = ?,`quote_id` = ?,`group_id` = ?,`visibility` = ?,`group_timeline_visible` = ?,`sensitive` = ?,`scheduled_at` = ?,`content_type` = ?,`spoiler_text` = ?,`hide_prediction_positions` = ?,`status_id` = ?,`errors` = ?,`published` = ?,`uri` = ?,`last_updated` = ? WHERE `id` = ?"
    }
  }

  /**
   * Runs as a write inside one transaction, so all given entities go in together; any that
   * conflict are skipped by the adapter's OR IGNORE. An empty vararg inserts nothing.
   */
  public override suspend fun insertOrIgnore(vararg entities: StatusPlaceholderEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfStatusPlaceholderEntity.insert(_connection, entities)
  }

  /**
   * Runs the interface's own default insertOrUpdate inside a Room transaction, so whatever
   * sequence of calls that body makes commits or rolls back as one unit.
   */
  public override suspend fun insertOrUpdate(vararg entities: StatusPlaceholderEntity): Unit = performInTransactionSuspending(__db) {
    super@StatusPlaceholderDao_Impl.insertOrUpdate(*entities)
  }

  /**
   * Returns the number of rows changed, summed over all entities; e.g. update(a, b) where only a's
   * id exists in the table returns 1.
   */
  public override suspend fun update(vararg entities: StatusPlaceholderEntity): Int = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfStatusPlaceholderEntity.handleMultiple(_connection, entities)
  }

  /**
   * Emits the placeholder with this id together with its media and poll rows, or null when no row
   * has the id, and emits again each time media_placeholder, poll_placeholder or
   * status_placeholder changes. The main query and both relation lookups run in one transaction
   * per emission, so parent and child rows are read from the same state of the database.
   */
  public override fun observeById(id: String): Flow<StatusPlaceholderWithRelations?> {
    val _sql: String = "SELECT * FROM status_placeholder WHERE id = ?"
    return createFlow(__db, true, arrayOf("media_placeholder", "poll_placeholder", "status_placeholder")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // Column positions are looked up by name on each run instead of being assumed, because
        // SELECT * returns columns in table order; getColumnIndexOrThrow throws if a column is
        // missing.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfRevision: Int = getColumnIndexOrThrow(_stmt, "revision")
        val _columnIndexOfEditingStatusId: Int = getColumnIndexOrThrow(_stmt, "editing_status_id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        // The status column is read into the value that becomes the sixth constructor argument,
        // text.
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfInReplyToId: Int = getColumnIndexOrThrow(_stmt, "in_reply_to_id")
        val _columnIndexOfQuoteId: Int = getColumnIndexOrThrow(_stmt, "quote_id")
        val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "group_id")
        val _columnIndexOfVisibility: Int = getColumnIndexOrThrow(_stmt, "visibility")
        val _columnIndexOfShareGroupTruthToFeed: Int = getColumnIndexOrThrow(_stmt,
            "group_timeline_visible")
        val _columnIndexOfSensitive: Int = getColumnIndexOrThrow(_stmt, "sensitive")
        val _columnIndexOfScheduledAt: Int = getColumnIndexOrThrow(_stmt, "scheduled_at")
        val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "content_type")
        val _columnIndexOfSpoilerText: Int = getColumnIndexOrThrow(_stmt, "spoiler_text")
        val _columnIndexOfHidePredictionPositions: Int = getColumnIndexOrThrow(_stmt,
            "hide_prediction_positions")
        val _columnIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "status_id")
        val _columnIndexOfErrors: Int = getColumnIndexOrThrow(_stmt, "errors")
        val _columnIndexOfIsPublished: Int = getColumnIndexOrThrow(_stmt, "published")
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "last_updated")
        // Each placeholder id maps to an initially empty list, so an id without media ends with an
        // empty list instead of a missing key.
        val _collectionMediaPlaceholders: ArrayMap<String,
            ArrayList<MediaPlaceholderEntity>> = ArrayMap()
        // Poll slots start as null, and the poll fetch replaces them only for ids that have a poll
        // row.
        val _collectionPollPlaceholder: ArrayMap<String, PollEntity?> = ArrayMap()
        // First pass collects the keys of the related media and poll rows.
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          // The containsKey check keeps the list already stored for an id, so if the query returns
          // the same id twice both rows share one list.
          if (!_collectionMediaPlaceholders.containsKey(_tmpKey)) {
            _collectionMediaPlaceholders.put(_tmpKey, ArrayList())
          }
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          _collectionPollPlaceholder.put(_tmpKey_1, null)
        }
        // reset rewinds the statement so the next step starts again at the first row. SQLite keeps
        // bound values across a reset, so the id does not need to be bound again.
        _stmt.reset()
        // Both relation fetches run on the same connection and inside the same transaction, and
        // they must finish before any entity is built, because building reads the filled maps.
        this@StatusPlaceholderDao_Impl.__fetchRelationshipmediaPlaceholderAscomTorletorAppDataRoomEntitiesMediaPlaceholderEntity(_connection, _collectionMediaPlaceholders)
        this@StatusPlaceholderDao_Impl.__fetchRelationshippollPlaceholderAscomTorletorAppDataRoomEntitiesPollEntity(_connection, _collectionPollPlaceholder)
        val _result: StatusPlaceholderWithRelations?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpRevision: Long
          _tmpRevision = _stmt.getLong(_columnIndexOfRevision)
          val _tmpEditingStatusId: String?
          if (_stmt.isNull(_columnIndexOfEditingStatusId)) {
            _tmpEditingStatusId = null
          } else {
            _tmpEditingStatusId = _stmt.getText(_columnIndexOfEditingStatusId)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          val _tmpInReplyToId: String?
          if (_stmt.isNull(_columnIndexOfInReplyToId)) {
            _tmpInReplyToId = null
          } else {
            _tmpInReplyToId = _stmt.getText(_columnIndexOfInReplyToId)
          }
          val _tmpQuoteId: String?
          if (_stmt.isNull(_columnIndexOfQuoteId)) {
            _tmpQuoteId = null
          } else {
            _tmpQuoteId = _stmt.getText(_columnIndexOfQuoteId)
          }
          val _tmpGroupId: String?
          if (_stmt.isNull(_columnIndexOfGroupId)) {
            _tmpGroupId = null
          } else {
            _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
          }
          val _tmpVisibility: StatusVisibility?
          if (_stmt.isNull(_columnIndexOfVisibility)) {
            _tmpVisibility = null
          } else {
            // An unknown text in visibility makes the converter throw IllegalArgumentException,
            // which leaves this block and reaches the Flow's collector.
            _tmpVisibility = this@StatusPlaceholderDao_Impl.__StatusVisibility_stringToEnum(_stmt.getText(_columnIndexOfVisibility))
          }
          val _tmpShareGroupTruthToFeed: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfShareGroupTruthToFeed)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfShareGroupTruthToFeed).toInt()
          }
          // Any non-zero integer reads as true, so 1 and 2 both give true, while NULL stays null.
          _tmpShareGroupTruthToFeed = _tmp?.let { it != 0 }
          val _tmpSensitive: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfSensitive)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfSensitive).toInt()
          }
          _tmpSensitive = _tmp_1?.let { it != 0 }
          val _tmpScheduledAt: DateTime?
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfScheduledAt)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfScheduledAt)
          }
          // timestampToDate receives null when the column is NULL, and scheduledAt accepts
          // whatever the converter returns for it.
          _tmpScheduledAt = __converters().timestampToDate(_tmp_2)
          val _tmpContentType: String?
          if (_stmt.isNull(_columnIndexOfContentType)) {
            _tmpContentType = null
          } else {
            _tmpContentType = _stmt.getText(_columnIndexOfContentType)
          }
          val _tmpSpoilerText: String?
          if (_stmt.isNull(_columnIndexOfSpoilerText)) {
            _tmpSpoilerText = null
          } else {
            _tmpSpoilerText = _stmt.getText(_columnIndexOfSpoilerText)
          }
          val _tmpHidePredictionPositions: Boolean?
          val _tmp_3: Int?
          if (_stmt.isNull(_columnIndexOfHidePredictionPositions)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfHidePredictionPositions).toInt()
          }
          _tmpHidePredictionPositions = _tmp_3?.let { it != 0 }
          val _tmpStatusId: String?
          if (_stmt.isNull(_columnIndexOfStatusId)) {
            _tmpStatusId = null
          } else {
            _tmpStatusId = _stmt.getText(_columnIndexOfStatusId)
          }
          val _tmpErrors: Error?
          val _tmpErrors_1: String?
          if (_stmt.isNull(_columnIndexOfErrors)) {
            _tmpErrors_1 = null
          } else {
            _tmpErrors_1 = _stmt.getText(_columnIndexOfErrors)
          }
          // A NULL errors column hands null to jsonToError, and the entity's errors field is
          // nullable.
          _tmpErrors = __converters().jsonToError(_tmpErrors_1)
          val _tmpIsPublished: Boolean
          // published is read with no NULL check; SQLite's getLong returns 0 for NULL, so such a
          // value would read as false.
          _tmpIsPublished = _stmt.getLong(_columnIndexOfIsPublished).toInt() != 0
          val _tmpUri: String?
          if (_stmt.isNull(_columnIndexOfUri)) {
            _tmpUri = null
          } else {
            _tmpUri = _stmt.getText(_columnIndexOfUri)
          }
          val _tmpLastUpdated: DateTime
          val _tmp_4: Long?
          if (!_stmt.isNull(_columnIndexOfLastUpdated)) {
            _tmp_4 = _stmt.getLong(_columnIndexOfLastUpdated)
          } else {
            _tmp_4 = null
          }
          val _tmp_5: DateTime? = __converters().timestampToDate(_tmp_4)
          // last_updated is required. If the column or its converted value is null, error throws
          // IllegalStateException and the whole read fails, not only this row.
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.")
          } else {
            _tmpLastUpdated = _tmp_5
          }
          // Arguments are positional in the entity constructor's order. Reordering that
          // constructor's parameters has to be mirrored in all five readers here that build the
          // entity.
          val _tmpStatusPlaceholder: StatusPlaceholderEntity = StatusPlaceholderEntity(_tmpId,_tmpUserId,_tmpRevision,_tmpEditingStatusId,_tmpTitle,_tmpText,_tmpInReplyToId,_tmpQuoteId,_tmpGroupId,_tmpVisibility,_tmpShareGroupTruthToFeed,_tmpSensitive,_tmpScheduledAt,_tmpContentType,_tmpSpoilerText,_tmpHidePredictionPositions,_tmpStatusId,_tmpErrors,_tmpIsPublished,_tmpUri,_tmpLastUpdated)
          val _tmpMediaPlaceholdersCollection: ArrayList<MediaPlaceholderEntity>
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfId)
          // getValue cannot miss, because the first pass put every id the query returned into this
          // map; for an absent key it would throw NoSuchElementException.
          _tmpMediaPlaceholdersCollection = _collectionMediaPlaceholders.getValue(_tmpKey_2)
          val _tmpPollPlaceholderCollection: PollEntity?
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfId)
          // get returns null when no poll row matched, so a placeholder without a poll carries a
          // null poll.
          _tmpPollPlaceholderCollection = _collectionPollPlaceholder.get(_tmpKey_3)
          _result = StatusPlaceholderWithRelations(_tmpStatusPlaceholder,_tmpMediaPlaceholdersCollection,_tmpPollPlaceholderCollection)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Drafts are the user's rows with published = 0 and no uri, newest last_updated first, and the
   * list emits again on any change to the three tables. A row with published = 1 or with a uri
   * never appears here.
   */
  public override fun observeDrafts(userId: String): Flow<List<StatusPlaceholderWithRelations>> {
    val _sql: String = "SELECT * FROM status_placeholder WHERE user_id = ? AND published = 0 AND uri is NULL ORDER BY last_updated DESC"
    return createFlow(__db, true, arrayOf("media_placeholder", "poll_placeholder", "status_placeholder")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        // Indexes are resolved once per run of the query, before stepping, and reused for every
        // row.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfRevision: Int = getColumnIndexOrThrow(_stmt, "revision")
        val _columnIndexOfEditingStatusId: Int = getColumnIndexOrThrow(_stmt, "editing_status_id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfInReplyToId: Int = getColumnIndexOrThrow(_stmt, "in_reply_to_id")
        val _columnIndexOfQuoteId: Int = getColumnIndexOrThrow(_stmt, "quote_id")
        val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "group_id")
        val _columnIndexOfVisibility: Int = getColumnIndexOrThrow(_stmt, "visibility")
        val _columnIndexOfShareGroupTruthToFeed: Int = getColumnIndexOrThrow(_stmt,
            "group_timeline_visible")
        val _columnIndexOfSensitive: Int = getColumnIndexOrThrow(_stmt, "sensitive")
        val _columnIndexOfScheduledAt: Int = getColumnIndexOrThrow(_stmt, "scheduled_at")
        val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "content_type")
        val _columnIndexOfSpoilerText: Int = getColumnIndexOrThrow(_stmt, "spoiler_text")
        val _columnIndexOfHidePredictionPositions: Int = getColumnIndexOrThrow(_stmt,
            "hide_prediction_positions")
        val _columnIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "status_id")
        val _columnIndexOfErrors: Int = getColumnIndexOrThrow(_stmt, "errors")
        val _columnIndexOfIsPublished: Int = getColumnIndexOrThrow(_stmt, "published")
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "last_updated")
        val _collectionMediaPlaceholders: ArrayMap<String,
            ArrayList<MediaPlaceholderEntity>> = ArrayMap()
        val _collectionPollPlaceholder: ArrayMap<String, PollEntity?> = ArrayMap()
        // Gathering all ids first lets one IN query per relation serve the whole list, instead of
        // one query for each draft row.
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionMediaPlaceholders.containsKey(_tmpKey)) {
            _collectionMediaPlaceholders.put(_tmpKey, ArrayList())
          }
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          _collectionPollPlaceholder.put(_tmpKey_1, null)
        }
        // The first loop consumed every row, so without this rewind the second loop would step
        // nothing and the Flow would emit an empty list.
        _stmt.reset()
        this@StatusPlaceholderDao_Impl.__fetchRelationshipmediaPlaceholderAscomTorletorAppDataRoomEntitiesMediaPlaceholderEntity(_connection, _collectionMediaPlaceholders)
        this@StatusPlaceholderDao_Impl.__fetchRelationshippollPlaceholderAscomTorletorAppDataRoomEntitiesPollEntity(_connection, _collectionPollPlaceholder)
        val _result: MutableList<StatusPlaceholderWithRelations>
        _result = ArrayList<StatusPlaceholderWithRelations>()
        // Builds one StatusPlaceholderWithRelations per row in the order given by ORDER BY
        // last_updated DESC.
        while (_stmt.step()) {
          val _item: StatusPlaceholderWithRelations
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpRevision: Long
          _tmpRevision = _stmt.getLong(_columnIndexOfRevision)
          val _tmpEditingStatusId: String?
          if (_stmt.isNull(_columnIndexOfEditingStatusId)) {
            _tmpEditingStatusId = null
          } else {
            _tmpEditingStatusId = _stmt.getText(_columnIndexOfEditingStatusId)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          val _tmpInReplyToId: String?
          if (_stmt.isNull(_columnIndexOfInReplyToId)) {
            _tmpInReplyToId = null
          } else {
            _tmpInReplyToId = _stmt.getText(_columnIndexOfInReplyToId)
          }
          val _tmpQuoteId: String?
          if (_stmt.isNull(_columnIndexOfQuoteId)) {
            _tmpQuoteId = null
          } else {
            _tmpQuoteId = _stmt.getText(_columnIndexOfQuoteId)
          }
          val _tmpGroupId: String?
          if (_stmt.isNull(_columnIndexOfGroupId)) {
            _tmpGroupId = null
          } else {
            _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
          }
          val _tmpVisibility: StatusVisibility?
          if (_stmt.isNull(_columnIndexOfVisibility)) {
            _tmpVisibility = null
          } else {
            _tmpVisibility = this@StatusPlaceholderDao_Impl.__StatusVisibility_stringToEnum(_stmt.getText(_columnIndexOfVisibility))
          }
          val _tmpShareGroupTruthToFeed: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfShareGroupTruthToFeed)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfShareGroupTruthToFeed).toInt()
          }
          _tmpShareGroupTruthToFeed = _tmp?.let { it != 0 }
          val _tmpSensitive: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfSensitive)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfSensitive).toInt()
          }
          _tmpSensitive = _tmp_1?.let { it != 0 }
          val _tmpScheduledAt: DateTime?
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfScheduledAt)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfScheduledAt)
          }
          _tmpScheduledAt = __converters().timestampToDate(_tmp_2)
          val _tmpContentType: String?
          if (_stmt.isNull(_columnIndexOfContentType)) {
            _tmpContentType = null
          } else {
            _tmpContentType = _stmt.getText(_columnIndexOfContentType)
          }
          val _tmpSpoilerText: String?
          if (_stmt.isNull(_columnIndexOfSpoilerText)) {
            _tmpSpoilerText = null
          } else {
            _tmpSpoilerText = _stmt.getText(_columnIndexOfSpoilerText)
          }
          val _tmpHidePredictionPositions: Boolean?
          val _tmp_3: Int?
          if (_stmt.isNull(_columnIndexOfHidePredictionPositions)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfHidePredictionPositions).toInt()
          }
          _tmpHidePredictionPositions = _tmp_3?.let { it != 0 }
          val _tmpStatusId: String?
          if (_stmt.isNull(_columnIndexOfStatusId)) {
            _tmpStatusId = null
          } else {
            _tmpStatusId = _stmt.getText(_columnIndexOfStatusId)
          }
          val _tmpErrors: Error?
          val _tmpErrors_1: String?
          if (_stmt.isNull(_columnIndexOfErrors)) {
            _tmpErrors_1 = null
          } else {
            _tmpErrors_1 = _stmt.getText(_columnIndexOfErrors)
          }
          _tmpErrors = __converters().jsonToError(_tmpErrors_1)
          val _tmpIsPublished: Boolean
          _tmpIsPublished = _stmt.getLong(_columnIndexOfIsPublished).toInt() != 0
          val _tmpUri: String?
          if (_stmt.isNull(_columnIndexOfUri)) {
            _tmpUri = null
          } else {
            _tmpUri = _stmt.getText(_columnIndexOfUri)
          }
          val _tmpLastUpdated: DateTime
          val _tmp_4: Long?
          if (_stmt.isNull(_columnIndexOfLastUpdated)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfLastUpdated)
          }
          val _tmp_5: DateTime? = __converters().timestampToDate(_tmp_4)
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.")
          } else {
            _tmpLastUpdated = _tmp_5
          }
          val _tmpStatusPlaceholder: StatusPlaceholderEntity = StatusPlaceholderEntity(_tmpId,_tmpUserId,_tmpRevision,_tmpEditingStatusId,_tmpTitle,_tmpText,_tmpInReplyToId,_tmpQuoteId,_tmpGroupId,_tmpVisibility,_tmpShareGroupTruthToFeed,_tmpSensitive,_tmpScheduledAt,_tmpContentType,_tmpSpoilerText,_tmpHidePredictionPositions,_tmpStatusId,_tmpErrors,_tmpIsPublished,_tmpUri,_tmpLastUpdated)
          val _tmpMediaPlaceholdersCollection: ArrayList<MediaPlaceholderEntity>
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfId)
          _tmpMediaPlaceholdersCollection = _collectionMediaPlaceholders.getValue(_tmpKey_2)
          val _tmpPollPlaceholderCollection: PollEntity?
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfId)
          _tmpPollPlaceholderCollection = _collectionPollPlaceholder.get(_tmpKey_3)
          _item = StatusPlaceholderWithRelations(_tmpStatusPlaceholder,_tmpMediaPlaceholdersCollection,_tmpPollPlaceholderCollection)
          // Items are added as they are built; a row that throws, for instance with an unknown
          // visibility or a NULL last_updated, ends the whole read and no partial list is emitted.
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts with the same filter as observeDrafts, so the number matches that list's size at the
   * same moment; the two WHERE clauses must be edited together.
   */
  public override suspend fun draftsCount(userId: String): Long {
    val _sql: String = "SELECT COUNT(id) FROM status_placeholder WHERE user_id = ? AND published = 0 AND uri is NULL"
    // Runs as a read-only single statement without a transaction, since there are no relation
    // lookups to keep consistent with it.
    return performSuspending(__db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _result: Long
        // COUNT without GROUP BY always yields exactly one row, holding 0 when nothing matches.
        if (_stmt.step()) {
          _result = _stmt.getLong(0)
        } else {
          _result = 0L
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Scheduled posts are rows with published = 1, no uri and a scheduled_at later than now, listed
   * soonest first. Now is taken when the query runs; the Flow runs again only on table changes, so
   * a post whose time has passed stays in the emitted list until one of the three tables is
   * written.
   */
  public override fun observeScheduled(userId: String): Flow<List<StatusPlaceholderWithRelations>> {
    // strftime('%s', 'now') gives whole Unix seconds, multiplied by 1000 to compare with
    // milliseconds. Example: at 1,000 seconds the bound is 1,000,000; a row with scheduled_at
    // 1,000,500 is listed, while one with 999,000 or NULL is not, because COALESCE turns NULL into
    // 0.
    val _sql: String = "SELECT * FROM status_placeholder WHERE user_id = ? AND published = 1 AND uri is NULL AND COALESCE(scheduled_at, 0) > COALESCE(strftime('%s', 'now') * 1000, 0) ORDER BY scheduled_at ASC"
    return createFlow(__db, true, arrayOf("media_placeholder", "poll_placeholder", "status_placeholder")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfRevision: Int = getColumnIndexOrThrow(_stmt, "revision")
        val _columnIndexOfEditingStatusId: Int = getColumnIndexOrThrow(_stmt, "editing_status_id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfInReplyToId: Int = getColumnIndexOrThrow(_stmt, "in_reply_to_id")
        val _columnIndexOfQuoteId: Int = getColumnIndexOrThrow(_stmt, "quote_id")
        val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "group_id")
        val _columnIndexOfVisibility: Int = getColumnIndexOrThrow(_stmt, "visibility")
        val _columnIndexOfShareGroupTruthToFeed: Int = getColumnIndexOrThrow(_stmt,
            "group_timeline_visible")
        val _columnIndexOfSensitive: Int = getColumnIndexOrThrow(_stmt, "sensitive")
        val _columnIndexOfScheduledAt: Int = getColumnIndexOrThrow(_stmt, "scheduled_at")
        val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "content_type")
        val _columnIndexOfSpoilerText: Int = getColumnIndexOrThrow(_stmt, "spoiler_text")
        val _columnIndexOfHidePredictionPositions: Int = getColumnIndexOrThrow(_stmt,
            "hide_prediction_positions")
        val _columnIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "status_id")
        val _columnIndexOfErrors: Int = getColumnIndexOrThrow(_stmt, "errors")
        val _columnIndexOfIsPublished: Int = getColumnIndexOrThrow(_stmt, "published")
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "last_updated")
        val _collectionMediaPlaceholders: ArrayMap<String,
            ArrayList<MediaPlaceholderEntity>> = ArrayMap()
        val _collectionPollPlaceholder: ArrayMap<String, PollEntity?> = ArrayMap()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionMediaPlaceholders.containsKey(_tmpKey)) {
            _collectionMediaPlaceholders.put(_tmpKey, ArrayList())
          }
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          _collectionPollPlaceholder.put(_tmpKey_1, null)
        }
        _stmt.reset()
        this@StatusPlaceholderDao_Impl.__fetchRelationshipmediaPlaceholderAscomTorletorAppDataRoomEntitiesMediaPlaceholderEntity(_connection, _collectionMediaPlaceholders)
        this@StatusPlaceholderDao_Impl.__fetchRelationshippollPlaceholderAscomTorletorAppDataRoomEntitiesPollEntity(_connection, _collectionPollPlaceholder)
        val _result: MutableList<StatusPlaceholderWithRelations>
        _result = ArrayList<StatusPlaceholderWithRelations>()
        // The second pass yields rows in ascending scheduled_at; rows with equal times come back
        // in whatever order SQLite returns them.
        while (_stmt.step()) {
          val _item: StatusPlaceholderWithRelations
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpRevision: Long
          _tmpRevision = _stmt.getLong(_columnIndexOfRevision)
          val _tmpEditingStatusId: String?
          if (_stmt.isNull(_columnIndexOfEditingStatusId)) {
            _tmpEditingStatusId = null
          } else {
            _tmpEditingStatusId = _stmt.getText(_columnIndexOfEditingStatusId)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          val _tmpInReplyToId: String?
          if (_stmt.isNull(_columnIndexOfInReplyToId)) {
            _tmpInReplyToId = null
          } else {
            _tmpInReplyToId = _stmt.getText(_columnIndexOfInReplyToId)
          }
          val _tmpQuoteId: String?
          if (_stmt.isNull(_columnIndexOfQuoteId)) {
            _tmpQuoteId = null
          } else {
            _tmpQuoteId = _stmt.getText(_columnIndexOfQuoteId)
          }
          val _tmpGroupId: String?
          if (_stmt.isNull(_columnIndexOfGroupId)) {
            _tmpGroupId = null
          } else {
            _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
          }
          val _tmpVisibility: StatusVisibility?
          if (_stmt.isNull(_columnIndexOfVisibility)) {
            _tmpVisibility = null
          } else {
            _tmpVisibility = this@StatusPlaceholderDao_Impl.__StatusVisibility_stringToEnum(_stmt.getText(_columnIndexOfVisibility))
          }
          val _tmpShareGroupTruthToFeed: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfShareGroupTruthToFeed)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfShareGroupTruthToFeed).toInt()
          }
          _tmpShareGroupTruthToFeed = _tmp?.let { it != 0 }
          val _tmpSensitive: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfSensitive)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfSensitive).toInt()
          }
          _tmpSensitive = _tmp_1?.let { it != 0 }
          val _tmpScheduledAt: DateTime?
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfScheduledAt)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfScheduledAt)
          }
          // The WHERE clause already excludes NULL scheduled_at here, since COALESCE makes it 0,
          // which is never later than now, yet the value still goes through the same nullable
          // conversion as in the other readers.
          _tmpScheduledAt = __converters().timestampToDate(_tmp_2)
          val _tmpContentType: String?
          if (_stmt.isNull(_columnIndexOfContentType)) {
            _tmpContentType = null
          } else {
            _tmpContentType = _stmt.getText(_columnIndexOfContentType)
          }
          val _tmpSpoilerText: String?
          if (_stmt.isNull(_columnIndexOfSpoilerText)) {
            _tmpSpoilerText = null
          } else {
            _tmpSpoilerText = _stmt.getText(_columnIndexOfSpoilerText)
          }
          val _tmpHidePredictionPositions: Boolean?
          val _tmp_3: Int?
          if (_stmt.isNull(_columnIndexOfHidePredictionPositions)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfHidePredictionPositions).toInt()
          }
          _tmpHidePredictionPositions = _tmp_3?.let { it != 0 }
          val _tmpStatusId: String?
          if (_stmt.isNull(_columnIndexOfStatusId)) {
            _tmpStatusId = null
          } else {
            _tmpStatusId = _stmt.getText(_columnIndexOfStatusId)
          }
          val _tmpErrors: Error?
          val _tmpErrors_1: String?
          if (_stmt.isNull(_columnIndexOfErrors)) {
            _tmpErrors_1 = null
          } else {
            _tmpErrors_1 = _stmt.getText(_columnIndexOfErrors)
          }
          _tmpErrors = __converters().jsonToError(_tmpErrors_1)
          val _tmpIsPublished: Boolean
          _tmpIsPublished = _stmt.getLong(_columnIndexOfIsPublished).toInt() != 0
          val _tmpUri: String?
          if (_stmt.isNull(_columnIndexOfUri)) {
            _tmpUri = null
          } else {
            _tmpUri = _stmt.getText(_columnIndexOfUri)
          }
          val _tmpLastUpdated: DateTime
          val _tmp_4: Long?
          if (_stmt.isNull(_columnIndexOfLastUpdated)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfLastUpdated)
          }
          val _tmp_5: DateTime? = __converters().timestampToDate(_tmp_4)
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.")
          } else {
            _tmpLastUpdated = _tmp_5
          }
          val _tmpStatusPlaceholder: StatusPlaceholderEntity = StatusPlaceholderEntity(_tmpId,_tmpUserId,_tmpRevision,_tmpEditingStatusId,_tmpTitle,_tmpText,_tmpInReplyToId,_tmpQuoteId,_tmpGroupId,_tmpVisibility,_tmpShareGroupTruthToFeed,_tmpSensitive,_tmpScheduledAt,_tmpContentType,_tmpSpoilerText,_tmpHidePredictionPositions,_tmpStatusId,_tmpErrors,_tmpIsPublished,_tmpUri,_tmpLastUpdated)
          val _tmpMediaPlaceholdersCollection: ArrayList<MediaPlaceholderEntity>
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfId)
          _tmpMediaPlaceholdersCollection = _collectionMediaPlaceholders.getValue(_tmpKey_2)
          val _tmpPollPlaceholderCollection: PollEntity?
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfId)
          _tmpPollPlaceholderCollection = _collectionPollPlaceholder.get(_tmpKey_3)
          _item = StatusPlaceholderWithRelations(_tmpStatusPlaceholder,_tmpMediaPlaceholdersCollection,_tmpPollPlaceholderCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same condition as observeScheduled with the AND terms in another order, so it counts that
   * list's rows at the moment it runs; a change to one filter belongs in the other too.
   */
  public override suspend fun scheduledCount(userId: String): Long {
    val _sql: String = "SELECT COUNT(id) FROM status_placeholder WHERE user_id = ? AND uri is NULL AND published = 1 AND COALESCE(scheduled_at, 0) > COALESCE(strftime('%s', 'now') * 1000, 0)"
    return performSuspending(__db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _result: Long
        if (_stmt.step()) {
          _result = _stmt.getLong(0)
        } else {
          _result = 0L
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Lists the user's rows that are published and not scheduled in the future, plus every row that
   * has a uri whatever its published flag, newest last_updated first.
   */
  public override fun observePublished(userId: String): Flow<List<StatusPlaceholderWithRelations>> {
    // Example with now at 1,000,000 ms: published = 1 with scheduled_at NULL or 900,000 is listed,
    // published = 1 with 1,000,500 is left to observeScheduled, and published = 0 is listed only
    // if uri is set. With published holding only 0 or 1, each of the user's rows falls into
    // exactly one of the drafts, scheduled and published lists at a given instant.
    val _sql: String = "SELECT * FROM status_placeholder WHERE user_id = ? AND ((published = 1 AND COALESCE(scheduled_at, 0) <= COALESCE(strftime('%s', 'now') * 1000, 0)) OR uri IS NOT NULL) ORDER BY last_updated DESC"
    return createFlow(__db, true, arrayOf("media_placeholder", "poll_placeholder", "status_placeholder")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfRevision: Int = getColumnIndexOrThrow(_stmt, "revision")
        val _columnIndexOfEditingStatusId: Int = getColumnIndexOrThrow(_stmt, "editing_status_id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfInReplyToId: Int = getColumnIndexOrThrow(_stmt, "in_reply_to_id")
        val _columnIndexOfQuoteId: Int = getColumnIndexOrThrow(_stmt, "quote_id")
        val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "group_id")
        val _columnIndexOfVisibility: Int = getColumnIndexOrThrow(_stmt, "visibility")
        val _columnIndexOfShareGroupTruthToFeed: Int = getColumnIndexOrThrow(_stmt,
            "group_timeline_visible")
        val _columnIndexOfSensitive: Int = getColumnIndexOrThrow(_stmt, "sensitive")
        val _columnIndexOfScheduledAt: Int = getColumnIndexOrThrow(_stmt, "scheduled_at")
        val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "content_type")
        val _columnIndexOfSpoilerText: Int = getColumnIndexOrThrow(_stmt, "spoiler_text")
        val _columnIndexOfHidePredictionPositions: Int = getColumnIndexOrThrow(_stmt,
            "hide_prediction_positions")
        val _columnIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "status_id")
        val _columnIndexOfErrors: Int = getColumnIndexOrThrow(_stmt, "errors")
        val _columnIndexOfIsPublished: Int = getColumnIndexOrThrow(_stmt, "published")
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "last_updated")
        val _collectionMediaPlaceholders: ArrayMap<String,
            ArrayList<MediaPlaceholderEntity>> = ArrayMap()
        val _collectionPollPlaceholder: ArrayMap<String, PollEntity?> = ArrayMap()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionMediaPlaceholders.containsKey(_tmpKey)) {
            _collectionMediaPlaceholders.put(_tmpKey, ArrayList())
          }
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          _collectionPollPlaceholder.put(_tmpKey_1, null)
        }
        _stmt.reset()
        this@StatusPlaceholderDao_Impl.__fetchRelationshipmediaPlaceholderAscomTorletorAppDataRoomEntitiesMediaPlaceholderEntity(_connection, _collectionMediaPlaceholders)
        this@StatusPlaceholderDao_Impl.__fetchRelationshippollPlaceholderAscomTorletorAppDataRoomEntitiesPollEntity(_connection, _collectionPollPlaceholder)
        val _result: MutableList<StatusPlaceholderWithRelations>
        _result = ArrayList<StatusPlaceholderWithRelations>()
        while (_stmt.step()) {
          val _item: StatusPlaceholderWithRelations
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpRevision: Long
          _tmpRevision = _stmt.getLong(_columnIndexOfRevision)
          val _tmpEditingStatusId: String?
          if (_stmt.isNull(_columnIndexOfEditingStatusId)) {
            _tmpEditingStatusId = null
          } else {
            _tmpEditingStatusId = _stmt.getText(_columnIndexOfEditingStatusId)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          val _tmpInReplyToId: String?
          if (_stmt.isNull(_columnIndexOfInReplyToId)) {
            _tmpInReplyToId = null
          } else {
            _tmpInReplyToId = _stmt.getText(_columnIndexOfInReplyToId)
          }
          val _tmpQuoteId: String?
          if (_stmt.isNull(_columnIndexOfQuoteId)) {
            _tmpQuoteId = null
          } else {
            _tmpQuoteId = _stmt.getText(_columnIndexOfQuoteId)
          }
          val _tmpGroupId: String?
          if (_stmt.isNull(_columnIndexOfGroupId)) {
            _tmpGroupId = null
          } else {
            _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
          }
          val _tmpVisibility: StatusVisibility?
          if (_stmt.isNull(_columnIndexOfVisibility)) {
            _tmpVisibility = null
          } else {
            _tmpVisibility = this@StatusPlaceholderDao_Impl.__StatusVisibility_stringToEnum(_stmt.getText(_columnIndexOfVisibility))
          }
          val _tmpShareGroupTruthToFeed: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfShareGroupTruthToFeed)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfShareGroupTruthToFeed).toInt()
          }
          _tmpShareGroupTruthToFeed = _tmp?.let { it != 0 }
          val _tmpSensitive: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfSensitive)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfSensitive).toInt()
          }
          _tmpSensitive = _tmp_1?.let { it != 0 }
          val _tmpScheduledAt: DateTime?
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfScheduledAt)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfScheduledAt)
          }
          _tmpScheduledAt = __converters().timestampToDate(_tmp_2)
          val _tmpContentType: String?
          if (_stmt.isNull(_columnIndexOfContentType)) {
            _tmpContentType = null
          } else {
            _tmpContentType = _stmt.getText(_columnIndexOfContentType)
          }
          val _tmpSpoilerText: String?
          if (_stmt.isNull(_columnIndexOfSpoilerText)) {
            _tmpSpoilerText = null
          } else {
            _tmpSpoilerText = _stmt.getText(_columnIndexOfSpoilerText)
          }
          val _tmpHidePredictionPositions: Boolean?
          val _tmp_3: Int?
          if (_stmt.isNull(_columnIndexOfHidePredictionPositions)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfHidePredictionPositions).toInt()
          }
          _tmpHidePredictionPositions = _tmp_3?.let { it != 0 }
          val _tmpStatusId: String?
          if (_stmt.isNull(_columnIndexOfStatusId)) {
            _tmpStatusId = null
          } else {
            _tmpStatusId = _stmt.getText(_columnIndexOfStatusId)
          }
          val _tmpErrors: Error?
          val _tmpErrors_1: String?
          if (_stmt.isNull(_columnIndexOfErrors)) {
            _tmpErrors_1 = null
          } else {
            _tmpErrors_1 = _stmt.getText(_columnIndexOfErrors)
          }
          _tmpErrors = __converters().jsonToError(_tmpErrors_1)
          val _tmpIsPublished: Boolean
          // isPublished can be false in this list, for rows that are here only because uri is not
          // NULL.
          _tmpIsPublished = _stmt.getLong(_columnIndexOfIsPublished).toInt() != 0
          val _tmpUri: String?
          if (_stmt.isNull(_columnIndexOfUri)) {
            _tmpUri = null
          } else {
            _tmpUri = _stmt.getText(_columnIndexOfUri)
          }
          val _tmpLastUpdated: DateTime
          val _tmp_4: Long?
          if (_stmt.isNull(_columnIndexOfLastUpdated)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfLastUpdated)
          }
          val _tmp_5: DateTime? = __converters().timestampToDate(_tmp_4)
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.")
          } else {
            _tmpLastUpdated = _tmp_5
          }
          val _tmpStatusPlaceholder: StatusPlaceholderEntity = StatusPlaceholderEntity(_tmpId,_tmpUserId,_tmpRevision,_tmpEditingStatusId,_tmpTitle,_tmpText,_tmpInReplyToId,_tmpQuoteId,_tmpGroupId,_tmpVisibility,_tmpShareGroupTruthToFeed,_tmpSensitive,_tmpScheduledAt,_tmpContentType,_tmpSpoilerText,_tmpHidePredictionPositions,_tmpStatusId,_tmpErrors,_tmpIsPublished,_tmpUri,_tmpLastUpdated)
          val _tmpMediaPlaceholdersCollection: ArrayList<MediaPlaceholderEntity>
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfId)
          _tmpMediaPlaceholdersCollection = _collectionMediaPlaceholders.getValue(_tmpKey_2)
          val _tmpPollPlaceholderCollection: PollEntity?
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfId)
          _tmpPollPlaceholderCollection = _collectionPollPlaceholder.get(_tmpKey_3)
          _item = StatusPlaceholderWithRelations(_tmpStatusPlaceholder,_tmpMediaPlaceholdersCollection,_tmpPollPlaceholderCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Overwrites uri, status_id, published, errors and last_updated of one row and leaves every
   * other column as it was; an id with no row changes nothing and raises no error.
   */
  public override suspend fun updateDistribution(
    id: String,
    uri: String?,
    statusId: String?,
    published: Boolean,
    errors: Error?,
    updatedAt: DateTime?,
  ): Unit = performSuspending(__db, false, true, { _connection ->
    val _sql: String = """
        |
        |            UPDATE status_placeholder
        |            SET uri = ?,
        |            status_id = ?,
        |            published = ?,
        |            errors = ?,
        |            last_updated = ?
        |            WHERE id = ?
        |        
        """.trimMargin()
    // The statement is prepared for each call and closed in finally, even when a bind or the step
    // throws.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    try {
      // A null uri writes NULL, which moves the row back to the drafts or scheduled list depending
      // on published and scheduled_at; a non-null uri puts it in the published list.
      if (uri == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, uri)
      }
      _argIndex = 2
      if (statusId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, statusId)
      }
      _argIndex = 3
      // published is written as 1 or 0; with a null uri, 0 makes the row a draft again and 1 makes
      // it scheduled or published depending on scheduled_at.
      val _tmp: Int = if (published) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 4
      val _tmpErrors: String? = __converters().errorToJson(errors)
      if (_tmpErrors == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpErrors)
      }
      _argIndex = 5
      // If the converter returns null, NULL is stored in last_updated, and every reader in this
      // class then throws for that row, so updatedAt needs to convert to a non-null value.
      val _tmpUpdatedAt: Long? = __converters().dateToTimestamp(updatedAt)
      if (_tmpUpdatedAt == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, _tmpUpdatedAt)
      }
      _argIndex = 6
      // id is bound last because it fills the WHERE placeholder, the sixth ? in the statement
      // text.
      _stmt.bindText(_argIndex, id)
      // One step runs the UPDATE; it produces no result rows to read.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  })

  /**
   * Deletes the row with this id inside a write transaction; an unknown id deletes nothing. This
   * statement touches only status_placeholder.
   */
  public override suspend fun deleteById(id: String): Unit = performSuspending(__db, false, true, { _connection ->
    val _sql: String = "DELETE FROM status_placeholder WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  })

  /**
   * One-shot counterpart of observeById: same query and same two passes, but the result is
   * returned once instead of through a Flow. It runs read-only inside a transaction, so the parent
   * row and its media and poll rows are read from one state.
   */
  public override suspend fun getById(id: String): StatusPlaceholderWithRelations? {
    val _sql: String = "SELECT * FROM status_placeholder WHERE id = ?"
    return performSuspending(__db, true, true, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfRevision: Int = getColumnIndexOrThrow(_stmt, "revision")
        val _columnIndexOfEditingStatusId: Int = getColumnIndexOrThrow(_stmt, "editing_status_id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfInReplyToId: Int = getColumnIndexOrThrow(_stmt, "in_reply_to_id")
        val _columnIndexOfQuoteId: Int = getColumnIndexOrThrow(_stmt, "quote_id")
        val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "group_id")
        val _columnIndexOfVisibility: Int = getColumnIndexOrThrow(_stmt, "visibility")
        val _columnIndexOfShareGroupTruthToFeed: Int = getColumnIndexOrThrow(_stmt,
            "group_timeline_visible")
        val _columnIndexOfSensitive: Int = getColumnIndexOrThrow(_stmt, "sensitive")
        val _columnIndexOfScheduledAt: Int = getColumnIndexOrThrow(_stmt, "scheduled_at")
        val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "content_type")
        val _columnIndexOfSpoilerText: Int = getColumnIndexOrThrow(_stmt, "spoiler_text")
        val _columnIndexOfHidePredictionPositions: Int = getColumnIndexOrThrow(_stmt,
            "hide_prediction_positions")
        val _columnIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "status_id")
        val _columnIndexOfErrors: Int = getColumnIndexOrThrow(_stmt, "errors")
        val _columnIndexOfIsPublished: Int = getColumnIndexOrThrow(_stmt, "published")
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "last_updated")
        val _collectionMediaPlaceholders: ArrayMap<String,
            ArrayList<MediaPlaceholderEntity>> = ArrayMap()
        val _collectionPollPlaceholder: ArrayMap<String, PollEntity?> = ArrayMap()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionMediaPlaceholders.containsKey(_tmpKey)) {
            _collectionMediaPlaceholders.put(_tmpKey, ArrayList())
          }
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          _collectionPollPlaceholder.put(_tmpKey_1, null)
        }
        _stmt.reset()
        // Relations are loaded for every id the first pass found; for a single matching row each
        // IN clause gets one placeholder.
        this@StatusPlaceholderDao_Impl.__fetchRelationshipmediaPlaceholderAscomTorletorAppDataRoomEntitiesMediaPlaceholderEntity(_connection, _collectionMediaPlaceholders)
        this@StatusPlaceholderDao_Impl.__fetchRelationshippollPlaceholderAscomTorletorAppDataRoomEntitiesPollEntity(_connection, _collectionPollPlaceholder)
        val _result: StatusPlaceholderWithRelations?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpRevision: Long
          _tmpRevision = _stmt.getLong(_columnIndexOfRevision)
          val _tmpEditingStatusId: String?
          if (_stmt.isNull(_columnIndexOfEditingStatusId)) {
            _tmpEditingStatusId = null
          } else {
            _tmpEditingStatusId = _stmt.getText(_columnIndexOfEditingStatusId)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          val _tmpInReplyToId: String?
          if (_stmt.isNull(_columnIndexOfInReplyToId)) {
            _tmpInReplyToId = null
          } else {
            _tmpInReplyToId = _stmt.getText(_columnIndexOfInReplyToId)
          }
          val _tmpQuoteId: String?
          if (_stmt.isNull(_columnIndexOfQuoteId)) {
            _tmpQuoteId = null
          } else {
            _tmpQuoteId = _stmt.getText(_columnIndexOfQuoteId)
          }
          val _tmpGroupId: String?
          if (_stmt.isNull(_columnIndexOfGroupId)) {
            _tmpGroupId = null
          } else {
            _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
          }
          val _tmpVisibility: StatusVisibility?
          if (_stmt.isNull(_columnIndexOfVisibility)) {
            _tmpVisibility = null
          } else {
            _tmpVisibility = this@StatusPlaceholderDao_Impl.__StatusVisibility_stringToEnum(_stmt.getText(_columnIndexOfVisibility))
          }
          val _tmpShareGroupTruthToFeed: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfShareGroupTruthToFeed)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfShareGroupTruthToFeed).toInt()
          }
          _tmpShareGroupTruthToFeed = _tmp?.let { it != 0 }
          val _tmpSensitive: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfSensitive)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfSensitive).toInt()
          }
          _tmpSensitive = _tmp_1?.let { it != 0 }
          val _tmpScheduledAt: DateTime?
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfScheduledAt)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfScheduledAt)
          }
          _tmpScheduledAt = __converters().timestampToDate(_tmp_2)
          val _tmpContentType: String?
          if (_stmt.isNull(_columnIndexOfContentType)) {
            _tmpContentType = null
          } else {
            _tmpContentType = _stmt.getText(_columnIndexOfContentType)
          }
          val _tmpSpoilerText: String?
          if (_stmt.isNull(_columnIndexOfSpoilerText)) {
            _tmpSpoilerText = null
          } else {
            _tmpSpoilerText = _stmt.getText(_columnIndexOfSpoilerText)
          }
          val _tmpHidePredictionPositions: Boolean?
          val _tmp_3: Int?
          if (_stmt.isNull(_columnIndexOfHidePredictionPositions)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfHidePredictionPositions).toInt()
          }
          _tmpHidePredictionPositions = _tmp_3?.let { it != 0 }
          val _tmpStatusId: String?
          if (_stmt.isNull(_columnIndexOfStatusId)) {
            _tmpStatusId = null
          } else {
            _tmpStatusId = _stmt.getText(_columnIndexOfStatusId)
          }
          val _tmpErrors: Error?
          val _tmpErrors_1: String?
          if (_stmt.isNull(_columnIndexOfErrors)) {
            _tmpErrors_1 = null
          } else {
            _tmpErrors_1 = _stmt.getText(_columnIndexOfErrors)
          }
          _tmpErrors = __converters().jsonToError(_tmpErrors_1)
          val _tmpIsPublished: Boolean
          _tmpIsPublished = _stmt.getLong(_columnIndexOfIsPublished).toInt() != 0
          val _tmpUri: String?
          if (_stmt.isNull(_columnIndexOfUri)) {
            _tmpUri = null
          } else {
            _tmpUri = _stmt.getText(_columnIndexOfUri)
          }
          val _tmpLastUpdated: DateTime
          val _tmp_4: Long?
          if (!_stmt.isNull(_columnIndexOfLastUpdated)) {
            _tmp_4 = _stmt.getLong(_columnIndexOfLastUpdated)
          } else {
            _tmp_4 = null
          }
          val _tmp_5: DateTime? = __converters().timestampToDate(_tmp_4)
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.")
          } else {
            _tmpLastUpdated = _tmp_5
          }
          val _tmpStatusPlaceholder: StatusPlaceholderEntity = StatusPlaceholderEntity(_tmpId,_tmpUserId,_tmpRevision,_tmpEditingStatusId,_tmpTitle,_tmpText,_tmpInReplyToId,_tmpQuoteId,_tmpGroupId,_tmpVisibility,_tmpShareGroupTruthToFeed,_tmpSensitive,_tmpScheduledAt,_tmpContentType,_tmpSpoilerText,_tmpHidePredictionPositions,_tmpStatusId,_tmpErrors,_tmpIsPublished,_tmpUri,_tmpLastUpdated)
          val _tmpMediaPlaceholdersCollection: ArrayList<MediaPlaceholderEntity>
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfId)
          _tmpMediaPlaceholdersCollection = _collectionMediaPlaceholders.getValue(_tmpKey_2)
          val _tmpPollPlaceholderCollection: PollEntity?
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfId)
          _tmpPollPlaceholderCollection = _collectionPollPlaceholder.get(_tmpKey_3)
          _result = StatusPlaceholderWithRelations(_tmpStatusPlaceholder,_tmpMediaPlaceholdersCollection,_tmpPollPlaceholderCollection)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Returns the ids of all the user's placeholders, drafts, scheduled and published alike. Without
   * ORDER BY the order is whatever SQLite returns, and a user with no rows gives an empty list.
   */
  public override suspend fun getAll(userId: String): List<String> {
    val _sql: String = "SELECT id FROM status_placeholder WHERE user_id = ?"
    return performSuspending(__db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _result: List<String>
        val _tmpList: ArrayList<String> = ArrayList<String>()
        while (_stmt.step()) {
          val _item: String
          // Column 0 is the only selected column, id.
          _item = _stmt.getText(0)
          _tmpList.add(_item)
        }
        _result = _tmpList
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Ids of rows that have a uri, across every user, since no user filter is applied; order is not
   * specified.
   */
  public override suspend fun getAllCompleted(): List<String> {
    val _sql: String = "SELECT id FROM status_placeholder WHERE uri IS NOT NULL"
    return performSuspending(__db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: List<String>
        val _tmpList: ArrayList<String> = ArrayList<String>()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _tmpList.add(_item)
        }
        _result = _tmpList
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Same set as getAllCompleted, narrowed to one user.
   */
  public override suspend fun getAllCompletedOfUser(userId: String): List<String> {
    val _sql: String = "SELECT id FROM status_placeholder WHERE uri IS NOT NULL AND user_id = ?"
    return performSuspending(__db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _result: List<String>
        val _tmpList: ArrayList<String> = ArrayList<String>()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _tmpList.add(_item)
        }
        _result = _tmpList
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Overwrites ten content columns and last_updated of one row. Every argument is written as
   * given, so passing null clears that column instead of keeping its old value. id, user_id,
   * revision, content_type, spoiler_text, sensitive, status_id, errors, published and uri are not
   * touched.
   */
  public override suspend fun updateContent(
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
    updatedAt: DateTime?,
  ) {
    // The result of performSuspending is discarded, so the method returns Unit whether or not a
    // row matched.
    performSuspending(__db, false, true, { _connection ->
      val _sql: String = """
        |
        |            UPDATE status_placeholder
        |            SET editing_status_id = ?,
        |            status = ?,
        |            title = ?,
        |            in_reply_to_id = ?,
        |            quote_id = ?,
        |            group_id = ?,
        |            group_timeline_visible = ?,
        |            visibility = ?,
        |            scheduled_at = ?,
        |            hide_prediction_positions = ?,
        |            last_updated = ?
        |            WHERE id = ?
        |        
        """.trimMargin()
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        if (editingStatusId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, editingStatusId)
        }
        _argIndex = 2
        if (text == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, text)
        }
        _argIndex = 3
        if (title == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, title)
        }
        _argIndex = 4
        if (inReplyToId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, inReplyToId)
        }
        _argIndex = 5
        if (quoteId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, quoteId)
        }
        _argIndex = 6
        if (groupId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, groupId)
        }
        _argIndex = 7
        val _tmp: Int? = shareGroupTruthToFeed?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp.toLong())
        }
        _argIndex = 8
        if (visibility == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, __StatusVisibility_enumToString(visibility))
        }
        _argIndex = 9
        // Changing scheduled_at can move a published row between the scheduled and published
        // lists, since those filters compare it with the current time; published itself is not
        // changed here.
        val _tmpScheduledAt: Long? = __converters().dateToTimestamp(scheduledAt)
        if (_tmpScheduledAt == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmpScheduledAt)
        }
        _argIndex = 10
        val _tmp_1: Int? = hidePredictionPositions?.let { if (it) 1 else 0 }
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp_1.toLong())
        }
        _argIndex = 11
        val _tmpUpdatedAt: Long? = __converters().dateToTimestamp(updatedAt)
        if (_tmpUpdatedAt == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmpUpdatedAt)
        }
        _argIndex = 12
        // Placeholder 12 is the WHERE id; the binds must follow the order of the ? marks in the
        // SET list above.
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Maps each of the user's placeholders with published = 1 and no uri to the ids of its media
   * rows whose state is Failed and that have an input uri and a non-empty compressed file uri.
   * Placeholders with no such media are absent, because the INNER JOIN drops them.
   */
  public override fun getFailedUploads(userId: String): Map<String, List<String>> {
    val _sql: String = """
        |
        |            SELECT status_placeholder.id AS statusPlaceholderId, media_placeholder.id AS mediaPlaceholderId FROM status_placeholder
        |            INNER JOIN media_placeholder ON status_placeholder.id = media_placeholder.status_id
        |            WHERE status_placeholder.user_id = ?
        |            AND status_placeholder.published = 1
        |            AND status_placeholder.uri IS NULL
        |            AND media_placeholder.inputUri IS NOT NULL
        |            AND media_placeholder.file_compressed_uri IS NOT NULL
        |            AND media_placeholder.file_compressed_uri != ""
        |            AND media_placeholder.state = "Failed"
        |        
        """.trimMargin()
    // Unlike the other readers this method is not suspending: performBlocking holds the calling
    // thread until the query finishes. It passes isReadOnly = false and inTransaction = true.
    return performBlocking(__db, false, true, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _statusPlaceholderIdCol: Int = getColumnIndexOrThrow(_stmt, "statusPlaceholderId")
        val _mediaPlaceholderIdCol: Int = getColumnIndexOrThrow(_stmt, "mediaPlaceholderId")
        // LinkedHashMap keeps placeholder ids in the order their first row arrived. Example: rows
        // (s1, m1), (s1, m2), (s2, m3) give {s1=[m1, m2], s2=[m3]}.
        val _resultMap: MutableMap<String, MutableList<String>> = LinkedHashMap()
        while (_stmt.step()) {
          val _key: String
          _key = _stmt.getText(_statusPlaceholderIdCol)
          val _values: MutableList<String>
          // A list is created on the first row of a placeholder and reused for later rows with the
          // same id.
          if (_resultMap.containsKey(_key)) {
            _values = _resultMap.getValue(_key)
          } else {
            _values = ArrayList<String>()
            _resultMap.put(_key, _values)
          }
          // The key is registered before this check, so a row with a NULL media id still leaves
          // its placeholder in the map, only without adding a value.
          if (_stmt.isNull(_mediaPlaceholderIdCol)) {
            continue
          }
          val _item: String
          _item = _stmt.getText(_mediaPlaceholderIdCol)
          _values.add(_item)
        }
        _resultMap
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Sets only revision of one row; last_updated is unchanged, so this write does not reorder the
   * drafts or published lists. An unknown id changes nothing.
   */
  public override suspend fun updateRevision(id: String, revision: Long) {
    performSuspending(__db, false, true, { _connection ->
      val _sql: String = "UPDATE status_placeholder SET revision = ? WHERE id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, revision)
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Returns null when no row has the id, or when the stored revision is NULL; the adapters and
   * updateRevision always bind revision, so through them only a missing row gives null.
   */
  public override suspend fun getRevisionById(id: String): Long? {
    val _sql: String = "SELECT revision FROM status_placeholder WHERE id = ?"
    return performSuspending(__db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _result: Long?
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null
          } else {
            _result = _stmt.getLong(0)
          }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Matches the exact, case-sensitive constant name, e.g. PRIVATE maps to StatusVisibility.PRIVATE
   * while private throws. A constant added to StatusVisibility cannot be read back until it gets a
   * branch here.
   */
  private fun __StatusVisibility_stringToEnum(`value`: String): StatusVisibility {
    when (`value`) {
      StatusVisibility.PUBLIC.name -> {
        return StatusVisibility.PUBLIC
      }
      StatusVisibility.UNLISTED.name -> {
        return StatusVisibility.UNLISTED
      }
      StatusVisibility.PRIVATE.name -> {
        return StatusVisibility.PRIVATE
      }
      StatusVisibility.DIRECT.name -> {
        return StatusVisibility.DIRECT
      }
      StatusVisibility.GROUP.name -> {
        return StatusVisibility.GROUP
      }
    }
    // Reached only when no branch returned; the exception leaves the reader and fails its whole
    // result.
    throw IllegalArgumentException("Can't convert value to enum, unknown value: " + `value`)
  }

  /**
   * The when is exhaustive over the enum, so adding a StatusVisibility constant stops compilation
   * until it gets a branch. The strings equal the constant names, which keeps the round trip with
   * __StatusVisibility_stringToEnum exact.
   */
  private fun __StatusVisibility_enumToString(visibility: StatusVisibility): String {
    return when (visibility) {
      StatusVisibility.PUBLIC -> {
        "PUBLIC"
      }
      StatusVisibility.UNLISTED -> {
        "UNLISTED"
      }
      StatusVisibility.PRIVATE -> {
        "PRIVATE"
      }
      StatusVisibility.DIRECT -> {
        "DIRECT"
      }
      StatusVisibility.GROUP -> {
        "GROUP"
      }
    }
  }

  /**
   * Converts the state column of media rows. Ten names are accepted and anything else throws,
   * which fails the relation fetch and with it the enclosing read. getFailedUploads filters on the
   * literal Failed, the name mapped here to MediaPlaceholderEntityState.Failed.
   */
  private fun __MediaPlaceholderEntityState_stringToEnum(value: String):
      MediaPlaceholderEntityState {
    when (value) {
      MediaPlaceholderEntityState.PlaceholderCreated.name -> {
        return MediaPlaceholderEntityState.PlaceholderCreated
      }
      MediaPlaceholderEntityState.Compressing.name -> {
        return MediaPlaceholderEntityState.Compressing
      }
      MediaPlaceholderEntityState.Compressed.name -> {
        return MediaPlaceholderEntityState.Compressed
      }
      MediaPlaceholderEntityState.Uploading.name -> {
        return MediaPlaceholderEntityState.Uploading
      }
      MediaPlaceholderEntityState.UploadCompleted.name -> {
        return MediaPlaceholderEntityState.UploadCompleted
      }
      MediaPlaceholderEntityState.WaitingForInternet.name -> {
        return MediaPlaceholderEntityState.WaitingForInternet
      }
      MediaPlaceholderEntityState.MeteredNetwork.name -> {
        return MediaPlaceholderEntityState.MeteredNetwork
      }
      MediaPlaceholderEntityState.LowStorage.name -> {
        return MediaPlaceholderEntityState.LowStorage
      }
      MediaPlaceholderEntityState.Pending.name -> {
        return MediaPlaceholderEntityState.Pending
      }
      MediaPlaceholderEntityState.Failed.name -> {
        return MediaPlaceholderEntityState.Failed
      }
    }
    throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
  }

  /**
   * Every conversion goes through this accessor, so the lazy lookup happens on the first
   * conversion, which may be inside an adapter bind or inside a query.
   */
  private fun __converters(): TruthRenneNix = __converters.value

  /**
   * Fills each list in _map with the media rows whose status_id equals that key; keys without
   * media keep their empty list. The values are the same list objects the callers read afterwards,
   * so rows are added in place and nothing is returned.
   */
  private fun __fetchRelationshipmediaPlaceholderAscomTorletorAppDataRoomEntitiesMediaPlaceholderEntity(_connection: SQLiteConnection,
      _map: ArrayMap<String, ArrayList<MediaPlaceholderEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    // With no keys there is nothing to fetch, for example when the main query returned no rows, so
    // no statement is prepared.
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Large key sets are split into smaller batches to stay below SQLite's bound-variable limit.
    if (_map.size > 999) {
      // true tells recursiveFetchArrayMap that the values are shared lists, so each batch map
      // holds the caller's own list objects and rows land in them directly. Example: 2,500 keys
      // are fetched as batches of 999, 999 and 502, each through this same method.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipmediaPlaceholderAscomTorletorAppDataRoomEntitiesMediaPlaceholderEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder =
        StringBuilder("SELECT `id`,`status_id`,`state`,`media_type`,`errors`,`description`,`inputUri`,`file_compressed_uri`,`preview_uri`,`file_remote_url`,`compressionProgress`,`uploadProgress`,`upload_attempts` FROM `media_placeholder` WHERE `status_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    // appendPlaceholders writes one ? per key separated by commas, e.g. three keys give ?,?,?, so
    // the loop below must bind exactly _inputSize values.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in the key set's iteration order starting at index 1; the order does not
    // matter for IN, but the count must match.
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int
      // The key column is found by name; if it is absent the method returns with every list empty,
      // and the finally block still closes the statement.
      _itemKeyIndex = getColumnIndex(_stmt, "status_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int
      // Fixed indexes 0 to 12 follow the explicit SELECT list, so reordering or adding a selected
      // column means updating these numbers.
      _columnIndexOfId = 0
      val _columnIndexOfStatusId: Int
      _columnIndexOfStatusId = 1
      val _columnIndexOfState: Int
      _columnIndexOfState = 2
      val _columnIndexOfMediaType: Int
      _columnIndexOfMediaType = 3
      val _columnIndexOfErrors: Int
      _columnIndexOfErrors = 4
      val _columnIndexOfDescription: Int
      _columnIndexOfDescription = 5
      val _columnIndexOfFileLocalUrl: Int
      _columnIndexOfFileLocalUrl = 6
      val _columnIndexOfCompressedFileLocalUrl: Int
      _columnIndexOfCompressedFileLocalUrl = 7
      val _columnIndexOfFileLocalThumbnailUrl: Int
      _columnIndexOfFileLocalThumbnailUrl = 8
      val _columnIndexOfFileRemoteUrl: Int
      _columnIndexOfFileRemoteUrl = 9
      val _columnIndexOfCompressionProgress: Int
      _columnIndexOfCompressionProgress = 10
      val _columnIndexOfUploadProgress: Int
      _columnIndexOfUploadProgress = 11
      val _columnIndexOfUploadAttempts: Int
      _columnIndexOfUploadAttempts = 12
      while (_stmt.step()) {
        val _tmpKey: String?
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex)
        }
        // Rows with a NULL status_id cannot belong to any key and are skipped, as are rows whose
        // key is not in this map.
        if (_tmpKey == null) {
          continue
        }
        val _tmpRelation: ArrayList<MediaPlaceholderEntity>? = _map.get(_tmpKey)
        if (_tmpRelation == null) {
          continue
        }
        val _item_1: MediaPlaceholderEntity
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpStatusId: String?
        if (_stmt.isNull(_columnIndexOfStatusId)) {
          _tmpStatusId = null
        } else {
          _tmpStatusId = _stmt.getText(_columnIndexOfStatusId)
        }
        val _tmpState: MediaPlaceholderEntityState?
        if (_stmt.isNull(_columnIndexOfState)) {
          _tmpState = null
        } else {
          _tmpState = __MediaPlaceholderEntityState_stringToEnum(_stmt.getText(_columnIndexOfState))
        }
        val _tmpMediaType: TruthMediaType
        val _tmpMediaType_1: String
        // media_type is read with no NULL check and must convert to a non-null TruthMediaType;
        // otherwise error throws and the whole read fails.
        _tmpMediaType_1 = _stmt.getText(_columnIndexOfMediaType)
        val _tmp: TruthMediaType? = __converters().stringToMediaType(_tmpMediaType_1)
        if (_tmp == null) {
          error("Expected NON-NULL 'com.torletor.core.`data`.models.TruthMediaType', but it was NULL.")
        } else {
          _tmpMediaType = _tmp
        }
        val _tmpErrors: ApiError.TruthErrors?
        val _tmpErrors_1: String?
        if (_stmt.isNull(_columnIndexOfErrors)) {
          _tmpErrors_1 = null
        } else {
          _tmpErrors_1 = _stmt.getText(_columnIndexOfErrors)
        }
        // Media errors are decoded with jsonToTruthErrors into ApiError.TruthErrors, a different
        // converter from the one used for the placeholder's own errors column.
        _tmpErrors = __converters().jsonToTruthErrors(_tmpErrors_1)
        val _tmpDescription: String?
        if (_stmt.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        }
        val _tmpFileLocalUrl: String?
        if (_stmt.isNull(_columnIndexOfFileLocalUrl)) {
          _tmpFileLocalUrl = null
        } else {
          _tmpFileLocalUrl = _stmt.getText(_columnIndexOfFileLocalUrl)
        }
        val _tmpCompressedFileLocalUrl: String?
        if (_stmt.isNull(_columnIndexOfCompressedFileLocalUrl)) {
          _tmpCompressedFileLocalUrl = null
        } else {
          _tmpCompressedFileLocalUrl = _stmt.getText(_columnIndexOfCompressedFileLocalUrl)
        }
        val _tmpFileLocalThumbnailUrl: String?
        if (_stmt.isNull(_columnIndexOfFileLocalThumbnailUrl)) {
          _tmpFileLocalThumbnailUrl = null
        } else {
          _tmpFileLocalThumbnailUrl = _stmt.getText(_columnIndexOfFileLocalThumbnailUrl)
        }
        val _tmpFileRemoteUrl: String?
        if (_stmt.isNull(_columnIndexOfFileRemoteUrl)) {
          _tmpFileRemoteUrl = null
        } else {
          _tmpFileRemoteUrl = _stmt.getText(_columnIndexOfFileRemoteUrl)
        }
        val _tmpCompressionProgress: Float
        // Progress values are read as Double and narrowed to Float; SQLite returns 0.0 for NULL,
        // so a missing value reads as no progress.
        _tmpCompressionProgress = _stmt.getDouble(_columnIndexOfCompressionProgress).toFloat()
        val _tmpUploadProgress: Float
        _tmpUploadProgress = _stmt.getDouble(_columnIndexOfUploadProgress).toFloat()
        val _tmpUploadAttempts: Int
        // upload_attempts is read as Long and truncated to Int.
        _tmpUploadAttempts = _stmt.getLong(_columnIndexOfUploadAttempts).toInt()
        _item_1 = MediaPlaceholderEntity(_tmpId,_tmpStatusId,_tmpState,_tmpMediaType,_tmpErrors,_tmpDescription,_tmpFileLocalUrl,_tmpCompressedFileLocalUrl,_tmpFileLocalThumbnailUrl,_tmpFileRemoteUrl,_tmpCompressionProgress,_tmpUploadProgress,_tmpUploadAttempts)
        // Adding to the shared list is the only way the row reaches the caller.
        _tmpRelation.add(_item_1)
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Replaces the null value of each key in _map with the PollEntity read from poll_placeholder for
   * that status id; keys without a poll row keep null.
   */
  private fun __fetchRelationshippollPlaceholderAscomTorletorAppDataRoomEntitiesPollEntity(_connection: SQLiteConnection,
      _map: ArrayMap<String, PollEntity?>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Large key sets are split into smaller batches to stay below SQLite's bound-variable limit.
    if (_map.size > 999) {
      // false tells the helper that the values are not shared, so after each batch of up to 999
      // keys it copies the batch map's entries, now holding polls, back into _map.
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshippollPlaceholderAscomTorletorAppDataRoomEntitiesPollEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder =
        StringBuilder("SELECT `status_id`,`options`,`expires_in`,`multiple` FROM `poll_placeholder` WHERE `status_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int
      _itemKeyIndex = getColumnIndex(_stmt, "status_id")
      // Without a status_id column no poll is read, and every value stays null.
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfStatusId: Int
      _columnIndexOfStatusId = 0
      val _columnIndexOfOptions: Int
      _columnIndexOfOptions = 1
      val _columnIndexOfExpiresIn: Int
      _columnIndexOfExpiresIn = 2
      val _columnIndexOfMultiple: Int
      _columnIndexOfMultiple = 3
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // Rows for ids outside this map are skipped; if two rows share a status_id, the later one
        // overwrites the earlier.
        if (!_map.containsKey(_tmpKey)) {
          continue
        }
        val _tmpStatusId_1: String
        _tmpStatusId_1 = _stmt.getText(_columnIndexOfStatusId)
        val _tmpOptions: List<String>
        val _tmpOptions_1: String
        _tmpOptions_1 = _stmt.getText(_columnIndexOfOptions)
        // options is JSON text that must decode to a non-null list of strings; a null result
        // throws and fails the whole read.
        val _tmp: List<String>? = __converters().jsonToStringList(_tmpOptions_1)
        if (_tmp == null) {
          error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
        } else {
          _tmpOptions = _tmp
        }
        val _tmpExpiresIn: Int
        // expires_in is truncated from Long to Int.
        _tmpExpiresIn = _stmt.getLong(_columnIndexOfExpiresIn).toInt()
        val _tmpMultiple: Boolean?
        val _tmp_1: Int?
        if (_stmt.isNull(_columnIndexOfMultiple)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(_columnIndexOfMultiple).toInt()
        }
        // multiple keeps three states: NULL stays null, 0 is false and any other value is true.
        _tmpMultiple = _tmp_1?.let { it != 0 }
        _map.put(_tmpKey, PollEntity(_tmpStatusId_1,_tmpOptions,_tmpExpiresIn,_tmpMultiple))
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Declares TruthRenneNix as the one converter class this DAO needs from the database; the lazy
   * lookup in __converters throws IllegalStateException if the database returns no instance of it.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = listOf(TruthRenneNix::class)
  }
}
