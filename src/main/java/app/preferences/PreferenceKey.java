package app.preferences;

import app.preferences4.EnumPreference;
import app.preferences4.Preference;
import app.theme2.ThemeMode;
import com.torletor.core.data.models.GroupsTabType;

public interface PreferenceKey {
    /**
     * The theme choice, kept in the app-wide store.
     */
    EnumPreference<ThemeMode> SelectedAppThemePreference = com.torletor.core.data.preferences.SelectedAppThemePreference.INSTANCE;

    /**
     * The groups tab opened last; My Groups until the user picks another.
     */
    EnumPreferenceKey<GroupsTabType> GROUPS_TAB = EnumPreferenceKey.Companion.lastGroupTab(GroupsTabType.MY_GROUPS);

    CreateAccountSessionData CREATE_ACCOUNT_SESSION = CreateAccountSessionData.INSTANCE;

    HasRequestedNotificationPermission HasRequestedNotificationPermission = app.preferences.HasRequestedNotificationPermission.INSTANCE;

    PasswordResetUsername PasswordResetUsername = app.preferences.PasswordResetUsername.INSTANCE;

    /**
     * Every stored setting key, used to find the settings that depend on a changed key.
     */
    Preference<?>[] defaultSettings = {
        AllowMessageMe.INSTANCE,
        AutoplayGifs.INSTANCE,
        AutoplayVideos.INSTANCE,
        CachedFeeds.INSTANCE,
        ChatsOnboarded.INSTANCE,
        CreateAccountSessionData.INSTANCE,
        D7EngagementFired.INSTANCE,
        D7SessionFired.INSTANCE,
        FirstEngagementFired.INSTANCE,
        FirstFollowFired.INSTANCE,
        FirstPostFired.INSTANCE,
        HasRequestedNotificationPermission.INSTANCE,
        HasShownDeviceUnsupportedNoticeV126.INSTANCE,
        LastAlertsFilter.INSTANCE,
        LastAlertsFilterFollowMentions.INSTANCE,
        LastPredictionsCategory.INSTANCE,
        LiveCarouselDismissCount.INSTANCE,
        LiveCarouselHideUntil.INSTANCE,
        LoadSensitiveMedia.INSTANCE,
        NotificationsReceiveOnlyVerified.INSTANCE,
        OnlyShowTruthsFromGroupsIJoined.INSTANCE,
        PasswordResetUsername.INSTANCE,
        ReceiveEveryoneElseNotifications.INSTANCE,
        ReceiveMarketingMessageAlerts.INSTANCE,
        ReceiveOnlyFollowMentions.INSTANCE,
        ReceiveOnlyFollowingNotifications.INSTANCE,
        RecentGroupSearches.INSTANCE,
        RecentMessagesSearches.INSTANCE,
        RecentPredictionSearches.INSTANCE,
        ShouldMuteVideo.INSTANCE,
        ShouldOnBoard.INSTANCE,
        ShowReTruths.INSTANCE,
        ShowReplies.INSTANCE,
        ShownBookmarkIntro.INSTANCE,
        ShownTruthPlusIntro.INSTANCE,
        TwoFaAuthEnabled.INSTANCE,
        UnauthVisible.INSTANCE,
        UploadOverMeteredNetwork.INSTANCE
    };
}
