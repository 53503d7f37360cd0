package app.preferences4

import android.content.SharedPreferences

/**
 * One stored setting: its key, and how its value is read from and written to a store.
 */
interface Preference<T> {
  val key: String

  fun read(sharedPreferences: SharedPreferences): T

  fun write(value: T, editor: SharedPreferences.Editor)
}
