/*
 * Holds the profile screen's state as one immutable data class and converts it into the UI model.
 * Loading states default to LOADING and lists default to empty. The relationship maps and
 * adScopeKey have no defaults, so every construction must supply them. toUiState returns either a
 * reduced suspended form or the full profile form, and the full form splits the flat fields into
 * per-tab sub-states.
 */
package app.profile

import app.chat.model.Identified
import app.common.base.ViewModelState
import app.ui.state.RelationshipState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.LiveTvStatus
import com.torletor.core.data.models.TruthBasicUser
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup

/**
 * Each of truths, replies, media and likes has its own list and loading state, so one tab's
 * progress is tracked apart from the others. searchValue and isSearching are kept here but are not
 * passed to either UI form.
 */
data class UserProfileViewModelState(
    val loadingState: LoadingState = LoadingState.LOADING,
    val account: TorleTorUser? = null,
    val mutualFollowers: List<TruthBasicUser> = emptyList(),
    val isSuspended: Boolean = false,

    val userRelationships: Map<String, UserRelationship>,
    val groupRelationships: Map<String, GroupRelationship>,
    val adScopeKey: String,

    val mutualFollowersLoadingState: LoadingState = LoadingState.LOADING,
    val truthsTabLoadingState: LoadingState = LoadingState.LOADING,
    val repliesTabLoadingState: LoadingState = LoadingState.LOADING,
    val mediaTabLoadingState: LoadingState = LoadingState.LOADING,
    val likesTabLoadingState: LoadingState = LoadingState.LOADING,
    val liveTvStatus: LiveTvStatus? = null,
    val truths: List<Identified> = emptyList(),
    val replies: List<Identified> = emptyList(),
    val media: List<Identified> = emptyList(),
    val likes: List<Identified> = emptyList(),

    val showMuteSubscribedGroupDialog: TruthGroup? = null,
    val searchValue: String = "",
    val isSearching: Boolean = false,
) : ViewModelState {
    override fun toUiState(): UserProfileState {
        // Suspension takes priority over everything else: only loadingState and account are passed
        // on, so mutual followers, relationships, tab contents, live TV status and the dialog
        // group are dropped even if already loaded.
        if (isSuspended) return UserProfileState.Suspended(
            loadingState = loadingState,
            account = account,
        )
        // The same adScopeKey goes to the truths, replies and likes tabs, but the media tab gets
        // none.
        return UserProfileState.Profile(
            loadingState = loadingState,
            account = account,
            mutualFollowers = mutualFollowers,
            mutualFollowersLoadingState = mutualFollowersLoadingState,
            relationships = RelationshipState.State(
                userRelationships = userRelationships,
                groupRelationships = groupRelationships
            ),
            truthsTabState = TruthsTabState.State(
                loadingState = truthsTabLoadingState,
                adScopeKey = adScopeKey,
                truths = truths
            ),
            repliesTabState = RepliesState.State(
                loadingState = repliesTabLoadingState,
                adScopeKey = adScopeKey,
                replies = replies
            ),
            mediaTabState = MediaState.State(
                loadingState = mediaTabLoadingState,
                media = media
            ),
            likesTabState = LikesState.State(
                loadingState = likesTabLoadingState,
                adScopeKey = adScopeKey,
                likes = likes
            ),
            tvStatus = liveTvStatus,
            showMuteSubscribedGroupDialog = showMuteSubscribedGroupDialog,
        )
    }
}
