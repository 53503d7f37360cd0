/*
 * Hilt-built view model whose one action passes the logout request to the injected auth state
 * manager; the deletion-completed screen calls it once its delay ends.
 */
package app.deleteaccount

import app.common.base.DefaultViewModel
import com.torletor.app.features.startup.TruthAppAuthStateManager as AppAuthStateManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class DeleteAccountCompletedViewModel @Inject constructor(
  private val authStateManager: AppAuthStateManager,
): DefaultViewModel() {
  fun logoutCurrentUser() {
    this.authStateManager.logoutCurrentUser()
  }
}
