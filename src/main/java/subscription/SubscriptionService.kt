package subscription

import jg.g_2

interface SubscriptionService {
    /** Observe data for an event */
    fun observeEvent(eventId: String): g_2

    /** Observe when an event status changes */
    fun observeEventStatus(eventId: String): g_2

    /** Observe a status by id */
    fun observeStatusById(statusId: String): g_2

    /**
     * Keep the returned token, because unsubscribe takes the token, not the subscription.
     */
    fun subscribe(subscription: Subscription): SubscriptionToken

    fun unsubscribe(token: SubscriptionToken)

    suspend fun syncSubscription(subscription: Subscription)
}
