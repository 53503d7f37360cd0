/*
 * Wraps a possibly missing SharedPreferences so that no read or listener call throws. Each method
 * reads delegate once, runs the matching call on it inside runCatching, hands any Throwable to
 * onError and then returns a fallback. Primitive getters fall back to the caller's default,
 * contains to false, and the nullable getters to null. Writes go through edit(), which passes the
 * same onError on to a SafeSharedPreferencesEditor.
 */
package app.prefs2

import android.content.SharedPreferences

public abstract class SafeSharedPreferences(
  public val onError: (Throwable) -> Unit,
) : SharedPreferences {
  /**
   * Null stands for storage that is not available; every read then returns its fallback without
   * calling onError.
   */
  public abstract val delegate: SharedPreferences?

  public override fun getAll(): MutableMap<String, *> {
    // A new map is built on each call, empty when delegate is null or getAll fails, so changes
    // made to the returned map are not written back to storage.
    val map: MutableMap<String, Any?> = LinkedHashMap()
    val prefs: SharedPreferences? = this.delegate
    var all: Map<String?, *>? = null
    if (prefs != null) {
      val result = runCatching { prefs.getAll() }
      val error: Throwable? = result.exceptionOrNull()
      if (error != null) {
        this.onError(error)
      }
      all = result.getOrNull()
    }

    if (all != null) {
      for ((key, value) in all) {
        // Entries without a key are skipped
        if (key != null) {
          map.put(key, value)
        }
      }
    }

    return map
  }

  /**
   * Unlike the primitive getters, both a null delegate and a thrown exception yield null rather
   * than defValue, so a caller passing a non-null default must still handle null.
   */
  public override fun getString(key: String, defValue: String?): String? {
    val prefs: SharedPreferences? = this.delegate
    var value: String? = null
    if (prefs != null) {
      val result: Result<String?> = runCatching { prefs.getString(key, defValue) }
      val error: Throwable? = result.exceptionOrNull()
      if (error != null) {
        this.onError(error)
      }
      value = result.getOrNull()
    }

    return value
  }

  /**
   * On failure getOrNull gives null and control falls through to defValue; for example, with a
   * delegate whose getInt throws, getInt("k", 7) reports the error to onError and returns 7.
   */
  public override fun getInt(key: String, defValue: Int): Int {
    val prefs: SharedPreferences? = this.delegate
    if (prefs != null) {
      val result: Result<Int> = runCatching { prefs.getInt(key, defValue) }
      val error: Throwable? = result.exceptionOrNull()
      if (error != null) {
        this.onError(error)
      }

      val value: Int? = result.getOrNull()
      if (value != null) {
        return value
      }
    }

    return defValue
  }

  public override fun getLong(key: String, defValue: Long): Long {
    val prefs: SharedPreferences? = this.delegate
    if (prefs != null) {
      val result: Result<Long> = runCatching { prefs.getLong(key, defValue) }
      val error: Throwable? = result.exceptionOrNull()
      if (error != null) {
        this.onError(error)
      }

      val value: Long? = result.getOrNull()
      if (value != null) {
        return value
      }
    }

    return defValue
  }

  public override fun getFloat(key: String, defValue: Float): Float {
    val prefs: SharedPreferences? = this.delegate
    if (prefs != null) {
      val result: Result<Float> = runCatching { prefs.getFloat(key, defValue) }
      val error: Throwable? = result.exceptionOrNull()
      if (error != null) {
        this.onError(error)
      }

      val value: Float? = result.getOrNull()
      if (value != null) {
        return value
      }
    }

    return defValue
  }

  public override fun getBoolean(key: String, defValue: Boolean): Boolean {
    val prefs: SharedPreferences? = this.delegate
    if (prefs != null) {
      val result: Result<Boolean> = runCatching { prefs.getBoolean(key, defValue) }
      val error: Throwable? = result.exceptionOrNull()
      if (error != null) {
        this.onError(error)
      }

      val value: Boolean? = result.getOrNull()
      if (value != null) {
        return value
      }
    }

    return defValue
  }

  /**
   * As with getString, a missing delegate or a failed call gives null rather than defValue; a set
   * that is found is returned as the delegate gave it.
   */
  public override fun getStringSet(key: String, defValue: MutableSet<String>?): MutableSet<String>? {
    val prefs: SharedPreferences? = this.delegate
    var value: MutableSet<String>? = null
    if (prefs != null) {
      val result: Result<MutableSet<String>?> = runCatching { prefs.getStringSet(key, defValue) }
      val error: Throwable? = result.exceptionOrNull()
      if (error != null) {
        this.onError(error)
      }
      value = result.getOrNull()
    }

    return value
  }

  /**
   * An absent key, a missing delegate and a failed lookup all answer false, so callers cannot tell
   * these cases apart.
   */
  public override fun contains(key: String): Boolean {
    val prefs: SharedPreferences? = this.delegate
    if (prefs != null) {
      val result: Result<Boolean> = runCatching { prefs.contains(key) }
      val error: Throwable? = result.exceptionOrNull()
      if (error != null) {
        this.onError(error)
      }

      val value: Boolean? = result.getOrNull()
      if (value != null) {
        return value
      }
    }

    return false
  }

  /**
   * Reads delegate once here; when it is null the editor gets a null delegate too, so every edit
   * on it does nothing and commit returns false.
   */
  public override fun edit(): SharedPreferences.Editor {
    return SafeSharedPreferencesEditor(this.delegate?.edit(), this.onError)
  }

  /**
   * With no delegate the listener is not registered anywhere and no error is reported; failures
   * from the delegate go to onError instead of the caller.
   */
  public override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
    val prefs: SharedPreferences? = this.delegate
    if (prefs != null) {
      val error: Throwable? = runCatching<Unit> { prefs.registerOnSharedPreferenceChangeListener(listener) }.exceptionOrNull()
      if (error != null) {
        this.onError(error)
      }
    }
  }

  public override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
    val prefs: SharedPreferences? = this.delegate
    if (prefs != null) {
      val error: Throwable? = runCatching<Unit> { prefs.unregisterOnSharedPreferenceChangeListener(listener) }.exceptionOrNull()
      if (error != null) {
        this.onError(error)
      }
    }
  }
}
