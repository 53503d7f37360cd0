package alerts.usecase

import app.accounts.follow.FollowUser
import app.domain.groups.BanGroupMember
import app.usecase.status.IsStatusUnavailable
import app.usecase.status.OverflowNavigationGuard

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
)
