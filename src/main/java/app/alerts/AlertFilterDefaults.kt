package app.alerts

import alertdescription.AlertCategoryState
import com.torletor.app.features.alerts.models.AlertCategoryType

// Default alert filters, in display order.
val defaultFilters = listOf(
    AlertCategoryState(
        category = AlertCategoryType.All,
        canSort = false,
        canUnpin = false,
        pinned = true
    ),
    AlertCategoryState(
        category = AlertCategoryType.Mentions,
        canSort = false,
        canUnpin = false,
        pinned = true
    ),
    AlertCategoryState(
        category = AlertCategoryType.ReTruths,
        canSort = true,
        canUnpin = true,
        pinned = true
    ),
    AlertCategoryState(
        category = AlertCategoryType.Reactions,
        canSort = true,
        canUnpin = true,
        pinned = true
    ),
    AlertCategoryState(
        category = AlertCategoryType.Follows,
        canSort = true,
        canUnpin = true,
        pinned = true
    ),
    AlertCategoryState(
        category = AlertCategoryType.Admin,
        canSort = true,
        canUnpin = true,
        pinned = true
    ),
    AlertCategoryState(
        category = AlertCategoryType.Subscriptions,
        canSort = true,
        canUnpin = true,
        pinned = true
    )
)

/** A filter shows as a tab of the alerts screen while it is pinned (alerts settings order). */
val AlertCategoryState.isVisible: Boolean
    get() = pinned
