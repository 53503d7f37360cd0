package adjust

import analytics.AnalyticsDispatcher
import analytics.AnalyticsService
import analytics.UserAnalyticsData
import analytics.adjust.AdjustService
import android.content.Context
import app.contracts.ServiceSettings
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent

/**
 * Sends Adjust-only events (their name for "adjust" is the Adjust event token) to the attribution
 * SDK, in the [environment] ("production" or "sandbox") that the build flavor picks.
 */
class AdjustDispatcher(
    private val context: Context,
    private val environment: String,
    private val appToken: String = "",
) : AnalyticsDispatcher {

    override val name: String = "adjust"

    override val service: AnalyticsService = AdjustService.instance

    /** The SDK has no "is initialised" query; this dispatcher starts it once. */
    @Volatile
    private var initialized = false

    override fun isInitialized(): Boolean = initialized

    @Synchronized
    override fun initialize() {
        if (!initialized) {
            Adjust.initSdk(AdjustConfig(context, appToken, environment))
            initialized = true
        }
    }

    override fun track(event: ServiceSettings) {
        val eventToken = event.getDisplayName(service)
        if (eventToken.isEmpty()) return
        initialize()
        val adjustEvent = AdjustEvent(eventToken)
        event.buildParams(service).forEach { (key, value) ->
            if (value != null) adjustEvent.addCallbackParameter(key, value.toString())
        }
        Adjust.trackEvent(adjustEvent)
    }

    override fun setUserId(userId: String) {
        Adjust.addGlobalCallbackParameter("user_id", userId)
    }

    override fun setUserData(userData: UserAnalyticsData) {
    }

    override fun reset() {
        Adjust.removeGlobalCallbackParameters()
    }

    companion object {
        /** Build flavors that report to Adjust's production environment. */
        val productionFlavors: Set<String> = setOf("production", "prod", "release")
    }
}
