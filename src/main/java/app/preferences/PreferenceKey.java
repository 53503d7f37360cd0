/*
 * Groups typed preference handles as interface constants, which Java makes public, static and
 * final. The preference classes in this package implement this interface, so these constants can
 * also be reached through any of them. Most handles are instances of TruthPrefKey's nested
 * classes, but several defaultSettings entries, such as D7EngagementFired and
 * LiveCarouselHideUntil, use this package's own classes instead. defaultSettings holds boolean,
 * string and long preferences together under the wildcard Preference<?> type.
 */
package app.preferences;

import app.preferences4.EnumPreference;
import app.preferences4.Preference;
import app.theme2.ThemeMode;
import com.torletor.core.data.models.GroupsTabType;
import com.torletor.app.data.preferences.TruthPrefKey;

/**
 * With only constants inside, the interface adds no methods to the classes that implement it. The
 * raw (Preference) cast on CREATE_ACCOUNT_SESSION makes an unchecked conversion to
 * Preference<String>, which is what the SuppressWarnings covers.
 */
public interface PreferenceKey {
    /**
     * The theme choice, kept in the app-wide store.
     */
    EnumPreference<ThemeMode> SelectedAppThemePreference = com.torletor.core.data.preferences.SelectedAppThemePreference.INSTANCE;

    /**
     * The groups tab opened last; My Groups until the user picks another.
     */
    EnumPreferenceKey<GroupsTabType> GROUPS_TAB = EnumPreferenceKey.Companion.lastGroupTab(GroupsTabType.MY_GROUPS);

    /**
     * The sign-up session, stored as its JSON text.
     */
    @SuppressWarnings("unchecked")
    Preference<String> CREATE_ACCOUNT_SESSION = (Preference) TruthPrefKey.CreateAccountSessionData.INSTANCE;

    /**
     * Typed by its full TruthPrefKey name, not by the class of the same simple name in this
     * package. In code that sees this field, a bare HasRequestedNotificationPermission in an
     * expression resolves to this field, because Java prefers a variable over a type when a name
     * could be either.
     */
    TruthPrefKey.SingleRun.HasRequestedNotificationPermission HasRequestedNotificationPermission = TruthPrefKey.SingleRun.HasRequestedNotificationPermission.INSTANCE;

    /**
     * Same pattern as the field above: the type is TruthPrefKey's nested class, and in expressions
     * the bare name means this field rather than this package's PasswordResetUsername class.
     */
    TruthPrefKey.PasswordResetUsername PasswordResetUsername = TruthPrefKey.PasswordResetUsername.INSTANCE;

    /**
     * Every stored setting key, used to find the settings that depend on a changed key.
     */
    Preference<?>[] defaultSettings = {
        TruthPrefKey.AllowMessageMe.INSTANCE,
        TruthPrefKey.AutoplayGifs.INSTANCE,
        TruthPrefKey.AutoplayVideos.INSTANCE,
        TruthPrefKey.CachedFeeds.INSTANCE,
        TruthPrefKey.SingleRun.ChatsOnboarded.INSTANCE,
        TruthPrefKey.CreateAccountSessionData.INSTANCE,
        D7EngagementFired.INSTANCE,
        D7SessionFired.INSTANCE,
        FirstEngagementFired.INSTANCE,
        FirstFollowFired.INSTANCE,
        FirstPostFired.INSTANCE,
        TruthPrefKey.SingleRun.HasRequestedNotificationPermission.INSTANCE,
        HasShownDeviceUnsupportedNoticeV126.INSTANCE,
        TruthPrefKey.LastAlertsFilter.INSTANCE,
        TruthPrefKey.LastAlertsFilterFollowMentions.INSTANCE,
        LastPredictionsCategory.INSTANCE,
        LiveCarouselDismissCount.INSTANCE,
        LiveCarouselHideUntil.INSTANCE,
        TruthPrefKey.LoadSensitiveMedia.INSTANCE,
        TruthPrefKey.NotificationsReceiveOnlyVerified.INSTANCE,
        TruthPrefKey.OnlyShowTruthsFromGroupsIJoined.INSTANCE,
        TruthPrefKey.PasswordResetUsername.INSTANCE,
        TruthPrefKey.NotificationsReceiveEveryoneElse.INSTANCE,
        TruthPrefKey.ReceiveMarketingMessageAlerts.INSTANCE,
        TruthPrefKey.ReceiveOnlyFollowMentions.INSTANCE,
        TruthPrefKey.NotificationsReceiveOnlyFollow.INSTANCE,
        TruthPrefKey.RecentGroupSearches.INSTANCE,
        TruthPrefKey.RecentMessagesSearches.INSTANCE,
        RecentPredictionSearches.INSTANCE,
        TruthPrefKey.ShouldMuteVideo.INSTANCE,
        TruthPrefKey.SingleRun.ShouldOnBoard.INSTANCE,
        TruthPrefKey.ShowReTruths.INSTANCE,
        TruthPrefKey.ShowReplies.INSTANCE,
        TruthPrefKey.ShownBookmarkIntro.INSTANCE,
        TruthPrefKey.ShownTruthPlusIntro.INSTANCE,
        TruthPrefKey.TwoFaAuthEnabled.INSTANCE,
        TruthPrefKey.MyProfileDiscoverableToLoggedOutUsers.INSTANCE,
        TruthPrefKey.UploadOverMeteredNetwork.INSTANCE
    };
}
