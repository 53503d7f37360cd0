package app.alerts

import alertdescription.AlertCategoryState
import com.torletor.app.features.alerts.models.AlertCategoryType

// Default alert filters, in display order.
val defaultFilters = listOf(
    AlertCategoryState(
        type = AlertCategoryType.AllCategory,
        canReorder = false,
        canHide = false,
        isEnabled = true
    ),
    AlertCategoryState(
        type = AlertCategoryType.MentionsCategory,
        canReorder = false,
        canHide = false,
        isEnabled = true
    ),
    AlertCategoryState(
        type = AlertCategoryType.ReTruthsCategory,
        canReorder = true,
        canHide = true,
        isEnabled = true
    ),
    AlertCategoryState(
        type = AlertCategoryType.ReactionsCategory,
        canReorder = true,
        canHide = true,
        isEnabled = true
    ),
    AlertCategoryState(
        type = AlertCategoryType.FollowsCategory,
        canReorder = true,
        canHide = true,
        isEnabled = true
    ),
    AlertCategoryState(
        type = AlertCategoryType.AdministrationCategory,
        canReorder = true,
        canHide = true,
        isEnabled = true
    ),
    AlertCategoryState(
        type = AlertCategoryType.SubscriptionsCategory,
        canReorder = true,
        canHide = true,
        isEnabled = true
    )
)
