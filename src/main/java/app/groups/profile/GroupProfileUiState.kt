/*
 * Holds, as one immutable UiState value, everything the group profile screen renders: the group
 * and its owner, feed items and media, members, topics, relationship maps, loading states and
 * dialog triggers, with a group accessor that returns groupToDisplay.
 */
package app.groups.profile

import app.chat.model.Identified
import app.feed.items.TruthStatusState
import app.query.GroupMember
import app.common.base.UiState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.common.ui.loadingstate.UiLoadingState
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.data.models.groups.TruthGroupTag

/**
 * Four section LoadingState fields (truths, media, about, topics) sit beside one overall
 * UiLoadingState, so each section's progress is tracked separately. Both relationship maps allow
 * null values, so a key can be present with no relationship.
 */
data class GroupProfileUiState(
    val feedItems: List<Identified>,
    val groupToDisplay: TruthGroup?,
    val groupOwnerAccount: String,
    val uiLoadingState: UiLoadingState,
    val groupId: String?,
    val groupRelationships: Map<String, GroupRelationship?>,
    val userRelationships: Map<String, UserRelationship?>,
    val members: List<GroupMember>,
    val truthsLoadingState: LoadingState,
    val mediaLoadingState: LoadingState,
    val aboutLoadingState: LoadingState,
    val topicsLoadingState: LoadingState,
    val topicsUiState: GroupTopicsUiState,
    val topics: List<TruthGroupTag>,
    val scrollToTop: Boolean,
    val showSubscribeToMutedGroupDialog: String?,
    val showMuteSubscribedGroupDialog: TruthGroup?,
    val media: List<TruthStatusState>,
    val adScopeKey: String,
    val isNew: Boolean,
    val groupMembersAccounts: Set<TorleTorUser>,
    val hasPendingMembers: Boolean
) : UiState {
    /** The group shown, under the name the profile's sheets read it by. */
    val group: TruthGroup? get() = groupToDisplay
}
