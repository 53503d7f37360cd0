/*
 * Holds an immutable snapshot of the discover trending screen. Statuses, hashtags, groups and
 * profiles each have their own loading state, and relationship maps are keyed by string.
 */
package app.discover

import app.chat.model.Identified
import app.common.base.UiState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.CarouselSuggestionProfile
import com.torletor.core.data.models.HashtagResponse
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup

/**
 * Only groupRelationships has a default, so callers must supply every other field.
 */
data class DiscoverTrendingUiState(
    val truthStatusesLoadingState : LoadingState,
    val truthStatuses : List<Identified>,
    val truthsAccounts : List<TorleTorUser>,
    val hashTagsLoadingState : LoadingState,
    val hashTags : List<HashtagResponse>,
    val groupsLoadingState: LoadingState,
    val groups : List<TruthGroup>,
    val profilesLoadingState: LoadingState,
    val profiles : List<CarouselSuggestionProfile>,
    val userRelationships: Map<String, UserRelationship>,
    val groupRelationships: Map<String, GroupRelationship> = emptyMap()
) : UiState
