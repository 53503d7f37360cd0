/*
 * Holds what the alert-category reorder screen renders: the load status, the categories, the row
 * being dragged with its index, and the marketing-alerts toggle.
 */
package app.alerts

import androidx.compose.foundation.lazy.LazyListItemInfo
import alertdescription.AlertCategoryState
import com.torletor.core.common.ui.loadingstate.UiLoadingState
import app.common.base.UiState

data class AlertSettingsOrderUiState(
    val loadingState: UiLoadingState,
    val menuItems: List<AlertCategoryState>,
    val draggingItemIndex: Int?,
    val draggingItem: LazyListItemInfo?,
    val showMarketingAlerts: Boolean
) : UiState
