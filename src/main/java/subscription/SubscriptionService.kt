package subscription

import app.result.ApiFailure
import com.torletor.core.data.models.predictions.PredictionEvent
import com.torletor.core.data.models.predictions.PredictionStatus
import kotlinx.coroutines.flow.Flow

interface SubscriptionService {
    /** Observe data for an event */
    fun observeEventDetails(eventId: String): Flow<PredictionEvent?>

    /** Observe the last error of an event's polling */
    fun observeEventDetailsError(eventId: String): Flow<ApiFailure?>

    /** The names the event details view model calls these by. */
    fun observeEvent(eventId: String): Flow<PredictionEvent?> = observeEventDetails(eventId)

    fun observeErrors(eventId: String): Flow<ApiFailure?> = observeEventDetailsError(eventId)

    /** Observe a status by id */
    fun observePredictionStatus(statusId: String): Flow<PredictionStatus?>

    /**
     * Keep the returned token, because unsubscribe takes the token, not the subscription.
     */
    fun subscribe(subscription: Subscription): SubscriptionToken

    fun unsubscribe(token: SubscriptionToken)

    /** Fetches the subscription's data once, now. */
    suspend fun refresh(subscription: Subscription)
}
