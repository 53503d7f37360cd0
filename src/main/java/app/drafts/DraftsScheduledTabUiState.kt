/*
 * An immutable UiState snapshot for the scheduled drafts tab; featureMetadata may be null.
 */
package app.drafts

import app.common.base.UiState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.FeatureMetadata
import app.chat.model.StatusPlaceholder

data class DraftsScheduledTabUiState(
    val loadingState: LoadingState,
    val scrollToTop: Boolean,
    val placeholders: List<StatusPlaceholder>,
    val isScheduleEnabled: Boolean,
    val featureMetadata: FeatureMetadata?
) : UiState
