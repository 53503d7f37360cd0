/*
 * Sends the app's analytics calls to one of two SDKs, picked once by kind. Every member checks
 * kind == 0 for Firebase Analytics and goes to Mixpanel otherwise, so any kind other than 0 acts
 * as Mixpanel. Each SDK client is created lazily, the first time a member reads it. Events are
 * converted for each backend: typed Bundle values for Firebase, a JSON object for Mixpanel. User
 * data becomes Firebase user properties or Mixpanel super properties.
 */
package analytics2

import analytics.AnalyticsDispatcher
import analytics.AnalyticsService
import analytics.UserAnalyticsData
import android.content.Context
import android.os.Bundle
import app.contracts.ServiceSettings
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import mixpanel.MixpanelService
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dispatcher of one backend picked by [kind]: 0 is Firebase Analytics, 1 is Mixpanel. The SDK is
 * opened on first use. An event goes out under the name the event gives for this backend, with
 * the parameters it builds for it; an empty name (the backend has no such event) sends nothing.
 */
class AnalyticsBridge(
    private val context: Context,
    private val kind: Int,
    private val mixpanelToken: String = "",
) : AnalyticsDispatcher {

    override val name: String = if (kind == 0) "firebase" else "mixpanel"

    override val service: AnalyticsService =
        if (kind == 0) FirebaseService.instance else MixpanelService.instance

    private var initialized = false

    private val firebase: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(context) }

    private val mixpanel: MixpanelAPI by lazy { MixpanelAPI.getInstance(context, mixpanelToken, false) }

    override fun isInitialized(): Boolean = initialized

    override fun initialize() {
        // Reading the lazy property creates that SDK's client; the value itself is thrown away.
        if (kind == 0) firebase else mixpanel
        initialized = true
    }

    override fun track(event: ServiceSettings) {
        val eventName = event.getDisplayName(service)
        if (eventName.isEmpty()) return
        val params = event.buildParams(service)
        // A Bundle gets only non-null values here, so nulls are dropped. Int and Float are widened
        // to Long and Double, and anything else is sent as its string, so a Boolean true goes out
        // as "true".
        if (kind == 0) {
            val bundle = Bundle()
            params.forEach { (key, value) ->
                when (value) {
                    null -> Unit
                    is Long -> bundle.putLong(key, value)
                    is Int -> bundle.putLong(key, value.toLong())
                    is Double -> bundle.putDouble(key, value)
                    is Float -> bundle.putDouble(key, value.toDouble())
                    else -> bundle.putString(key, value.toString())
                }
            }
            firebase.logEvent(eventName, bundle)
        } else {
            val properties = JSONObject()
            // Mixpanel keeps null values as JSON null, whereas the Firebase branch drops them.
            params.forEach { (key, value) -> properties.put(key, value ?: JSONObject.NULL) }
            mixpanel.track(eventName, properties)
        }
    }

    override fun setUserId(userId: String) {
        if (kind == 0) firebase.setUserId(userId) else mixpanel.identify(userId)
    }

    override fun setUserData(userData: UserAnalyticsData) {
        // Dates become ISO-style text with a numeric zone offset, formatted in the US locale so
        // the output does not depend on the device's locale.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
        val properties = linkedMapOf<String, String?>(
            "email" to userData.email,
            "acct" to userData.acct,
            "country_code" to userData.countryCode,
            "first_app_open_date" to userData.firstAppOpenDate?.let(dateFormat::format),
            "timezone" to userData.timezone,
            "updated_at" to userData.updatedAt?.let(dateFormat::format),
        )
        if (kind == 0) {
            // Firebase keeps no personal data: the e-mail address is not sent.
            properties.filterKeys { it != "email" }
                .forEach { (key, value) -> firebase.setUserProperty(key, value) }
        } else {
            val superProperties = JSONObject()
            // Null fields are skipped for Mixpanel, while Firebase is handed them as null, which
            // clears those properties.
            properties.forEach { (key, value) -> if (value != null) superProperties.put(key, value) }
            mixpanel.registerSuperProperties(superProperties)
        }
    }

    override fun reset() {
        if (kind == 0) {
            // The user id is cleared before the data reset, so later events are no longer tied to
            // this user.
            firebase.setUserId(null)
            firebase.resetAnalyticsData()
        } else {
            mixpanel.reset()
        }
    }
}
