/*
 * Upgrades the schema from version 6 to 7 by adding a nullable hide_prediction_positions column to
 * status_placeholder, so existing rows read NULL there, and then runs the spec's post-migrate
 * hook.
 */
package com.torletor.app.data.room

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class TruthLocalDatabase_AutoMigration_6_7_Impl : Migration(6, 7) {
    private val callback: AutoMigrationSpec = TruthLocalDatabase.AutoMigration6To7Callback()

    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `status_placeholder` ADD COLUMN `hide_prediction_positions` INTEGER DEFAULT NULL")
        callback.onPostMigrate(connection)
    }
}
