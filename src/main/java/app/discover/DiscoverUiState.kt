/*
 * Single value bundling a feed list, a search text field and flag, String-keyed group
 * relationships, and nested trending and search states as one UiState.
 */
package app.discover

import app.chat.model.Identified
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup
import app.common.base.UiState
import androidx.compose.ui.text.input.TextFieldValue
import app.discover.DiscoverTrendingUiState as TrendingState

/**
 * All properties are read-only vals, so a changed state comes from copy(); the nullable TruthGroup
 * holds a group only when one is set.
 */
data class DiscoverUiState(
    val feedItems: List<Identified>,
    val searchValue: TextFieldValue,
    val isSearching: Boolean,
    val groupRelationships: Map<String, GroupRelationship>,
    val trendingState: TrendingState,
    val searchState: DiscoverSearchUiState,
    val showMuteSubscribedGroupDialog: TruthGroup?,
) : UiState
