package dbcallback

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The local database's Room callback: notes in the crash log when the database file is created
 * afresh or wiped by a destructive migration (the drafts and placeholders kept on the device are
 * gone then).
 */
class DatabaseCallback : RoomDatabase.Callback() {
    override fun onCreate(db: SupportSQLiteDatabase) {
        FirebaseCrashlytics.getInstance().log("truth_database created (version ${db.version})")
    }

    override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
        FirebaseCrashlytics.getInstance().log("truth_database recreated by a destructive migration (version ${db.version})")
    }
}
