/*
 * Holds the state for reordering alert filters in settings: load status, the filter entries, which
 * entry is being dragged and whether marketing alerts show; toUiState turns it into
 * AlertSettingsOrderUiState.
 */
package app.alerts

import alertdescription.AlertCategoryState
import com.torletor.core.common.ui.loadingstate.UiLoadingState

data class AlertSettingsOrderViewModelState(
    val loadingState: UiLoadingState = UiLoadingState.LOADING,
    val menuItems: MutableList<AlertCategoryState> = mutableListOf(),
    val draggingItemIndex: Int? = null,
    val draggingItem: androidx.compose.foundation.lazy.LazyListItemInfo? = null,
    val showMarketingAlerts: Boolean = true
) : app.common.base.ViewModelState {
    /**
     * menuItems is handed over as the same MutableList instance.
     */
    override fun toUiState() = AlertSettingsOrderUiState(
        loadingState = loadingState,
        menuItems = menuItems,
        draggingItemIndex = draggingItemIndex,
        draggingItem = draggingItem,
        showMarketingAlerts = showMarketingAlerts
    )
}
