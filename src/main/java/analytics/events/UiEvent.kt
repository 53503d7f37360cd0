/*
 * Describes simple UI analytics events whose name, items and parameters depend on an integer
 * variant. The String constructor picks the name map from the variant, while the Map constructor
 * fixes variant 3 with a caller-supplied firebase name; buildParams casts the untyped payload to
 * the type its variant expects.
 */
package analytics.events

import analytics.AnalyticsService
import app.contracts.ServiceSettings
import mixpanel.MixpanelService
import java.util.regex.Pattern

/**
 * Tracks a basic UI interaction. [payload] holds the http status code, screen name, feed name
 * or a parameter map depending on [variant].
 */
class UiEvent private constructor(
    private val payload: Any?,
    private val variant: Int,
    private val providerEvents: Map<String, String>,
) : ServiceSettings {

    /**
     * Variants 1 and 2 reject a null payload at construction, so the later casts in buildParams
     * find a String; variant 0 takes the else branch and is named mfa_challenge.
     */
    constructor(payload: String?, variant: Int) : this(payload, variant,  when(variant) {
        1 -> {
            if (payload == null) throw NullPointerException("screenName")
            mapOf("firebase" to "screen_view", "mixpanel" to "")
        }
        2 -> {
            if (payload == null) throw NullPointerException("feedName")
            mapOf("firebase" to "tapped_on_feed", "mixpanel" to "TappedOnFeed")
        }
        else -> mapOf("firebase" to "mfa_challenge", "mixpanel" to "")
    })

    /**
     * This constructor fixes variant 3, maps only "firebase" to name, and gets no items.
     * buildParams then returns a mutable copy of payload.
     */
    constructor(name: String, payload: Map<String, Any>) : this(
        payload,
        3,
        mapOf("firebase" to name)
    )

    // Removes everything except letters, digits and spaces.
    private fun stripSpecial(input: String): String? {
        val p = Pattern.compile("[^A-Za-z0-9 ]")
        val m = p.matcher(input)
        return m.replaceAll("")
    }

    override fun getOptions(): Map<String, String>  = when(variant){
        0 -> providerEvents
        1 -> providerEvents
        2 -> providerEvents
        else -> providerEvents
    }

    /**
     * Variants 0 to 2 get the default Mixpanel items; any other variant gets none.
     */
    override fun getItems(): List<*> =  when(variant){
        0 -> MixpanelService.defaultItems
        1 -> MixpanelService.defaultItems
        2 -> MixpanelService.defaultItems
        else -> emptyList<Any>()
    }


    override fun getDisplayName(service: AnalyticsService): String =
        providerEvents.getValue(service.name)

    @Suppress("UNCHECKED_CAST")
    override fun buildParams(service: AnalyticsService): Map<String, Any?> =
        when (variant) {
            0 -> {
                // Variant 0 always sends success as the string false and adds http_status_code
                // only for a non-null payload, e.g. payload 401 gives success false and
                // http_status_code 401.
                val params = linkedMapOf("success" to false.toString())
                (payload as String?)?.let { status ->
                    params["http_status_code"] = status
                }
                params
            }
            1 -> {
                val screenName = payload as String
                linkedMapOf("screen_name" to screenName)
            }
            2 -> {
                // Feed names lose every character but letters, digits and spaces, e.g. Top-Stories
                // #1 becomes TopStories 1.
                val feedType = stripSpecial(payload as String)
                linkedMapOf("feed_type" to feedType)
            }
            else -> (payload as Map<String, Any?>).toMutableMap()
        }
}
