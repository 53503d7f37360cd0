/*
 * Turns an integer kind into one Firebase and one Mixpanel event name, and into the set of
 * services that event is logged to. The name map is fixed when an instance is built.
 * getDisplayName looks a name up by the service's name, so that name must be "firebase" or
 * "mixpanel". itemsToLog is worked out from kind on every read, and getItems subtracts it from the
 * two known services. Each nested object or class pins one kind.
 */
package analytics.events

import app.contracts.ServiceSettings
import analytics2.FirebaseService
import mixpanel.MixpanelService
import analytics.AnalyticsService

/**
 * Simple analytics events selected by [kind], each with a Firebase and a Mixpanel event name.
 * Kind 0 and any unlisted value select the app attest event name.
 */
open class FirebaseMixpanelEvent(val kind: Int) : ServiceSettings {
    /**
     * Every branch yields the same two keys, which getDisplayName relies on. For example, kind 6
     * gives firebase "card_deposit_started" and mixpanel "CardDepositStarted".
     */
    private val eventNames: Map<String, String> = when(kind) {
        1 -> mapOf("firebase" to "account_creation_birthday", "mixpanel" to "AccountCreationBirthday")
        2 -> mapOf("firebase" to "account_creation_email", "mixpanel" to "AccountCreationEmail")
        3 -> mapOf("firebase" to "account_creation_password", "mixpanel" to "AccountCreationPassword")
        4 -> mapOf("firebase" to "account_creation_phone", "mixpanel" to "AccountCreationPhone")
        5 -> mapOf("firebase" to "account_creation_username", "mixpanel" to "AccountCreationUsername")
        6 -> mapOf("firebase" to "card_deposit_started", "mixpanel" to "CardDepositStarted")
        7 -> mapOf("firebase" to "card_withdrawal_started", "mixpanel" to "SyriVexStarted")
        8 -> mapOf("firebase" to "commented_on_live_tv_video", "mixpanel" to "CommentedOnLiveTVVideo")
        9 -> mapOf("firebase" to "event_account_creation_account_created", "mixpanel" to "EventAccountCreationAccountCreated")
        10 -> mapOf("firebase" to "event_account_creation_app_attest_failure", "mixpanel" to "EventAccountCreationAppAttestFailure")
        11 -> mapOf("firebase" to "event_account_creation_app_attest_success", "mixpanel" to "EventAccountCreationAppAttestSuccess")
        12 -> mapOf("firebase" to "event_account_creation_phone_submitted", "mixpanel" to "EventAccountCreationPhoneSubmitted")
        13 -> mapOf("firebase" to "event_account_creation_phone_verification_failed", "mixpanel" to "EventAccountCreationPhoneVerificationFailed")
        14 -> mapOf("firebase" to "event_account_creation_phone_verified", "mixpanel" to "EventAccountCreationPhoneVerified")
        15 -> mapOf("firebase" to "event_request_password_reset", "mixpanel" to "EventRequestPasswordReset")
        16 -> mapOf("firebase" to "media_compression_failed", "mixpanel" to "MediaCompressionFailed")
        17 -> mapOf("firebase" to "onboarding_avatar", "mixpanel" to "OnboardingAvatar")
        18 -> mapOf("firebase" to "onboarding_bio", "mixpanel" to "OnboardingBio")
        19 -> mapOf("firebase" to "onboarding_complete", "mixpanel" to "OnboardingComplete")
        20 -> mapOf("firebase" to "onboarding_cover_image", "mixpanel" to "OnboardingCoverImage")
        21 -> mapOf("firebase" to "onboarding_display_name", "mixpanel" to "OnboardingDisplayName")
        22 -> mapOf("firebase" to "onboarding_join_groups", "mixpanel" to "OnboardingJoinGroups")
        23 -> mapOf("firebase" to "onboarding_notifications", "mixpanel" to "OnboardingNotifications")
        24 -> mapOf("firebase" to "onboarding_suggested_accounts", "mixpanel" to "OnboardingSuggestedAccounts")
        25 -> mapOf("firebase" to "qt_truth", "mixpanel" to "QTTruth")
        26 -> mapOf("firebase" to "rt_truth", "mixpanel" to "RTTruth")
        27 -> mapOf("firebase" to "dravatia_a_live_tv_video", "mixpanel" to "DravaTiaALiveTVVideo")
        // Kinds 28 and 29 carry an empty Mixpanel name. Neither is listed in itemsToLog, so its
        // else branch logs them to Firebase only.
        28 -> mapOf("firebase" to "revoke_token_failed", "mixpanel" to "")
        29 -> mapOf("firebase" to "sign_up_birthday", "mixpanel" to "")
        else -> mapOf("firebase" to "account_creation_app_attest", "mixpanel" to "AccountCreationAppAttest")
    }

    /**
     * Returns the map built at construction, with both service entries even when one name is
     * empty.
     */
    override fun getOptions(): Map<String, String> = eventNames

    /**
     * getValue throws NoSuchElementException when service.name is neither "firebase" nor
     * "mixpanel".
     */
    override fun getDisplayName(service: AnalyticsService): String = eventNames.getValue(service.name)

    /**
     * The dispatchers skip the services an event lists, so the list handed to them is every
     * service this event does not log to.
     */
    override fun getItems(): List<AnalyticsService> =
        listOf(FirebaseService.instance, MixpanelService.instance) - itemsToLog.toSet()

    /**
     * A custom getter, so a new list is built on each access from kind alone.
     */
    val itemsToLog: List<AnalyticsService>
        get() = when (kind) {
            // These kinds log to no service, so getItems returns both services. An unlisted kind
            // such as 30 shares kind 0's names but falls to the else branch and logs to Firebase.
            0, 1, 4, 5, 6, 7,
            9, 10, 11, 12, 13, 14,
            17, 18,
            20, 21, 22, 23, 24 -> emptyList()
            // These kinds log to both services, so getItems returns an empty list.
            2, 3, 8, 15, 16, 19, 25, 26, 27 -> listOf(FirebaseService.instance, MixpanelService.instance)
            else -> listOf(FirebaseService.instance)
        }

    // The events the callers name, each one kind of the table above. They are nested objects
    // (classes for the ones callers construct) so that callers can also import them by name.
    object OnCreateAccount : FirebaseMixpanelEvent(0)
    /**
     * As singletons, these objects each build their map once. Kinds 1, 5, 9, 10, 11 and 24 take
     * itemsToLog's empty branch.
     */
    object CreateAccountTapped : FirebaseMixpanelEvent(1)
    object CreateAccountStart : FirebaseMixpanelEvent(2)
    object NextCreateAccount : FirebaseMixpanelEvent(3)
    object SignupBtnTap : FirebaseMixpanelEvent(5)
    object CreateAccountEnd : FirebaseMixpanelEvent(9)
    object FirebaseCreateAccountAppIntegrityVerificationFailure : FirebaseMixpanelEvent(10)
    object FirebaseCreateAccountAppIntegritySuccess : FirebaseMixpanelEvent(11)
    object RECOVER_ACCOUNT_REQUEST_PHONE_SEND_SMS : FirebaseMixpanelEvent(15)
    object MediaCompressionFailed : FirebaseMixpanelEvent(16)
    object SignupRecommendedSkipped : FirebaseMixpanelEvent(24)
    object QUOTE_INITIATE : FirebaseMixpanelEvent(25)
    object RE_TRUTH_INITIATE : FirebaseMixpanelEvent(26)
    /**
     * Shares kind 26 with RE_TRUTH_INITIATE, so it sends the same "rt_truth" and "RTTruth" names
     * to both services.
     */
    object RE_TRUTH_PRIVATE_GROUP_INITIATE : FirebaseMixpanelEvent(26)
    /**
     * Each construction builds a fresh map. Kinds 12 to 14 log to no service.
     */
    class CreateAccountVerifyPhoneTapped : FirebaseMixpanelEvent(12)
    class CreateAccountVerifyPhoneFailed : FirebaseMixpanelEvent(13)
    class CreateAccountVerifyPhoneSucceeded : FirebaseMixpanelEvent(14)
}
