/*
 * Defines an analytics backend that handles events for its own service. The dispatch method passes
 * ServiceSettings events to track only when their options contain a key equal to the service's
 * name. It throws for any other event type.
 */
package analytics

import app.contracts.ListProvider
import app.contracts.ServiceSettings
import com.torletor.core.analytics.exceptions.UnsupportedEventException

interface AnalyticsDispatcher {
    fun reset()

    fun setUserData(userData: UserAnalyticsData)

    fun setUserId(userId: String)

    fun isInitialized(): Boolean

    fun initialize()

    fun track(event: ServiceSettings)

    val name: String

    val service: AnalyticsService

    fun dispatch(truthAnalyticsEvent: ListProvider) {
        // An event whose items include this service is skipped here without any type check, so
        // even an unsupported event type passes without an exception.
        if (truthAnalyticsEvent.items.contains(service).not()) {
            when (truthAnalyticsEvent) {
                is ServiceSettings -> {
                    if (truthAnalyticsEvent.getOptions().containsKey(service.name).not()) {
                        println("Analytics does not contain an event name value for ${service.name} in $truthAnalyticsEvent")
                        return
                    }
                    track(truthAnalyticsEvent)
                }

                else -> {
                    throw UnsupportedEventException(truthAnalyticsEvent)
                }
            }
        }
    }

}
