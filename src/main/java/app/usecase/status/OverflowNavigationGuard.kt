/*
 * Gates navigation to the status overflow sheet: a status id passes only when
 * confirmStatusInCache.confirm accepts it, otherwise the refusal is logged to Crashlytics and a
 * default info-bar message is shown.
 */
package app.usecase.status

import com.google.firebase.crashlytics.FirebaseCrashlytics
import infobar.InfoBarController
import app.usecase.status.IsStatusUnavailable as ConfirmStatusInCache

class OverflowNavigationGuard(
    private val confirmStatusInCache: ConfirmStatusInCache,
    private val infoBarManager: InfoBarController,
) {

    fun canNavigateToOverflow(statusId: String): Boolean {
        if (!confirmStatusInCache.confirm(statusId)) {
            FirebaseCrashlytics.getInstance().log("Prevented navigation to StatusOverflowBottomSheet for missing status: $statusId")
            infoBarManager.showMessageDefault()
            return false
        }
        return true
    }
}
