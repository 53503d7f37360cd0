/*
 * Holds the credential the user picks for recovery in a state flow and, on submit, navigates to
 * method selection with that credential; a selection must be made first or submitting does
 * nothing.
 */
package com.torletor.app.features.authenticator.signin.selnerel

import app.common.base.BaseViewModel
import destinations.Destination
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.navhost.NavHandler
import uistate.CredentialToRecoverEvent
import uistate.CredentialToRecoverState

class CredentialToRecoverViewModel(
    override var navHandler: NavHandler
) : BaseViewModel<CredentialToRecoverEvent, CredentialToRecoverState>() {

    override val state: MutableStateFlow<CredentialToRecoverState> =
        MutableStateFlow(CredentialToRecoverState())

    fun selectCredential(selectedCredential: Credential) {
        // Replaces only the credential field, keeping the rest of the state.
        state.update { old -> old.copy(credential = selectedCredential) }
    }

    fun submitSelection() {
        navHandler.navigate(
            Destination.SelneRel.MethodSelection(
                state.value.credential ?: return
            )
        )
    }

}
