package app.drafts

import ui.UiState

/**
 * Both tab states are non-null, even while isScheduleVisible is false.
 */
data class DraftsScreenUiState(
    val unsentTabState: DraftsUnsentTabUiState,
    val scheduledTabState: DraftsScheduledTabUiState,
    val isScheduleVisible: Boolean,
) : UiState
