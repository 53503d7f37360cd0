package preftypes

import android.content.SharedPreferences
import app.preferences4.Preference

/**
 * A set of tokens stored under the key object's name; an absent key reads as an empty set.
 */
abstract class TokenPref : Preference<Set<String>> {
  override val key: String by lazy { storedNameOf(this) }

  override fun read(sharedPreferences: SharedPreferences): Set<String> =
    sharedPreferences.getStringSet(key, emptySet()) ?: emptySet()

  override fun write(value: Set<String>, editor: SharedPreferences.Editor) {
    editor.putStringSet(key, value)
  }
}
