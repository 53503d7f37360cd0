/*
 * Exposes the app's account authenticator to Android's AccountManager as a bound service. Hilt
 * injects the dependencies, and onCreate builds one AccountAuthenticator from them. onBind hands
 * out that authenticator's binder only for the authenticator intent.
 */
package com.torletor.app.features.authenticator

import app.preferences.PreferencesManager
import app.authenticator.inject.AccountAuthenticator
import app.authenticator.inject.HiltAuthenticatorService
import android.accounts.AccountManager
import android.content.Intent
import android.os.IBinder
import com.torletor.app.features.startup.TruthAppAuthStateManager as AppAuthStateManager
import dagger.hilt.android.AndroidEntryPoint
import buildinfo.AppBuildInfo
import app.data.AccountManagerWrapper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import app.auth.AuthApi

@AndroidEntryPoint
internal class AuthenticatorService : HiltAuthenticatorService() {
    @Inject
    lateinit var accountManagerWrapper: AccountManagerWrapper

    @Inject
    lateinit var loginApiService: AuthApi

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var externalScope: CoroutineScope

    @Inject
    lateinit var truthAppAuthStateManager: AppAuthStateManager

    @Inject
    lateinit var appBuildInfo: AppBuildInfo

    /**
     * Stays null until onCreate runs. Android calls onCreate before onBind, so a bind normally
     * sees it set.
     */
    private var accountAuthenticator: AccountAuthenticator? = null

    override fun onCreate() {
        super.onCreate()
        // Built after super.onCreate because the injected fields are filled there.
        val authenticator =
            AccountAuthenticator(
                this,
                truthAppAuthStateManager,
                accountManagerWrapper,
                loginApiService,
                preferencesManager,
                externalScope,
                appBuildInfo,
            )
        accountAuthenticator = authenticator
    }

    /**
     * A null intent or any other action gets null, which refuses the bind.
     */
    override fun onBind(intent: Intent?): IBinder? =
        if (intent?.action == AccountManager.ACTION_AUTHENTICATOR_INTENT) {
            accountAuthenticator?.iBinder
        } else {
            null
        }
}
