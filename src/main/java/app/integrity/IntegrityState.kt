/*
 * Closed set of integrity-check states. Every state except Error is a singleton object, and only
 * Error carries a message.
 */
package app.integrity

sealed class IntegrityState {
    object Idle : IntegrityState()
    object Checking : IntegrityState()
    object Verified : IntegrityState()
    object Unverified : IntegrityState()
    data class Error(val message: String) : IntegrityState()
    object Failed : IntegrityState()
    object Cancelled : IntegrityState()
    object Unavailable : IntegrityState()
}
