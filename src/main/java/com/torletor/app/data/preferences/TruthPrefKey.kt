/*
 * Declares each app preference as a singleton object that pairs a stored key string with a
 * default, either through a base class or, for the theme and group tab, by delegating read and
 * write to an enum adapter. Every key also implements one of two marker interfaces, here called
 * LocalKey and SessionKey. The companion object finds all implementing objects by reflection on
 * first use and caches that list, so a new key declared as an object implementing this interface
 * is listed without further registration.
 */
package com.torletor.app.data.preferences

import com.torletor.app.features.groups.main.tabs.GroupsTabType
import com.torletor.app.features.usersettings.appearance.AppearanceTheme
import app.prefs2.KeyedPreference as LocalKey
import app.prefs2.AppPreferenceKey as SessionKey
import app.preferences.PreferenceKey as StoredKey
import preftypes.BooleanPref
import preftypes.FlagPref
import preftypes.NullablePref
import app.preferences4.Preference as PrefType
import preftypes.TokenPref

/**
 * Being sealed, every implementation must be declared in this module and package, which is what
 * lets sealedSubclasses enumerate them.
 */
sealed interface TruthPrefKey: StoredKey {
    /**
     * Key strings, not object names, identify stored data: the two sometimes differ, as with
     * ShownBookmarkIntro, and changing a string leaves values saved under the old one unread.
     */
    data object LastAlertsFilterFollowMentions : BooleanPref(
        key = "last_alerts_filter_follow_mentions",
        default = false,
    ), TruthPrefKey, LocalKey

    data object ShowReTruths : BooleanPref(
        key = "show_retruths",
        default = true,
    ), TruthPrefKey, LocalKey

    data object LoadSensitiveMedia : BooleanPref(
        key = "load_sensitive_media",
        default = false,
    ), TruthPrefKey, LocalKey

    data object AutoplayVideos : BooleanPref(
        key = "autoplay_videos",
        default = true,
    ), TruthPrefKey, LocalKey

    data object OnlyShowTruthsFromGroupsIJoined : BooleanPref(
        key = "only_show_truths_from_groups_i_joined",
        default = false,
    ), TruthPrefKey, LocalKey

    data object TwoFaAuthEnabled : BooleanPref(
        key = "2fa_authentication_enabled",
        default = false,
    ), TruthPrefKey, LocalKey

    data object AutoplayGifs : BooleanPref(
        key = "autoplay_animated_gifs",
        default = true,
    ), TruthPrefKey, LocalKey

    data object ShowReplies : BooleanPref(
        key = "show_replies",
        default = true,
    ), TruthPrefKey, LocalKey

    data object ShouldMuteVideo : BooleanPref(
        key = "mute_videos",
        default = false,
    ), TruthPrefKey, LocalKey

    data object ShownBookmarkIntro : BooleanPref(
        key = "shown_bookmark_alert",
        default = false,
    ), TruthPrefKey, SessionKey

    data object NotificationsReceiveEveryoneElse : BooleanPref(
        key = "everyone_notifications",
        default = false,
    ), TruthPrefKey, LocalKey

    data object NotificationsReceiveOnlyFollow : BooleanPref(
        key = "following_notifications",
        default = false,
    ), TruthPrefKey, LocalKey

    data object NotificationsReceiveOnlyVerified : BooleanPref(
        key = "verified_account_notifications",
        default = false,
    ), TruthPrefKey, LocalKey

    data object AllowMessageMe : BooleanPref(
        key = "allow_others_message_me",
        default = true,
    ), TruthPrefKey, LocalKey

    data object UploadOverMeteredNetwork : BooleanPref(
        key = "upload_over_metered_network",
        default = true,
    ), TruthPrefKey, LocalKey

    data object MyProfileDiscoverableToLoggedOutUsers : BooleanPref(
        key = "my_profile_discoverable_to_logged_out_users",
        default = true,
    ), TruthPrefKey, LocalKey

    data object RecentGroupSearches : NullablePref<Set<String>>(
        key = "recent_group_searches",
        default = null,
    ), TruthPrefKey, LocalKey

    data object NotRevokedTokens : TokenPref(), TruthPrefKey, SessionKey

    data object ShownTruthPlusIntro : FlagPref(), TruthPrefKey, LocalKey

    /**
     * This key has no base class; reads and writes go to SelectedAppThemePref, which stores the
     * enum name under this key and returns System when the stored name is missing or unknown.
     */
    data object SelectedAppTheme : TruthPrefKey, SessionKey, PrefType<AppearanceTheme> by SelectedAppThemePref(
        key = "selected_app_theme",
        defaultValue = AppearanceTheme.System,
    )

    data object AlertsFiltersOrder : NullablePref<List<String>>(
        key = "alerts_filters_order",
        default = null,
    ), TruthPrefKey, LocalKey

    data object PasswordResetUsername : NullablePref<String>(
        key = "password_reset_username",
        default = null,
    ), TruthPrefKey, SessionKey


    data object CreateAccountSessionData : NullablePref<CreateAccountSessionData>(
        key = "create_account_session_data",
        default = null,
    ), TruthPrefKey, SessionKey

    data object RecentMessagesSearches : NullablePref<Set<String>>(
        key = "recent_messages_searches",
        default = null,
    ), TruthPrefKey, LocalKey

    /**
     * Unlike the other nullable keys, this one has the non-null string "all" as its default.
     */
    data object LastAlertsFilter : NullablePref<String>(
        key = "last_alerts_filter",
        default = "all",
    ), TruthPrefKey, LocalKey

    data object ReceiveMarketingMessageAlerts : BooleanPref(
        key = "receive_marketing_message_alerts",
        default = true,
    ), TruthPrefKey, LocalKey

    data object ReceiveOnlyFollowMentions : BooleanPref(
        key = "receive_only_follow_mentions",
        default = false,
    ), TruthPrefKey, LocalKey

    /**
     * This key delegates the same way as SelectedAppTheme; a missing or unrecognised stored tab
     * name reads back as EXPLORE.
     */
    data object LastGroupTab : TruthPrefKey, LocalKey, PrefType<GroupsTabType> by LastGroupTabPref(
        key = "last_group_tab",
        defaultValue = GroupsTabType.EXPLORE,
    )

    data object CachedFeeds : NullablePref<String>(
        key = "cached_feeds",
        default = null,
    ), TruthPrefKey, LocalKey

    /**
     * SingleRun is a plain namespace and not a key itself; its nested objects implement
     * TruthPrefKey directly, so sealedSubclasses still reports them and getKeys includes them.
     */
    object SingleRun {
        data object ChatsOnboarded : BooleanPref(
            key = "chats_onboarded",
            default = false,
        ), TruthPrefKey, LocalKey

        data object HasRequestedNotificationPermission : BooleanPref(
            key = "has_requested_notification_permission",
            default = false,
        ), TruthPrefKey, SessionKey

        data object HasShownOsUpdateDialog : BooleanPref(
            key = "has_shown_os_update_dialog",
            default = false,
        ), TruthPrefKey, SessionKey

        data object ShouldOnBoard : BooleanPref(
            key = "should_onboard",
            default = false,
        ), TruthPrefKey, SessionKey
    }

    companion object KeyRegistry {
        /**
         * Kotlin's default lazy mode is synchronized, so the reflective scan runs only once even
         * if several threads call getKeys for the first time together.
         */
        private val keysLazy = lazy(::loadAllKeys)

        /**
         * Each call returns the same cached list instance.
         */
        fun getKeys(): List<TruthPrefKey> = keysLazy.value

        // Collects the object instances of every direct implementation of this sealed interface.
        private fun loadAllKeys(): List<TruthPrefKey> {
            // objectInstance is null for a subclass that is not an object declaration, and
            // mapNotNull drops it, so only singleton keys are returned.
            return TruthPrefKey::class
                .sealedSubclasses
                .mapNotNull { it.objectInstance }
        }
    }
}
