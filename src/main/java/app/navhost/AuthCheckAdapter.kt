package app.navhost

import android.accounts.Account
import com.torletor.app.features.startup.TruthAppAuthStateManager

/**
 * Callback as a function object. Each account passed in triggers a fresh auth check on the
 * manager.
 */
internal class AuthCheckAdapter(
    private val appStateManager: TruthAppAuthStateManager
) : (Account?) -> Unit {
    override fun invoke(accountToCheck: Account?) = appStateManager.checkAuthAndLoadAppropriateNavHost(accountToCheck)
}
