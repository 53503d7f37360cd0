package alerts.usecase

import app.accounts.follow.FollowUser
import app.domain.groups.BanGroupMember
import app.usecase.status.IsStatusUnavailable
import app.usecase.status.OverflowNavigationGuard
import com.torletor.core.data.models.TruthBasicUser

/**
 * Bundles the use cases behind the alerts screen into one dependency. Callers can reach only the
 * public properties; the private ones stay held inside this class.
 */
class AlertsUseCases(
    private val confirmStatusInCache: IsStatusUnavailable,
    val validateStatusForOverflowNavigation: OverflowNavigationGuard,
    val fetchAlerts: FetchAlerts,
    val fetchCategoriesAndAlerts: FetchAlertCategoriesAndAlerts,
    val getAlertFilters: GetAlertFilters,
    val getAlertsList: AlertsObserver,
    val refreshAlertsScreen: RefreshAlerts,
    val removeAlertMetadata: DismissAlert,
    val setAlertCount: UpdateAlertCategoryCount,
    val getAlertsBadgeCount: ClearAlerts,
    val setFollowedByAccounts: UpdateAlertAccounts,
    val deleteAlert: DeleteAlert,
    val follow: FollowUser,
    private val banGroupMember: BanGroupMember,
    val setFollowMentions: UpdateFollowMentions
) {
    /** The names the alerts screen and view model call the use cases above by. */
    val overflowNavigationGuard: OverflowNavigationGuard get() = validateStatusForOverflowNavigation

    fun getAlertFilters(): GetAlertFilters = getAlertFilters

    fun getAlerts(): AlertsObserver = getAlertsList

    suspend fun refreshAlerts(categoryKey: String, followMentions: Boolean) =
        refreshAlertsScreen.refresh(categoryKey, followMentions)

    /** Drops the deleted alert from the stored list (no server call). */
    fun removeStatusesForStatusId(id: String) = removeAlertMetadata.dismissAlert(id)

    fun setAlertsAccountsForStatus(accounts: List<TruthBasicUser>) =
        setFollowedByAccounts.updateAccounts(accounts)

    /** Turns "mentions only from people I follow" on or off. */
    fun getValidateOverflowStatus(followMentions: Boolean) =
        setFollowMentions.setFollowMentions(followMentions)

    fun alertCount(category: String, count: Int) = setAlertCount.updateCategoryCount(category, count)

    /** On opening the screen: the badge count is fetched again (getAlertsBadgeCount). */
    suspend fun fetchAlertCategories() = getAlertsBadgeCount.clearAlerts()
}
