/*
 * Backs the notification settings screen: each of the four toggle handlers launches a coroutine
 * that passes the new Boolean to a matching setter, and category descriptions are looked up for
 * the signed-in account. The overridden service properties supply members that a supertype
 * declares.
 */
package com.torletor.app.features.usersettings.notifications

import notifications.TruthNotificationManager
import base.BaseViewModel
import app.session.SessionManager
import accounts.AccountsApiService
import com.torletor.app.common.push.notifications.NotificationCategory
import com.torletor.app.features.preferences.PreferenceHost
import com.torletor.app.features.startup.AuthStateManager
import infobar.InfoBarManager
import login.LoginApiService

class NotificationsViewModel(
    val truthNotificationManager: TruthNotificationManager,
    private val truthAppAuthStateManager: AuthStateManager,
    override val infoBarManager: InfoBarManager,
    override val accountsApiService: AccountsApiService,
    override val sessionManager: SessionManager,
    override val loginApiService: LoginApiService
) : BaseViewModel(), PreferenceHost {

    /**
     * Wrapping each setter in launchCoroutine lets the suspend setters be called from a plain
     * handler, and the value is forwarded unchanged.
     */
    fun onCheckedChangeForOnlySendForUsersIFollow(value: Boolean) = launchCoroutine {
        setOnlySendForUsersIFollow(value)
    }

    fun onCheckedChangeGlobalForEveryoneElse(value: Boolean) = launchCoroutine {
        setGlobalForEveryoneElse(value)
    }

    fun onCheckedChangeGlobalForUsersIFollow(value: Boolean) = launchCoroutine {
        setGlobalForUsersIFollow(value)
    }

    fun onCheckedChangeGlobalForVerified(value: Boolean) = launchCoroutine {
        setGlobalForVerified(value)
    }

    /**
     * Reads the account id from sessionManager on every call, so the text matches whichever
     * account is current at that moment.
     */
    fun getNotificationText(notificationCategory: NotificationCategory): String {
        return truthNotificationManager.getCategoryDescription(
            notificationCategory,
            sessionManager.getAccountId()
        )
    }
}
