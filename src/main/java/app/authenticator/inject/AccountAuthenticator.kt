package app.authenticator.inject

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.auth.AuthApi
import app.data.AccountManagerWrapper
import app.preferences.PreferencesManager
import buildinfo.AppBuildInfo
import com.torletor.app.R
import com.torletor.app.features.authenticator.AuthenticatorActivity
import com.torletor.app.features.startup.TruthAppAuthStateManager
import kotlinx.coroutines.CoroutineScope

/**
 * The app's authenticator in the system AccountManager (AuthenticatorService hands out its
 * binder). Adding an account from outside the app, and a token the system does not hold, both go
 * through the login screen that AuthenticatorActivity hosts; that screen's sign-in stores the
 * account through [AccountManagerWrapper].
 */
class AccountAuthenticator(
    private val context: Context,
    private val truthAppAuthStateManager: TruthAppAuthStateManager,
    private val accountManagerWrapper: AccountManagerWrapper,
    private val loginApiService: AuthApi,
    private val preferencesManager: PreferencesManager,
    private val externalScope: CoroutineScope,
    private val appBuildInfo: AppBuildInfo,
) : AbstractAccountAuthenticator(context) {

    /**
     * Answers with the intent of the login screen, carrying [response] so the system can wait for
     * it. Refused once the device holds as many accounts as the app allows.
     */
    override fun addAccount(
        response: AccountAuthenticatorResponse?,
        accountType: String?,
        authTokenType: String?,
        requiredFeatures: Array<out String>?,
        options: Bundle?,
    ): Bundle {
        if (accountManagerWrapper.isAccountLimitReached()) {
            return Bundle().apply {
                putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_BAD_REQUEST)
                putString(AccountManager.KEY_ERROR_MESSAGE, context.getString(R.string.account_limit_reached_desc))
            }
        }
        return Bundle().apply { putParcelable(AccountManager.KEY_INTENT, loginIntent(response, null)) }
    }

    /**
     * Called only when the system holds no token for [account]. The app's own (still encrypted)
     * copy answers if there is one, as AccountManagerWrapper.getAuthToken expects; otherwise the
     * login screen, with the account's name fixed, signs in to it again.
     */
    override fun getAuthToken(
        response: AccountAuthenticatorResponse?,
        account: Account,
        authTokenType: String?,
        options: Bundle?,
    ): Bundle {
        val storedToken = accountManagerWrapper.getStoredToken(account)
        return Bundle().apply {
            if (storedToken != null) {
                putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
                putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
                putString(AccountManager.KEY_AUTHTOKEN, storedToken)
            } else {
                putParcelable(AccountManager.KEY_INTENT, loginIntent(response, account.name))
            }
        }
    }

    private fun loginIntent(response: AccountAuthenticatorResponse?, username: String?): Intent =
        Intent(context, AuthenticatorActivity::class.java).apply {
            putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
            // AuthenticatorActivity fixes the login form's username to this one.
            username?.let { putExtra("username", it) }
        }

    // The app offers no account properties, credential confirmation or features to the system.
    override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle? =
        throw UnsupportedOperationException()

    override fun confirmCredentials(response: AccountAuthenticatorResponse?, account: Account?, options: Bundle?): Bundle? =
        null

    override fun getAuthTokenLabel(authTokenType: String?): String? = null

    override fun updateCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?,
    ): Bundle? = null

    override fun hasFeatures(response: AccountAuthenticatorResponse?, account: Account?, features: Array<out String>?): Bundle =
        Bundle().apply { putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false) }
}
