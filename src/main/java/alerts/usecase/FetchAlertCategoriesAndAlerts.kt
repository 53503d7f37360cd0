/*
 * Fetches the alert categories first and fetches alerts only if that step yields no failure;
 * otherwise that failure is returned.
 */
package alerts.usecase

import app.support2.TruthResult

class FetchAlertCategoriesAndAlerts(
    private val fetchAlertCategories: FetchAlertCategories,
    private val fetchAlerts: FetchAlerts
) {
    /**
     * fetchAlerts runs with isRefresh false, so a null maxId replaces stored metadata.
     */
    suspend operator fun invoke(
        category: String? = null,
        followMentions: Boolean? = null,
        maxId: String? = null,
        page: Int? = null
    ) = fetchAlertCategories()
        .failureOf()
        ?.let { TruthResult.failure(it) }
        ?: fetchAlerts(
            category,
            followMentions,
            maxId,
            page
        )
}
