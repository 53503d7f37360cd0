/*
 * Groups the state of both drafts tabs together with the isScheduleVisible flag.
 */
package app.drafts

import app.common.base.UiState

data class DraftsScreenUiState(
    val unsentTabState: DraftsUnsentTabUiState,
    val scheduledTabState: DraftsScheduledTabUiState,
    val isScheduleVisible: Boolean,
) : UiState
