package preftypes

import app.preferences4.BooleanPreference

/**
 * A switch stored under [key]; one never set reads as [default].
 */
abstract class BooleanPref(key: String, default: Boolean) : BooleanPreference(key, default) {
  /** A value read from a store; none reads as the default. */
  fun parse(value: Boolean?): Boolean = value ?: defaultValue
}
