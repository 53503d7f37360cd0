/*
 * Immutable snapshot of a hashtag feed screen: its items, loading state and tag, plus relationship
 * maps keyed by string and the scope string for ad impressions.
 */
package app.hashtags

import app.chat.model.Identified
import app.common.base.UiState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship

data class HashTagScreenUiState(
    val feedItems: List<Identified>,
    val loadingState: LoadingState,
    val tag: String,
    val userRelationships: Map<String, UserRelationship>,
    val groupRelationships: Map<String, GroupRelationship>,
    val adImpressionScope: String,
): UiState
