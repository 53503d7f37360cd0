/*
 * Carries the alerts screen's state: loaded alerts, the filter tabs and the chosen one, unread
 * count, loading status, a scroll-to-top flag, user and group relationships keyed by string, and
 * the group being shown with its member accounts. toUiState copies it into AlertsUiState field for
 * field.
 */
package app.alerts

import alertdescription.AlertCategoryState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.alerts.Alert
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup

/**
 * filters, selectedFilter and selectedFilterString have no defaults, so every construction must
 * supply them; every other field starts empty, zero, false, null or LOADING.
 */
data class AlertsViewModelState(
    val alerts: List<Alert> = listOf(),
    val filters: List<AlertCategoryState>,
    val selectedFilter: AlertCategoryState,
    val selectedFilterString: String,
    val unreadCount: Int = 0,
    val loadingState: LoadingState = LoadingState.LOADING,
    val scrollToTop: Boolean = false,
    val userRelationships: Map<String, UserRelationship> = mapOf(),
    val groupRelationships: Map<String, GroupRelationship> = mapOf(),
    val groupToDisplay: TruthGroup? = null,
    val groupMembersAccounts: Set<TorleTorUser> = setOf()
) : app.common.base.ViewModelState {
    /**
     * selectedFilterString stays in the view model and is not passed on.
     */
    override fun toUiState(): AlertsUiState =
        AlertsUiState(
            alerts = alerts,
            filters = filters,
            selectedFilter = selectedFilter,
            unreadCount = unreadCount,
            loadingState = loadingState,
            scrollToTop = scrollToTop,
            userRelationships = userRelationships,
            groupRelationships = groupRelationships,
            groupToDisplay = groupToDisplay,
            groupMembersAccounts = groupMembersAccounts
        )
}
