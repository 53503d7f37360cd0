/*
 * An immutable snapshot the screen renders: the chosen credential and whether Next is enabled.
 */
package selnerel

import app.common.base.UiState
import com.torletor.app.features.authenticator.signin.selnerel.Credential

data class CredentialToRecoverUiState(
    val selectedCredential: Credential?,
    val nextButtonEnabled: Boolean,
) : UiState
