/*
 * Loads one page of alerts from the repository and, on success, stores their metadata, clears the
 * badge for the all category, updates the group cache, loads user and group relationships and
 * registers video attachments. A repository failure returns at once, before any of these steps.
 */
package alerts.usecase

import app.alerts.metadata.AlertItem
import app.alerts.repository.AlertsRepository
import app.alerts2.AlertsWithCountResponse
import app.extension.toGroupViewData
import app.extension.toStatusWrapper
import app.support2.TruthResult
import app.support2.getOrNull
import app.usecase.accounts.GetUserRelationships
import app.usecase.groups.GetGroupRelationships
import app.usecase.groups.UpdateGroupCache
import app.usecase.status.VideoAttachmentRegistrar
import com.torletor.app.features.alerts.models.AlertCategoryType
import data.alerts.extractAccountIds
import data.alerts.extractGroupIds

class FetchAlerts(
    private val alertsRepository: AlertsRepository,
    private val getAlertsBadgeCount: ClearAlerts,
    private val getGroupRelationships: GetGroupRelationships,
    private val getUserRelationships: GetUserRelationships,
    private val updateGroupCache: UpdateGroupCache,
    private val registerVideos: VideoAttachmentRegistrar
) {
    /**
     * A null maxId also replaces stored metadata, so isRefresh only matters for later pages, such
     * as a non-null maxId with isRefresh true.
     */
    suspend operator fun invoke(
        category: String? = null,
        followMentions: Boolean? = null,
        maxId: String? = null,
        page: Int? = null,
        isRefresh: Boolean = false
    ): TruthResult<AlertsWithCountResponse> {
        // The "all" category is requested without a category filter
        val payload = (if (category == AlertCategoryType.All.categoryKey) null else category)
            .let { alertsRepository.fetchAlerts(max = maxId, filtered = followMentions, types = it, limit = null) }
            .also { result -> result.failureOf()?.let { return TruthResult.failure(it) } }
            .getOrNull()!!

        // Each alert becomes an AlertItem that keeps only the status id, not the whole status.
        payload.alerts
            .map { alert ->
                AlertItem(
                    alert.id,
                    alert.type,
                    alert.count,
                    alert.status?.id,
                    alert.group,
                    alert.alertAt,
                    alert.accounts
                )
            }
            .run {
                // A following page is appended; otherwise the stored metadata is replaced
                if (isRefresh || maxId == null) {
                    alertsRepository.setAlertMetadata(this)
                } else {
                    alertsRepository.addAlertMetadata(this)
                }
            }

        // A null category also fetches unfiltered but leaves the badge alone.
        if (category == AlertCategoryType.All.categoryKey) {
            getAlertsBadgeCount.clearAlerts()
        }

        // Alerts without a status or a status group are skipped.
        payload.alerts.forEach { alert ->
            alert.status?.group?.let { updateGroupCache.updateGroup(it.toGroupViewData()) }
        }

        // Both id lists come from the whole page, so an empty page makes no relationship calls.
        val accountIds = payload.alerts.extractAccountIds()
        val groupIds = payload.alerts.extractGroupIds()

        if (accountIds.isNotEmpty()) {
            getUserRelationships(accountIds)
        }

        if (groupIds.isNotEmpty()) {
            getGroupRelationships(groupIds)
        }

        // Only alerts with a status contribute, and all wrappers are registered in one call.
        payload.alerts
            .mapNotNull { alert -> alert.status?.toStatusWrapper() }
            .let(registerVideos::registerAllVideos)

        return TruthResult.success(payload)
    }
}
