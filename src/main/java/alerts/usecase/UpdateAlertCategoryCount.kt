package alerts.usecase

import app.alerts.repository.AlertsRepository
import com.torletor.app.features.alerts.models.AlertCategoryType

/**
 * Use case: update the count for an alert category.
 *
 * Categories outside the fixed set checked below are silently ignored.
 */
class UpdateAlertCategoryCount(
    private val alertsRepository: AlertsRepository
) {
    fun updateCategoryCount(category: String, count: Int) {
        // Only these six category keys reach the repository. Any other key returns without a
        // change or an error.
        if (category != AlertCategoryType.Admin.categoryKey &&
            category != AlertCategoryType.Subscriptions.categoryKey &&
            category != AlertCategoryType.Follows.categoryKey &&
            category != AlertCategoryType.Mentions.categoryKey &&
            category != AlertCategoryType.ReTruths.categoryKey &&
            category != AlertCategoryType.Reactions.categoryKey
        ) {
            return
        }
        // The count is forwarded as given, with no check on its sign or size.
        alertsRepository.incrementCategoryCount(category, count)
    }
}
