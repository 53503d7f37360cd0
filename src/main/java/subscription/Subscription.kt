/*
 * Two subscription kinds, each keyed by one id; equal ids compare equal.
 */
package subscription

sealed interface Subscription {
    data class EventDetails(val eventId: String) : Subscription

    data class StatusById(val statusId: String) : Subscription
}
