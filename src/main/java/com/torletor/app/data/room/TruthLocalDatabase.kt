/*
 * Declares the Room database's three DAO accessors, which TruthLocalDatabase_Impl backs with
 * lazily built single instances, and the two migration specs that the 5→6 and 6→7 migrations
 * create for themselves.
 */
package com.torletor.app.data.room

import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import dao.MediaPlaceholderDao
import dao.PlaceholderMediaDao
import dao.StatusDraftDao

abstract class TruthLocalDatabase : RoomDatabase() {
    abstract fun statusPlaceholderDao(): StatusDraftDao
    abstract fun mediaPlaceholderDao(): MediaPlaceholderDao
    abstract fun pollDao(): PlaceholderMediaDao

    // Specs for the automatic schema migrations; both keep the default hooks.
    class AutoMigration5To6Callback : AutoMigrationSpec
    class AutoMigration6To7Callback : AutoMigrationSpec
}
