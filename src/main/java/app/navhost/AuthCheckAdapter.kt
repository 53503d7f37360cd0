package app.navhost

import android.accounts.Account
import com.torletor.app.features.startup.TruthAppAuthStateManager
import infobar.InfoBarController

/**
 * Callback as a function object. Each account passed in triggers a fresh auth check on the
 * manager. Leaving the sign-in screens is a forward move, so it clears the info bar as forward
 * navigation does (a failed attempt's message does not follow onto the feed).
 */
internal class AuthCheckAdapter(
    private val appStateManager: TruthAppAuthStateManager,
    private val infoBarController: InfoBarController,
) : (Account?) -> Unit {
    override fun invoke(accountToCheck: Account?) {
        infoBarController.clear()
        appStateManager.checkAuthAndLoadAppropriateNavHost(accountToCheck)
    }
}
