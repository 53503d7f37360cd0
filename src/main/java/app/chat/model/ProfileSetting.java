/*
 * Named keys for profile settings. Each one is a SettingKey whose name is a fixed snake_case
 * string. They cover profile fields, notification and messaging flags, onboarding flags and
 * visibility. Because neither this class nor SettingKey overrides equals, a map such as
 * SettingsStore2.values matches these keys by identity.
 */
package app.chat.model;

public final class ProfileSetting extends SettingKey {
    public static final ProfileSetting ACCEPTED_STATUS_EDIT_PROMPT = new ProfileSetting("accepted_status_edit_prompt");
    public static final ProfileSetting ACCEPTING_MESSAGES = new ProfileSetting("accepting_messages");
    public static final ProfileSetting AVATAR = new ProfileSetting("avatar");
    public static final ProfileSetting BOOKMARKS_ONBOARDED = new ProfileSetting("bookmarks_onboarded");
    public static final ProfileSetting DISPLAY_NAME = new ProfileSetting("display_name");
    public static final ProfileSetting GROUP_REACTIONS_ONBOARDED = new ProfileSetting("group_reactions_onboarded");
    public static final ProfileSetting HEADER = new ProfileSetting("header");
    public static final ProfileSetting LOCATION = new ProfileSetting("location");
    public static final ProfileSetting NOTE = new ProfileSetting("note");
    public static final ProfileSetting EVERYONE_NOTIFICATIONS = new ProfileSetting("everyone_notifications");
    public static final ProfileSetting RECEIVE_MARKETING_MESSAGE_ALERTS = new ProfileSetting("receive_marketing_message_alerts");
    public static final ProfileSetting RECEIVE_ONLY_FOLLOW_MENTIONS = new ProfileSetting("receive_only_follow_mentions");
    public static final ProfileSetting FOLLOWING_NOTIFICATIONS = new ProfileSetting("following_notifications");
    public static final ProfileSetting VERIFIED_ACCOUNT_NOTIFICATIONS = new ProfileSetting("verified_account_notifications");
    public static final ProfileSetting SHOW_NONMEMBER_GROUP_STATUSES = new ProfileSetting("show_nonmember_group_statuses");
    public static final ProfileSetting UNAUTH_VISIBILITY = new ProfileSetting("unauth_visibility");
    public static final ProfileSetting WEBSITE = new ProfileSetting("website");

    /**
     * The constructor is public, but a new instance created with an existing name is a distinct
     * map key. It will not find or replace the value stored under the matching shared constant, so
     * callers should pass the constants.
     */
    public ProfileSetting(String str) {
        super(str);
    }
}
