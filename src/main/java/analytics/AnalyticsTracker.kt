package analytics

import app.contracts.ListProvider
import app.support2.Logger
import com.torletor.core.analytics.exceptions.EventNotTrackedException
import config.PendingRequestsState

/**
 * Sends each event to every dispatcher, in the order the dispatchers were passed.
 */
class AnalyticsTracker(
    val config: PendingRequestsState,
    vararg val dispatchers: AnalyticsDispatcher,
) {
    fun setUserId(userId: String) {
        dispatchers.forEach { dispatcher -> dispatcher.setUserId(userId) }
    }

    init {
        dispatchers.forEach { dispatcher ->
            if (!dispatcher.isInitialized()) {
                dispatcher.initialize()
            }
        }
    }

    /**
     * A dispatcher runs unless its service or its name maps to false in config; a missing entry
     * counts as enabled. An exception from one dispatcher does not stop the others.
     */
    fun track(vararg eventsToFire: ListProvider) {
        eventsToFire.forEach { truthAnalyticsEvent ->
            dispatchers.forEach { analyticsDispatcher ->

                // Check if provider is enabled
                if (config.enabledServices[analyticsDispatcher.service] != false) {
                    val dispatcherName = analyticsDispatcher.name

                    // Check if dispatcher is enabled
                    if (config.enabledDispatchers[dispatcherName] != false) {
                        try {
                            analyticsDispatcher.dispatch(truthAnalyticsEvent = truthAnalyticsEvent)
                        } catch (e: Exception) {
                            // With no error handler set, failures are dropped silently. The
                            // handler's value must be a Logger, or the cast throws.
                            errorHandler?.let { handler ->
                                val message =
                                    "${analyticsDispatcher.name} dispatcher couldn't fire \"${truthAnalyticsEvent.javaClass.name}\" event"
                                handler.logThrowable(EventNotTrackedException(message, e))
                            }
                        }
                    }
                }
            }
        }
    }

    var errorHandler: Logger? = null

    /**
     * Forgets the signed-in user in every dispatcher, as on sign-out.
     */
    fun reset() {
        dispatchers.forEach { dispatcher -> dispatcher.reset() }
    }
}
