/*
 * Records on the current account that the group reactions onboarding was completed by setting
 * GROUP_REACTIONS_ONBOARDED to true, and shows any failure as an error in the info bar.
 */
package app.logging.tags

import app.chat.model.ProfileSetting
import app.common.base.DefaultViewModel
import app.errors.toErrorMessage
import app.support2.onFailure
import infobar.InfoBarController as InfoBarManager
import com.torletor.core.common.di.ApplicationScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@HiltViewModel
class GroupReactionsOnboardViewModel @Inject constructor(
    private val interactors: GroupReactionsOnboardBottomSheetInteractors,
    private val infoBarManager: InfoBarManager,
    @ApplicationScope
    private val externalScope: CoroutineScope
) : DefaultViewModel() {

    fun onboardGroupReactions() {
        // The write runs in the injected externalScope rather than a ViewModel-bound scope, so it
        // can keep running after the sheet's navigateBack clears this ViewModel, as long as that
        // scope outlives it.
        externalScope.launch {
            interactors.updateCurrentAccount {
                setValue(ProfileSetting.GROUP_REACTIONS_ONBOARDED, true)
            }.onFailure { infoBarManager.showError(it.toErrorMessage()) }
        }
    }
}
