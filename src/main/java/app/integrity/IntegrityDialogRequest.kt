package app.integrity

import com.torletor.app.core.network.interceptors.RemediationAction

/**
 * ShowOfficialDialog is the only subtype, so a when over it needs no else.
 */
sealed class IntegrityDialogRequest {
    data class ShowOfficialDialog(
        val remediationAction: RemediationAction,
        val integrityDialogManager: IntegrityDialogManager,
        val endpoint: String,
    ) : IntegrityDialogRequest() {
        /** The action and the endpoint that asked for it, under the names the launcher reads. */
        val action: RemediationAction get() = remediationAction
        val reason: String get() = endpoint
    }
}
