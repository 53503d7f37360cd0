/*
 * Exposes one action, signOut, which forwards straight to the injected AuthStateManager; the view
 * model keeps no state of its own.
 */
package com.torletor.app.features.usersettings.deleteaccount

import base.ViewModelBase
import com.torletor.app.features.startup.AuthStateManager

class DeleteAccountCompletedViewModel(
    private val truthAppAuthStateManager: AuthStateManager
) : ViewModelBase() {

    fun signOut() {
        truthAppAuthStateManager.signOut()
    }
}
