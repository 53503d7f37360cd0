/*
 * Holds the hashtag feed screen's view-model state and turns it into HashTagScreenUiState through
 * toUiState, copying every field unchanged.
 */
package app.hashtags

import app.chat.model.Identified
import app.common.base.ViewModelState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship
import java.util.UUID

/**
 * Both relationship maps have no default and must be passed in; a random UUID is drawn for
 * adImpressionScope at each construction that omits it, while copy() keeps the existing scope.
 */
data class HashTagScreenViewModelState(
    val feedItems: List<Identified> = emptyList(),
    val loadingState: LoadingState = LoadingState.LOADING,
    val tag: String = "",
    val userRelationships: Map<String, UserRelationship>,
    val groupRelationships: Map<String, GroupRelationship>,
    val adImpressionScope: String = UUID.randomUUID().toString(),
) : ViewModelState {

    override fun toUiState(): HashTagScreenUiState {
        return HashTagScreenUiState(
            feedItems = feedItems,
            loadingState = loadingState,
            tag = tag,
            userRelationships = userRelationships,
            groupRelationships = groupRelationships,
            adImpressionScope = adImpressionScope,
        )
    }
}
