/*
 * Maps tracking events to per-service event names. The Int constructor picks a Firebase and
 * Mixpanel name pair from a numeric code, while the String constructor builds an Adjust-only map
 * holding a URL and sets the code to 11. getOptions, getItems and getDisplayName all branch on
 * rawValue, but only getItems gives different results per code; the other two always read
 * eventMap. Nested objects fix common codes so callers need no numbers.
 */
package analytics.events

import analytics.AnalyticsService
import analytics.adjust.AdjustService
import mixpanel.MixpanelService
import analytics2.FirebaseService
import app.contracts.ServiceSettings

open class TrackingEventProvider : ServiceSettings {
    val eventMap: Map<String, String>

    /**
     * Codes 1 to 10 pick a named pair; any other code, such as 0 or 11, gets the email-verified
     * pair. For example, code 6 yields firebase "tapped_live_tv_in_truth" and mixpanel
     * "TappedLiveTVinTruth".
     */
    constructor(rawValue: Int) {
        this.rawValue = rawValue
        eventMap = when(rawValue) {
            1 -> mapOf(
                "firebase" to "sign_up_integrity_failed",
                "mixpanel" to ""
            )
            2 -> mapOf(
                "firebase" to "sign_up_integrity_verified",
                "mixpanel" to ""
            )
            3 -> mapOf(
                "firebase" to "sign_up_phone_verified",
                "mixpanel" to ""
            )
            4 -> mapOf(
                "firebase" to "sign_up_started",
                "mixpanel" to ""
            )
            5 -> mapOf(
                "firebase" to "tapped_live_tv_banner_in_channel_profile",
                "mixpanel" to "TappedLiveTVBannerInChannelProfile"
            )
            6 -> mapOf(
                "firebase" to "tapped_live_tv_in_truth",
                "mixpanel" to "TappedLiveTVinTruth"
            )
            7 -> mapOf(
                "firebase" to "tapped_not_interested",
                "mixpanel" to "TappedNotInterested"
            )
            8 -> mapOf(
                "firebase" to "viewed_channel_profile_with_live_tv_banner",
                "mixpanel" to "ViewedChannelProfileWithLiveTVBanner"
            )
            9 -> mapOf(
                "firebase" to "viewed_home_tab",
                "mixpanel" to "ViewedHomeTab"
            )
            10 -> mapOf(
                "firebase" to "viewed_truth_within_live_tv",
                "mixpanel" to "ViewedTruthWithLiveTV"
            )
            else -> mapOf(
                "firebase" to "sign_up_email_verified",
                "mixpanel" to ""
            )
        }
    }

    constructor(url: String) {
        // 11 marks an event that is only sent to Adjust
        rawValue = 11
        // touches the lazily created Adjust service before the map is built
        AdjustService.instance
        // With only the "adjust" key present, getDisplayName throws for any item whose name is not
        // exactly "adjust".
        eventMap = mapOf("adjust" to url)
    }

    /**
     * These getters all return eventMap itself, so each getOptions branch gives the same map.
     */
    private val eventMap0 get() = eventMap

    private val eventMap1 get() = eventMap

    private val eventMap2 get() = eventMap

    private val eventMap3 get() = eventMap

    private val eventMap4 get() = eventMap

    private val eventMap5 get() = eventMap

    private val eventMap6 get() = eventMap

    private val eventMap7 get() = eventMap

    private val eventMap8 get() = eventMap

    private val eventMap9 get() = eventMap

    private val eventMap10 get() = eventMap

    override fun getOptions(): Map<String, String> {
        return when(rawValue) {
            0 -> eventMap0
            1 -> eventMap1
            2 -> eventMap2
            3 -> eventMap3
            4 -> eventMap4
            5 -> eventMap5
            6 -> eventMap6
            7 -> eventMap7
            8 -> eventMap8
            9 -> eventMap9
            10 -> eventMap10
            else -> eventMap
        }
    }

    /**
     * Codes 0 to 4 go to Mixpanel only, 9 to Firebase only, and 5 to 8 and 10 to both with
     * Mixpanel first; every other code, including the 11 set by the URL constructor, gets Firebase
     * then Mixpanel.
     */
    override fun getItems(): List<AnalyticsService> {
        return when(rawValue) {
            0 -> listOf(MixpanelService.instance)
            1 -> listOf(MixpanelService.instance)
            2 -> listOf(MixpanelService.instance)
            3 -> listOf(MixpanelService.instance)
            4 -> listOf(MixpanelService.instance)
            5 -> listOf(MixpanelService.instance, FirebaseService.instance)
            6 -> listOf(MixpanelService.instance, FirebaseService.instance)
            7 -> listOf(MixpanelService.instance, FirebaseService.instance)
            8 -> listOf(MixpanelService.instance, FirebaseService.instance)
            9 -> listOf(FirebaseService.instance)
            10 -> listOf(MixpanelService.instance, FirebaseService.instance)
            else -> listOf(FirebaseService.instance, MixpanelService.instance)
        }
    }

    /**
     * Each branch does the same lookup, and getValue throws NoSuchElementException when item.name
     * is not a key; a service named "firebase" with code 9 gets "viewed_home_tab".
     */
    override fun getDisplayName(item: AnalyticsService): String {
        return (when(rawValue) {
            0 -> eventMap.getValue(item.name)
            1 -> eventMap.getValue(item.name)
            2 -> eventMap.getValue(item.name)
            3 -> eventMap.getValue(item.name)
            4 -> eventMap.getValue(item.name)
            5 -> eventMap.getValue(item.name)
            6 -> eventMap.getValue(item.name)
            7 -> eventMap.getValue(item.name)
            8 -> eventMap.getValue(item.name)
            9 -> eventMap.getValue(item.name)
            10 -> eventMap.getValue(item.name)
            else -> eventMap.getValue(item.name)
        })
    }

    /**
     * Assigned once by whichever constructor runs, before eventMap is built; as a val it cannot
     * change afterwards.
     */
    val rawValue: Int

    // Named events, nested so that callers can import them by name.
    object AppIntegrityVerificationFailure : TrackingEventProvider(1)
    /**
     * Code 2: sent to Mixpanel only, with the firebase name "sign_up_integrity_verified".
     */
    object AppIntegritySuccess : TrackingEventProvider(2)
    /**
     * Code 4: sent to Mixpanel only, with the firebase name "sign_up_started".
     */
    object CreateAccountStart : TrackingEventProvider(4)
}
