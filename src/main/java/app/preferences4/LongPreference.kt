package app.preferences4

import android.content.SharedPreferences

abstract class LongPreference(override val key: String, val defaultValue: Long) : Preference<Long> {
  /**
   * getLong throws ClassCastException when the key holds a non-long value.
   */
  override fun read(sharedPreferences: SharedPreferences) = sharedPreferences.getLong(key, defaultValue)
  override fun write(value: Long, editor: SharedPreferences.Editor) {
    editor.putLong(key, value)
  }

  /**
   * The boxed form of write, so that Java subclasses see Preference<Long>.write implemented.
   */
  @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
  @JvmName("write")
  fun writeBoxed(value: java.lang.Long, editor: SharedPreferences.Editor) = write(value.toLong(), editor)
}
