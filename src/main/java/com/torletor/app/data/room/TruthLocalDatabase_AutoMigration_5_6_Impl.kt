/*
 * Upgrades the schema from version 5 to 6. It first adds errors to media_placeholder, then
 * rebuilds status_placeholder, media_placeholder and poll_placeholder in that order. Each rebuild
 * creates a _new_ table, copies the shared columns, drops the old table and renames the new one.
 * The parent table goes first, so both rebuilt child tables' foreign keys resolve to the final
 * status_placeholder. Foreign key checks on the two child tables and the spec's post-migrate hook
 * run last.
 */
package com.torletor.app.data.room

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.foreignKeyCheck
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class TruthLocalDatabase_AutoMigration_5_6_Impl : Migration(5, 6) {
    private val callback: AutoMigrationSpec = TruthLocalDatabase.AutoMigration5To6Callback()

    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `media_placeholder` ADD COLUMN `errors` TEXT DEFAULT NULL")
        // SQLite's ALTER TABLE cannot add constraints or foreign keys, so table shapes change
        // through a copy. Columns left out of the copy below take their declared defaults: each
        // old row gets revision 0, and editing_status_id and title are NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_status_placeholder` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `revision` INTEGER NOT NULL DEFAULT 0, `editing_status_id` TEXT, `title` TEXT, `status` TEXT, `in_reply_to_id` TEXT, `quote_id` TEXT, `group_id` TEXT, `visibility` TEXT, `group_timeline_visible` INTEGER, `sensitive` INTEGER, `scheduled_at` INTEGER, `content_type` TEXT, `spoiler_text` TEXT, `status_id` TEXT, `errors` TEXT, `published` INTEGER NOT NULL, `uri` TEXT, `last_updated` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("INSERT INTO `_new_status_placeholder` (`id`,`user_id`,`status`,`in_reply_to_id`,`quote_id`,`group_id`,`visibility`,`group_timeline_visible`,`sensitive`,`scheduled_at`,`content_type`,`spoiler_text`,`status_id`,`errors`,`published`,`uri`,`last_updated`) SELECT `id`,`user_id`,`status`,`in_reply_to_id`,`quote_id`,`group_id`,`visibility`,`group_timeline_visible`,`sensitive`,`scheduled_at`,`content_type`,`spoiler_text`,`status_id`,`errors`,`published`,`uri`,`last_updated` FROM `status_placeholder`")
        connection.execSQL("DROP TABLE `status_placeholder`")
        connection.execSQL("ALTER TABLE `_new_status_placeholder` RENAME TO `status_placeholder`")
        // The new table carries the foreign key to status_placeholder with ON DELETE CASCADE,
        // which validation later expects exactly as written here.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_media_placeholder` (`id` TEXT NOT NULL, `status_id` TEXT, `state` TEXT, `media_type` TEXT NOT NULL, `errors` TEXT, `description` TEXT, `inputUri` TEXT, `file_compressed_uri` TEXT, `preview_uri` TEXT, `file_remote_url` TEXT, `compressionProgress` REAL NOT NULL, `uploadProgress` REAL NOT NULL, `upload_attempts` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`status_id`) REFERENCES `status_placeholder`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("INSERT INTO `_new_media_placeholder` (`id`,`status_id`,`state`,`media_type`,`description`,`inputUri`,`file_compressed_uri`,`preview_uri`,`file_remote_url`,`compressionProgress`,`uploadProgress`,`upload_attempts`) SELECT `id`,`status_id`,`state`,`media_type`,`description`,`inputUri`,`file_compressed_uri`,`preview_uri`,`file_remote_url`,`compressionProgress`,`uploadProgress`,`upload_attempts` FROM `media_placeholder`")
        connection.execSQL("DROP TABLE `media_placeholder`")
        connection.execSQL("ALTER TABLE `_new_media_placeholder` RENAME TO `media_placeholder`")
        // Dropping the old table also dropped its index, so the index is created again under the
        // name that onValidateSchema expects.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_media_placeholder_status_id` ON `media_placeholder` (`status_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_poll_placeholder` (`status_id` TEXT NOT NULL, `options` TEXT NOT NULL, `expires_in` INTEGER NOT NULL, `multiple` INTEGER, PRIMARY KEY(`status_id`), FOREIGN KEY(`status_id`) REFERENCES `status_placeholder`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("INSERT INTO `_new_poll_placeholder` (`status_id`,`options`,`expires_in`,`multiple`) SELECT `status_id`,`options`,`expires_in`,`multiple` FROM `poll_placeholder`")
        connection.execSQL("DROP TABLE `poll_placeholder`")
        connection.execSQL("ALTER TABLE `_new_poll_placeholder` RENAME TO `poll_placeholder`")
        // Foreign key enforcement is switched on only in onOpen, so the copies above ran
        // unchecked. These calls make the migration fail if any child row's status_id matches no
        // status_placeholder id.
        foreignKeyCheck(connection, "media_placeholder")
        foreignKeyCheck(connection, "poll_placeholder")
        callback.onPostMigrate(connection)
    }
}
