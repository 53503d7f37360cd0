/*
 * The join groups screen is in one of two states: Success carries the groups, relationships keyed
 * by String and a loading flag, while Error carries no data.
 */
package app.onboarding.joingroups

import app.common.base.UiState
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup

sealed interface JoinGroupsScreenState : UiState {
    data class Success(
        val isLoading: Boolean,
        val groups: Set<TruthGroup>,
        val groupRelationships: Map<String, GroupRelationship>,
    ) : JoinGroupsScreenState

    data object Error : JoinGroupsScreenState
}
