/*
 * Declares one feature switch whose check always returns true.
 */
package app.provider

object FeatureFlags {
    fun isEnabled() = true
}
