/*
 * Feeds the integrity handler's dialog requests to an IntegrityDialogCollector and suspends until
 * collection ends.
 */
package com.torletor.app.ts

class IntegrityDialogObserver(
    private val activity: TruthActivity,
) {
    suspend operator fun invoke() {
        activity.integrityVerdictHandler.dialogRequestFlow().collect(
            IntegrityDialogCollector(activity)
        )
    }
}
