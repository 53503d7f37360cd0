package subscription

import java.util.UUID

/**
 * Token that should be kept when subscribing something and should be given back to unsubscribe.
 */
public data class SubscriptionToken(
    val subscription: Subscription,
    val id: String = UUID.randomUUID().toString(),
)
