package app.preferences4

import android.content.SharedPreferences

abstract class BooleanPreference(
  override val key: String,
  val defaultValue: Boolean,
  vararg val dependencies: BooleanPreference,
) : Preference<Boolean> {
  override fun write(value: Boolean, editor: SharedPreferences.Editor) {
    editor.putBoolean(key, value)
  }

  /**
   * The boxed form of write, so that Java subclasses see Preference<Boolean>.write implemented.
   */
  @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
  @JvmName("write")
  fun writeBoxed(value: java.lang.Boolean, editor: SharedPreferences.Editor) = write(value.booleanValue(), editor)
  override fun read(sharedPreferences: SharedPreferences): Boolean {
    // Reads as false as soon as any dependency is switched off.
    for (it in dependencies) if (!sharedPreferences.getBoolean(it.key, it.defaultValue)) return false
    // Reached only when every dependency reads true, each using its own default when nothing is
    // stored.
    return sharedPreferences.getBoolean(key, defaultValue)
  }
}
