/*
 * Implements the Room database for three tables: status_placeholder as the parent, and
 * media_placeholder and poll_placeholder, which refer to it by status_id. When the database opens,
 * Room uses the delegate from createOpenDelegate. It creates a fresh file with createAllTables, or
 * brings an older file up with onPreMigrate and the migrations from createAllMigrations, and then
 * checks the result with onValidateSchema. onOpen then turns on foreign keys and starts the
 * invalidation tracker that watches the same three tables. The DAO accessors hand out one lazily
 * created instance each.
 */
package com.torletor.app.data.room

import dao.MediaPlaceholderDao
import dao.PlaceholderMediaDao
import dao.StatusDraftDao

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.torletor.app.data.room.dao.MediaPlaceholderDao_Impl
import com.torletor.app.data.room.dao.PollDao_Impl
import com.torletor.app.data.room.dao.StatusPlaceholderDao_Impl

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "ACTUAL_WITHOUT_EXPECT")
internal class TruthLocalDatabase_Impl : TruthLocalDatabase() {
    /**
     * Kotlin's default lazy mode is synchronized, so each DAO is built at most once, on first
     * access, even when several threads ask for it at the same moment.
     */
    private val _statusPlaceholderDao: Lazy<StatusDraftDao> = lazy { StatusPlaceholderDao_Impl(this) }

    private val _mediaPlaceholderDao: Lazy<MediaPlaceholderDao> = lazy { MediaPlaceholderDao_Impl(this) }

    private val _pollDao: Lazy<PlaceholderMediaDao> = lazy { PollDao_Impl(this) }

    /**
     * Version 7 must equal the highest target of the migrations below. The first string must stay
     * identical to the identity_hash that createAllTables writes into room_master_table.
     */
    override fun createOpenDelegate(): RoomOpenDelegate {
        val _openDelegate = object : RoomOpenDelegate(
            7,
            "1b1b4eb1ba1d07b29d9b69dabeef437c",
            "1f437f8fb3f24f34e88818a23f876243"
        ) {
            // The statements here must produce the same shape that the 5→6 and 6→7 migrations
            // reach. Validation compares columns by name, so hide_prediction_positions may sit
            // before status_id here even though the migration appends it at the end.
            override fun createAllTables(connection: SQLiteConnection) {
                connection.execSQL("CREATE TABLE IF NOT EXISTS `status_placeholder` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `revision` INTEGER NOT NULL DEFAULT 0, `editing_status_id` TEXT, `title` TEXT, `status` TEXT, `in_reply_to_id` TEXT, `quote_id` TEXT, `group_id` TEXT, `visibility` TEXT, `group_timeline_visible` INTEGER, `sensitive` INTEGER, `scheduled_at` INTEGER, `content_type` TEXT, `spoiler_text` TEXT, `hide_prediction_positions` INTEGER, `status_id` TEXT, `errors` TEXT, `published` INTEGER NOT NULL, `uri` TEXT, `last_updated` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `media_placeholder` (`id` TEXT NOT NULL, `status_id` TEXT, `state` TEXT, `media_type` TEXT NOT NULL, `errors` TEXT, `description` TEXT, `inputUri` TEXT, `file_compressed_uri` TEXT, `preview_uri` TEXT, `file_remote_url` TEXT, `compressionProgress` REAL NOT NULL, `uploadProgress` REAL NOT NULL, `upload_attempts` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`status_id`) REFERENCES `status_placeholder`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_media_placeholder_status_id` ON `media_placeholder` (`status_id`)")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `poll_placeholder` (`status_id` TEXT NOT NULL, `options` TEXT NOT NULL, `expires_in` INTEGER NOT NULL, `multiple` INTEGER, PRIMARY KEY(`status_id`), FOREIGN KEY(`status_id`) REFERENCES `status_placeholder`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // Room keeps the schema identity in the row with id 42. INSERT OR REPLACE
                // overwrites that row if it already exists.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1b1b4eb1ba1d07b29d9b69dabeef437c')")
            }

            // Only the three entity tables are dropped; room_master_table is not listed here.
            override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `status_placeholder`")
                connection.execSQL("DROP TABLE IF EXISTS `media_placeholder`")
                connection.execSQL("DROP TABLE IF EXISTS `poll_placeholder`")
            }

            override fun onCreate(connection: SQLiteConnection) {
            }

            override fun onOpen(connection: SQLiteConnection) {
                connection.execSQL("PRAGMA foreign_keys = ON")
                internalInitInvalidationTracker(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // Removes Room's FTS sync triggers before the migrations run. None of the three tables
            // here is an FTS table.
            override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            // For each table, builds the expected TableInfo, reads the live one with
            // TableInfo.read and compares them. The order is status_placeholder, then
            // media_placeholder, then poll_placeholder, and the first mismatch returns false with
            // the expected and found descriptions. Column arguments are name, type, not-null,
            // primary key position and default. For example, id is (TEXT, not null, position 1),
            // and revision's default "0" matches DEFAULT 0 in its DDL.
            override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val _columnsStatusPlaceholder = LinkedHashMap<String, TableInfo.Column>()
                _columnsStatusPlaceholder.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsStatusPlaceholder.put("user_id", TableInfo.Column("user_id", "TEXT", true, 0, null, 1))
                _columnsStatusPlaceholder.put("revision", TableInfo.Column("revision", "INTEGER", true, 0, "0", 1))
                _columnsStatusPlaceholder.put("editing_status_id", TableInfo.Column("editing_status_id", "TEXT", false, 0, null, 1))
                _columnsStatusPlaceholder.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
                _columnsStatusPlaceholder.put("status", TableInfo.Column("status", "TEXT", false, 0, null, 1))
                _columnsStatusPlaceholder.put("in_reply_to_id", TableInfo.Column("in_reply_to_id", "TEXT", false, 0, null, 1))
                _columnsStatusPlaceholder.put("quote_id", TableInfo.Column("quote_id", "TEXT", false, 0, null, 1))
                _columnsStatusPlaceholder.put("group_id", TableInfo.Column("group_id", "TEXT", false, 0, null, 1))
                _columnsStatusPlaceholder.put("visibility", TableInfo.Column("visibility", "TEXT", false, 0, null, 1))
                _columnsStatusPlaceholder.put("group_timeline_visible", TableInfo.Column("group_timeline_visible", "INTEGER", false, 0, null, 1))
                _columnsStatusPlaceholder.put("sensitive", TableInfo.Column("sensitive", "INTEGER", false, 0, null, 1))
                _columnsStatusPlaceholder.put("scheduled_at", TableInfo.Column("scheduled_at", "INTEGER", false, 0, null, 1))
                _columnsStatusPlaceholder.put("content_type", TableInfo.Column("content_type", "TEXT", false, 0, null, 1))
                _columnsStatusPlaceholder.put("spoiler_text", TableInfo.Column("spoiler_text", "TEXT", false, 0, null, 1))
                _columnsStatusPlaceholder.put("hide_prediction_positions", TableInfo.Column("hide_prediction_positions", "INTEGER", false, 0, null, 1))
                _columnsStatusPlaceholder.put("status_id", TableInfo.Column("status_id", "TEXT", false, 0, null, 1))
                _columnsStatusPlaceholder.put("errors", TableInfo.Column("errors", "TEXT", false, 0, null, 1))
                _columnsStatusPlaceholder.put("published", TableInfo.Column("published", "INTEGER", true, 0, null, 1))
                _columnsStatusPlaceholder.put("uri", TableInfo.Column("uri", "TEXT", false, 0, null, 1))
                _columnsStatusPlaceholder.put("last_updated", TableInfo.Column("last_updated", "INTEGER", true, 0, null, 1))
                // status_placeholder is expected to have no foreign keys and no indices, so any
                // extra index on it fails validation.
                val _foreignKeysStatusPlaceholder = LinkedHashSet<TableInfo.ForeignKey>()
                val _indicesStatusPlaceholder = LinkedHashSet<TableInfo.Index>()
                val _infoStatusPlaceholder = TableInfo("status_placeholder", _columnsStatusPlaceholder, _foreignKeysStatusPlaceholder, _indicesStatusPlaceholder)
                val _existingStatusPlaceholder = TableInfo.read(connection, "status_placeholder")
                if (!_infoStatusPlaceholder.equals(_existingStatusPlaceholder)) {
                    return RoomOpenDelegate.ValidationResult(false, "status_placeholder(com.torletor.app.data.room.entities.StatusPlaceholderEntity).\n Expected:\n" + _infoStatusPlaceholder + "\n Found:\n" + _existingStatusPlaceholder)
                }
                val _columnsMediaPlaceholder = LinkedHashMap<String, TableInfo.Column>()
                _columnsMediaPlaceholder.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsMediaPlaceholder.put("status_id", TableInfo.Column("status_id", "TEXT", false, 0, null, 1))
                _columnsMediaPlaceholder.put("state", TableInfo.Column("state", "TEXT", false, 0, null, 1))
                _columnsMediaPlaceholder.put("media_type", TableInfo.Column("media_type", "TEXT", true, 0, null, 1))
                _columnsMediaPlaceholder.put("errors", TableInfo.Column("errors", "TEXT", false, 0, null, 1))
                _columnsMediaPlaceholder.put("description", TableInfo.Column("description", "TEXT", false, 0, null, 1))
                _columnsMediaPlaceholder.put("inputUri", TableInfo.Column("inputUri", "TEXT", false, 0, null, 1))
                _columnsMediaPlaceholder.put("file_compressed_uri", TableInfo.Column("file_compressed_uri", "TEXT", false, 0, null, 1))
                _columnsMediaPlaceholder.put("preview_uri", TableInfo.Column("preview_uri", "TEXT", false, 0, null, 1))
                _columnsMediaPlaceholder.put("file_remote_url", TableInfo.Column("file_remote_url", "TEXT", false, 0, null, 1))
                _columnsMediaPlaceholder.put("compressionProgress", TableInfo.Column("compressionProgress", "REAL", true, 0, null, 1))
                _columnsMediaPlaceholder.put("uploadProgress", TableInfo.Column("uploadProgress", "REAL", true, 0, null, 1))
                _columnsMediaPlaceholder.put("upload_attempts", TableInfo.Column("upload_attempts", "INTEGER", true, 0, null, 1))
                val _foreignKeysMediaPlaceholder = LinkedHashSet<TableInfo.ForeignKey>()
                // The arguments are the referenced table, the ON DELETE action, the ON UPDATE
                // action, the child columns and the parent columns. They must match the FOREIGN
                // KEY clause in createAllTables and in the 5→6 rebuild.
                _foreignKeysMediaPlaceholder.add(TableInfo.ForeignKey("status_placeholder", "CASCADE", "NO ACTION", listOf("status_id"), listOf("id")))
                val _indicesMediaPlaceholder = LinkedHashSet<TableInfo.Index>()
                // A non-unique ascending index on status_id. The 5→6 migration recreates it after
                // the rename so that this comparison passes.
                _indicesMediaPlaceholder.add(
                    TableInfo.Index("index_media_placeholder_status_id", false, listOf("status_id"), listOf("ASC"))
                )
                val _infoMediaPlaceholder = TableInfo("media_placeholder", _columnsMediaPlaceholder, _foreignKeysMediaPlaceholder, _indicesMediaPlaceholder)
                val _existingMediaPlaceholder = TableInfo.read(connection, "media_placeholder")
                if (!_infoMediaPlaceholder.equals(_existingMediaPlaceholder)) {
                    return RoomOpenDelegate.ValidationResult(false, "media_placeholder(com.torletor.app.data.room.entities.MediaPlaceholderEntity).\n Expected:\n" + _infoMediaPlaceholder + "\n Found:\n" + _existingMediaPlaceholder)
                }
                val _columnsPollPlaceholder = LinkedHashMap<String, TableInfo.Column>()
                _columnsPollPlaceholder.put("status_id", TableInfo.Column("status_id", "TEXT", true, 1, null, 1))
                _columnsPollPlaceholder.put("options", TableInfo.Column("options", "TEXT", true, 0, null, 1))
                _columnsPollPlaceholder.put("expires_in", TableInfo.Column("expires_in", "INTEGER", true, 0, null, 1))
                _columnsPollPlaceholder.put("multiple", TableInfo.Column("multiple", "INTEGER", false, 0, null, 1))
                val _foreignKeysPollPlaceholder = LinkedHashSet<TableInfo.ForeignKey>()
                // Here status_id is both poll_placeholder's primary key and its foreign key, so
                // each status_placeholder row has at most one poll row, which is deleted along
                // with it.
                _foreignKeysPollPlaceholder.add(TableInfo.ForeignKey("status_placeholder", "CASCADE", "NO ACTION", listOf("status_id"), listOf("id")))
                val _indicesPollPlaceholder = LinkedHashSet<TableInfo.Index>()
                val _infoPollPlaceholder = TableInfo("poll_placeholder", _columnsPollPlaceholder, _foreignKeysPollPlaceholder, _indicesPollPlaceholder)
                val _existingPollPlaceholder = TableInfo.read(connection, "poll_placeholder")
                if (!_infoPollPlaceholder.equals(_existingPollPlaceholder)) {
                    return RoomOpenDelegate.ValidationResult(false, "poll_placeholder(com.torletor.app.data.room.entities.PollEntity).\n Expected:\n" + _infoPollPlaceholder + "\n Found:\n" + _existingPollPlaceholder)
                }
                // Reached only when all three tables match.
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    /**
     * There are no shadow or view tables. Observers can watch only these three names, and writes
     * to them mark the queries that read them as stale.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = mutableMapOf<String, String>()
        val _viewTables = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "status_placeholder", "media_placeholder", "poll_placeholder")
    }

    /**
     * Passes true because media_placeholder and poll_placeholder have foreign keys to
     * status_placeholder, so Room must account for enforcement while it deletes from all three.
     */
    override fun clearAllTables() {
        super.performClear(true, "status_placeholder", "media_placeholder", "poll_placeholder")
    }

    /**
     * Maps each DAO interface to the converter classes that its implementation reports needing.
     * Room checks these against the converters supplied to the database builder.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
        _typeConvertersMap.put(StatusDraftDao::class, StatusPlaceholderDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(MediaPlaceholderDao::class, MediaPlaceholderDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(PlaceholderMediaDao::class, PollDao_Impl.getConverterTypes())
        return _typeConvertersMap
    }

    /**
     * The set is empty, so the builder needs no spec instance. Each migration creates its own spec
     * in its callback field.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * The autoMigrationSpecs argument is not read here, because each migration builds its own
     * spec. Room chains these by version: a version 5 file runs 5→6 and then 6→7, while a version
     * 6 file runs only 6→7.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations = mutableListOf<Migration>()
        _autoMigrations.add(TruthLocalDatabase_AutoMigration_5_6_Impl())
        _autoMigrations.add(TruthLocalDatabase_AutoMigration_6_7_Impl())
        return _autoMigrations
    }

    /**
     * Each call returns the same lazily created instance, which is also true of the two accessors
     * below.
     */
    override fun statusPlaceholderDao(): StatusDraftDao = _statusPlaceholderDao.value

    override fun mediaPlaceholderDao(): MediaPlaceholderDao = _mediaPlaceholderDao.value

    override fun pollDao(): PlaceholderMediaDao = _pollDao.value
}
