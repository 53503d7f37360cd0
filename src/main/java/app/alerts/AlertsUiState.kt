package app.alerts

import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.alerts.Alert
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup
import alertdescription.AlertCategoryState
import app.common.base.UiState

/**
 * @property [alerts] The list of alerts
 * @property [filters] The available filters
 * @property [selectedFilter] The currently selected filter
 * @property [unreadCount] The number of unread alerts
 * @property [loadingState] The current loading state of the screen
 * @property [scrollToTop] Whether to scroll to the top of the list
 * @property [userRelationships] The map of user relationships
 * @property [groupRelationships] The map of group relationships
 * @property [groupToDisplay] The group to display, if any
 * @property [groupMembersAccounts] The set of group members accounts
 **/
data class AlertsUiState(
    val alerts: List<Alert>,
    val filters: List<AlertCategoryState>,
    val selectedFilter: AlertCategoryState,
    val unreadCount: Int,
    val loadingState: LoadingState,
    val scrollToTop: Boolean,
    val userRelationships: Map<String, UserRelationship>,
    val groupRelationships: Map<String, GroupRelationship>,
    val groupToDisplay: TruthGroup?,
    val groupMembersAccounts: Set<TorleTorUser>,
) : UiState
