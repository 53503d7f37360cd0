package alerts.usecase

import app.alerts.repository.AlertsRepository
import com.torletor.core.data.models.TruthBasicUser

/**
 * Use case: update the alert accounts list.
 */
class UpdateAlertAccounts(
    private val alertsRepository: AlertsRepository
) {
    fun updateAccounts(accounts: List<TruthBasicUser>) {
        // Replaces the repository's accounts list as a whole rather than merging into it.
        alertsRepository.setAccounts(accounts)
    }
}
