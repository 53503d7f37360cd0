/*
 * Represents the outcome of getting account credentials: authenticated with an account, token and
 * id, failed, or needing an Intent to continue.
 */
package app.data

import android.accounts.Account
import android.content.Intent

sealed interface AuthState {
    data class Authenticated(val account: Account, val authToken: String, val accountId: String) : AuthState
    data object Failure : AuthState
    data class NeedsAuthentication(val intent: Intent) : AuthState
}
