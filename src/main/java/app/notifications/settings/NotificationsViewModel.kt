/*
 * Turns notification switch changes into profile-setting uploads and maps a notification category
 * to a channel id for the signed-in user. Each switch handler passes a block to the inherited
 * uploadSettingsToServer, and inside it setValue records one ProfileSetting with the switch's new
 * state.
 */
package app.notifications.settings

import accounts.AccountsApiService
import app.chat.model.ProfileSetting
import app.common.base.DefaultViewModel
import app.push.notifications.TruthNotificationManager
import app.preferences5.PreferenceViewModelHelpers
import app.session.SessionManager
import app.auth.AuthApi
import com.torletor.app.common.push.notifications.NotificationCategory
import com.torletor.app.features.startup.TruthAppAuthStateManager
import infobar.InfoBarController

/**
 * The override properties fill members that DefaultViewModel or PreferenceViewModelHelpers
 * declare.
 */
class NotificationsViewModel(
    val notificationManager: TruthNotificationManager,
    private val authStateManager: TruthAppAuthStateManager,
    override val errorChannel: InfoBarController,
    override val accountsApiService: AccountsApiService,
    override val sessionManager: SessionManager,
    override val loginApiService: AuthApi
) : DefaultViewModel(), PreferenceViewModelHelpers {

    /**
     * Returns the channel id for the category, tied to the session's userId.
     */
    fun describeCategory(notificationCategory: NotificationCategory): String {
        return notificationManager.getChannelId(notificationCategory, sessionManager.userId)
    }

    /**
     * Each handler returns the result of uploadSettingsToServer.
     */
    fun onCheckedChangeGlobalForVerified(boolean: Boolean) =
        uploadSettingsToServer {
            setValue(ProfileSetting.VERIFIED_ACCOUNT_NOTIFICATIONS, boolean)
        }

    fun onCheckedChangeGlobalForUsersIFollow(boolean: Boolean) =
        uploadSettingsToServer {
            setValue(ProfileSetting.FOLLOWING_NOTIFICATIONS, boolean)
        }

    fun onCheckedChangeGlobalForEveryoneElse(boolean: Boolean) =
        uploadSettingsToServer {
            setValue(ProfileSetting.EVERYONE_NOTIFICATIONS, boolean)
        }

    /**
     * This switch writes RECEIVE_ONLY_FOLLOW_MENTIONS.
     */
    fun onCheckedChangeForOnlySendForUsersIFollow(boolean: Boolean) =
        uploadSettingsToServer {
            setValue(ProfileSetting.RECEIVE_ONLY_FOLLOW_MENTIONS, boolean)
        }
}
