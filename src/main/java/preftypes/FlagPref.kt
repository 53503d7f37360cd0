package preftypes

import android.content.SharedPreferences
import app.preferences4.Preference

/**
 * When a one-off flag was last raised, in epoch milliseconds, stored under the key object's name;
 * -1 until it is first raised, so an unset flag differs from zero.
 */
abstract class FlagPref : Preference<Long> {
  override val key: String by lazy { storedNameOf(this) }

  override fun read(sharedPreferences: SharedPreferences): Long = sharedPreferences.getLong(key, -1L)

  override fun write(value: Long, editor: SharedPreferences.Editor) {
    editor.putLong(key, value)
  }
}
