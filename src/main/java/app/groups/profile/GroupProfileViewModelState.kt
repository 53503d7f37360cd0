/*
 * Holds the group profile screen's state as one immutable value whose fields are changed by
 * copying, and turns it into a GroupProfileUiState through toUiState. Each of the four section
 * loading states starts as LOADING, while the overall uiLoadingState starts as SUCCEEDED. The
 * relationship maps and adScopeKey have no defaults, so every construction must supply them.
 * Topics and scrollToTop exist both as top-level fields and inside topicsUiState, and both copies
 * are handed to the UI state separately, so updating one leaves the other unchanged.
 */
package app.groups.profile

import app.chat.model.Identified
import app.common.base.ViewModelState
import app.feed.items.TruthStatusState
import app.query.GroupMember
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.common.ui.loadingstate.UiLoadingState
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.data.models.groups.TruthGroupTag

/**
 * Representation of the view model state used to generate [GroupProfileUiState].
 * All properties are val, and should be updated by `copy`.
 */
data class GroupProfileViewModelState(
    val feedItems: List<Identified> = emptyList(),
    val truthsLoadingState: LoadingState = LoadingState.LOADING,
    val mediaLoadingState: LoadingState = LoadingState.LOADING,
    val aboutLoadingState: LoadingState = LoadingState.LOADING,
    val topicsLoadingState: LoadingState = LoadingState.LOADING,
    val topicsUiState: GroupTopicsUiState = GroupTopicsUiState(),
    val groupToDisplay: TruthGroup? = null,
    val groupId: String? = null,
    val groupOwnerAccount: String = "",
    val uiLoadingState: UiLoadingState = UiLoadingState.SUCCEEDED,
    val media: List<TruthStatusState> = emptyList(),
    val topics: List<TruthGroupTag> = emptyList(),
    val scrollToTop: Boolean = false,
    val showSubscribeToMutedGroupDialog: String? = null, //Show the confirmation dialog
    val showMuteSubscribedGroupDialog: TruthGroup? = null, //Show the confirmation dialog
    val groupRelationships: Map<String, GroupRelationship>,
    val userRelationships: Map<String, UserRelationship>,
    val members: List<GroupMember> = emptyList(),
    val adScopeKey: String,
    val isNew: Boolean = false,
    val groupMembersAccounts: Set<TorleTorUser> = emptySet(),
    val hasPendingMembers: Boolean = false,
) : ViewModelState {

    /**
     * Arguments are passed by position, so their order must match the GroupProfileUiState
     * constructor. Several neighbours share a type, such as the four LoadingState values or the
     * two relationship maps, so swapping them would still compile but show the wrong data.
     */
    override fun toUiState(): GroupProfileUiState =
        GroupProfileUiState(
            feedItems,
            groupToDisplay,
            groupOwnerAccount,
            uiLoadingState,
            groupId,
            groupRelationships,
            userRelationships,
            members,
            truthsLoadingState,
            mediaLoadingState,
            aboutLoadingState,
            topicsLoadingState,
            topicsUiState,
            topics,
            scrollToTop,
            showSubscribeToMutedGroupDialog,
            showMuteSubscribedGroupDialog,
            media,
            adScopeKey, isNew, groupMembersAccounts, hasPendingMembers,
        )
}
