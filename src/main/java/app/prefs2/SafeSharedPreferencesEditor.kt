/*
 * Wraps a possibly null SharedPreferences.Editor so that edits never throw: each put, remove and
 * clear forwards to delegate inside runCatching, passes any Throwable to onError and returns this
 * wrapper for chaining. Edits are held by the wrapped editor and take effect only when commit or
 * apply runs; commit reports success as a Boolean, while apply returns nothing.
 */
package app.prefs2

import android.content.SharedPreferences

/**
 * With a null delegate every method does nothing, onError is never called, and commit returns
 * false.
 */
public class SafeSharedPreferencesEditor(public val delegate: SharedPreferences.Editor?, public val onError: (Throwable) -> Unit) : SharedPreferences.Editor {
  public override fun putString(key: String, value: String?): SharedPreferences.Editor {
    val editor: SharedPreferences.Editor? = this.delegate
    if (editor != null) {
      val error: Throwable? = runCatching<Unit> { editor.putString(key, value) }.exceptionOrNull()
      if (error != null) {
        this.onError(error)
      }
    }
    // Returns this wrapper rather than whatever the delegate returned, so later chained calls stay
    // guarded too.
    return this
  }

  public override fun putStringSet(key: String, values: MutableSet<String>?): SharedPreferences.Editor {
    val editor: SharedPreferences.Editor? = this.delegate
    if (editor != null) {
      val error: Throwable? = runCatching<Unit> { editor.putStringSet(key, values) }.exceptionOrNull()
      if (error != null) {
        this.onError(error)
      }
    }
    return this
  }

  public override fun putInt(key: String, value: Int): SharedPreferences.Editor {
    val editor: SharedPreferences.Editor? = this.delegate
    if (editor != null) {
      val error: Throwable? = runCatching<Unit> { editor.putInt(key, value) }.exceptionOrNull()
      if (error != null) {
        this.onError(error)
      }
    }
    return this
  }

  public override fun putLong(key: String, value: Long): SharedPreferences.Editor {
    val editor: SharedPreferences.Editor? = this.delegate
    if (editor != null) {
      val error: Throwable? = runCatching<Unit> { editor.putLong(key, value) }.exceptionOrNull()
      if (error != null) {
        this.onError(error)
      }
    }
    return this
  }

  public override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
    val editor: SharedPreferences.Editor? = this.delegate
    if (editor != null) {
      val error: Throwable? = runCatching<Unit> { editor.putFloat(key, value) }.exceptionOrNull()
      if (error != null) {
        this.onError(error)
      }
    }
    return this
  }

  public override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
    val editor: SharedPreferences.Editor? = this.delegate
    if (editor != null) {
      val error: Throwable? = runCatching<Unit> { editor.putBoolean(key, value) }.exceptionOrNull()
      if (error != null) {
        this.onError(error)
      }
    }
    return this
  }

  /**
   * A failed remove is reported but chaining continues, so a later commit may store the other
   * edits while this key keeps its old value.
   */
  public override fun remove(key: String): SharedPreferences.Editor {
    val editor: SharedPreferences.Editor? = this.delegate
    if (editor != null) {
      val error: Throwable? = runCatching<Unit> { editor.remove(key) }.exceptionOrNull()
      if (error != null) {
        this.onError(error)
      }
    }
    return this
  }

  public override fun clear(): SharedPreferences.Editor {
    val editor: SharedPreferences.Editor? = this.delegate
    if (editor != null) {
      val error: Throwable? = runCatching<Unit> { editor.clear() }.exceptionOrNull()
      if (error != null) {
        this.onError(error)
      }
    }
    return this
  }

  /**
   * Returns false in three cases: no delegate, a thrown exception (after onError), or the delegate
   * itself reporting that the write did not succeed.
   */
  public override fun commit(): Boolean {
    val editor: SharedPreferences.Editor? = this.delegate
    if (editor != null) {
      val result: Result<Boolean> = runCatching { editor.commit() }
      val error: Throwable? = result.exceptionOrNull()
      if (error != null) {
        this.onError(error)
      }

      val committed: Boolean? = result.getOrNull()
      if (committed != null) {
        return committed
      }
    }

    return false
  }

  /**
   * Only exceptions thrown by the call itself reach onError; apply has no return value, so a write
   * that fails later is not seen here.
   */
  public override fun apply() {
    val editor: SharedPreferences.Editor? = this.delegate
    if (editor != null) {
      val error: Throwable? = runCatching<Unit> { editor.apply() }.exceptionOrNull()
      if (error != null) {
        this.onError(error)
      }
    }
  }
}
