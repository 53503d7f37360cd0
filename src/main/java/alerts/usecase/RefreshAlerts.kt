package alerts.usecase

import app.alerts2.AlertsWithCountResponse
import app.support2.Failure
import app.support2.TruthResult
import app.support2.getOrNull

/**
 * Use case: refresh both alert metadata and alert categories one after another.
 *
 * Combines [FetchAlerts] and [FetchAlertCategories] so callers only make one call.
 */
class RefreshAlerts(
    private val fetchAlerts: FetchAlerts,
    private val fetchAlertCategories: FetchAlertCategories
) {
    /**
     * Fetches the alert categories, the first page of alerts and then the
     * alert categories again.
     * Returns the first page of results or the first error encountered.
     */
    suspend fun refresh(
        categoryKey: String,
        followMentions: Boolean
    ): TruthResult<AlertsWithCountResponse> {
        // The result of this first categories fetch is not used
        fetchAlertCategories()

        // This runs only after the first categories fetch has completed. That fetch's outcome
        // never stops the refresh.
        val alertsResult = fetchAlerts(
            category = categoryKey,
            followMentions = followMentions,
            isRefresh = true
        )
        // An alerts failure returns early, so the second categories fetch is skipped.
        alertsResult.failureOf()?.let { return TruthResult(Failure(it)) }
        val alertsResponse = alertsResult.getOrNull()!!

        // Fetch alert categories again
        val categoriesResult = fetchAlertCategories()

        // A categories failure fails the whole refresh, even though alerts loaded.
        categoriesResult.failureOf()?.let { return TruthResult(Failure(it)) }

        // The value is only read so that a failure surfaces; it is never returned.
        @Suppress("UNUSED_VARIABLE")
        val categories = categoriesResult.getOrNull()

        return TruthResult(alertsResponse)
    }
}
