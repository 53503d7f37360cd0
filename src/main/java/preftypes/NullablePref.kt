package preftypes

import android.content.SharedPreferences
import app.preferences4.Preference

/**
 * A value that may be absent, stored under [key]; one never set (or removed) reads as [default].
 * It holds what a store can hold: a string, a set of strings, or a boolean, int, long or float.
 */
abstract class NullablePref<T>(
  override val key: String,
  val default: T?,
) : Preference<T?> {

  /** The stored value as it was written; the caller's type decides what was stored. */
  @Suppress("UNCHECKED_CAST")
  override fun read(sharedPreferences: SharedPreferences): T? =
    (sharedPreferences.all[key] as T?) ?: default

  /** Writing null removes the key, so later reads return [default]. */
  override fun write(value: T?, editor: SharedPreferences.Editor) {
    when (value) {
      null -> editor.remove(key)
      is String -> editor.putString(key, value)
      is Set<*> -> editor.putStringSet(key, value.mapTo(LinkedHashSet()) { it.toString() })
      is Boolean -> editor.putBoolean(key, value)
      is Int -> editor.putInt(key, value)
      is Long -> editor.putLong(key, value)
      is Float -> editor.putFloat(key, value)
      else -> throw IllegalArgumentException("$key cannot store a ${value::class.java.name}")
    }
  }
}
