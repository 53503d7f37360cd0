/*
 * Fakes both analytics dispatchers with recorders, hands them to a tracker and tracks one
 * failed-login event. Each recorder keeps what it was asked to send, so the assertions show which
 * dispatcher the tracker reached and with what name and parameters.
 */
package analytics

import analytics.events.TruthActionEvent
import analytics2.FirebaseService
import app.contracts.ServiceSettings
import config.PendingRequestsState
import mixpanel.MixpanelService
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A failed login goes to Firebase only, as "login" with its status code, through the tracker's
 * routing by the event's services.
 */
class AnalyticsTrackerTest {

    /**
     * Records the event's name and parameters as rendered for this dispatcher's own service, so
     * the per-service mapping is what gets compared.
     */
    private class RecordingDispatcher(override val service: AnalyticsService) : AnalyticsDispatcher {
        val sent = mutableListOf<Pair<String, Map<String, Any?>>>()
        override val name: String = service.name
        override fun track(event: ServiceSettings) {
            sent += event.getDisplayName(service) to event.buildParams(service)
        }
        override fun reset() {}
        override fun setUserData(userData: UserAnalyticsData) {}
        override fun setUserId(userId: String) {}
        override fun isInitialized(): Boolean = true
        override fun initialize() {}
    }

    @Test
    fun failedLoginIsSentToFirebaseWithItsStatusCode() {
        val firebase = RecordingDispatcher(FirebaseService.instance)
        val mixpanel = RecordingDispatcher(MixpanelService.instance)

        // The status code goes in as a string, and the false flag comes out as the string "false"
        // in the parameters.
        AnalyticsTracker(PendingRequestsState(), firebase, mixpanel)
            .track(TruthActionEvent(false, "401"))

        assertEquals(
            listOf("login" to mapOf("success" to "false", "http_status_code" to "401")),
            firebase.sent,
        )
        // An empty list shows that the Mixpanel recorder was never called.
        assertEquals(emptyList<Any>(), mixpanel.sent)
    }
}
