/*
 * Receives integrity dialog requests and hands each official-dialog request to the activity's
 * remediation handler.
 */
package com.torletor.app.ts

import app.integrity.IntegrityDialogRequest
import kotlinx.coroutines.flow.FlowCollector

class IntegrityDialogCollector(
    private val activity: TruthActivity,
) : FlowCollector<IntegrityDialogRequest> {

    override suspend fun emit(value: IntegrityDialogRequest) {
        // Any request kind other than ShowOfficialDialog matches no branch and causes no action.
        when (value) {
            is IntegrityDialogRequest.ShowOfficialDialog -> activity.handleRemediationDialog(value)
        }
    }
}
