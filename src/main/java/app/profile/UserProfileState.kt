/*
 * Models the user profile UI as a sealed interface implemented by Profile, which carries
 * relationships, mutual followers with their own loading state and one state per tab, and by
 * Suspended.
 */
package app.profile

import app.ui.state.RelationshipState
import app.common.base.UiState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.LiveTvStatus
import com.torletor.core.data.models.TruthBasicUser
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.groups.TruthGroup

sealed interface UserProfileState : UiState {
    data class Profile(
        val loadingState: LoadingState,
        val account: TorleTorUser?,
        val mutualFollowers: List<TruthBasicUser>,
        val mutualFollowersLoadingState: LoadingState,
        val relationships: RelationshipState,
        val truthsTabState: TruthsTabState,
        val repliesTabState: RepliesState,
        val mediaTabState: MediaState,
        val likesTabState: LikesState,
        val tvStatus: LiveTvStatus?,
        val showMuteSubscribedGroupDialog: TruthGroup?
    ) : UserProfileState

    /**
     * Suspended has no relationships or tab states, leaving just a loading state and a nullable
     * account.
     */
    data class Suspended(
        val loadingState: LoadingState,
        val account: TorleTorUser?,
    ) : UserProfileState
}
