package alerts.usecase

import app.alerts.repository.AlertsRepository

/**
 * Use case: enable or disable follow mentions.
 */
class UpdateFollowMentions(
    private val alertsRepository: AlertsRepository
) {
    /**
     * Sets the repository flag directly. It does not trigger a refetch.
     */
    fun setFollowMentions(enableFollowMentions: Boolean) {
        alertsRepository.setFollowMentionsEnabled(enableFollowMentions)
    }
}
