package app.profile

import app.ui.state.RelationshipState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.LiveTvStatus
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.TruthBasicUser
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.TruthGroup

/*
 * The names the profile screen (UserProfileScreenHost) reads the profile state by: the shown
 * account is its user, the mutual followers are who follows it among the signed-in user's
 * follows, and each tab's state is named after the tab.
 */

val UserProfileState.Profile.user: TorleTorUser? get() = account
val UserProfileState.Suspended.user: TorleTorUser? get() = account
val UserProfileState.Profile.liveTvStatus: LiveTvStatus? get() = tvStatus
val UserProfileState.Profile.relationshipsState: RelationshipState get() = relationships
val UserProfileState.Profile.followedBy: List<TruthBasicUser> get() = mutualFollowers
val UserProfileState.Profile.followedByLoadingState: LoadingState get() = mutualFollowersLoadingState
val UserProfileState.Profile.subscribedGroupToMute: TruthGroup? get() = showMuteSubscribedGroupDialog
val UserProfileState.Profile.truths: TruthsTabState get() = truthsTabState
val UserProfileState.Profile.replies: RepliesState get() = repliesTabState
val UserProfileState.Profile.media: MediaState get() = mediaTabState
val UserProfileState.Profile.likes: LikesState get() = likesTabState

/** The relationships with accounts, by account id. */
val RelationshipState.relationships: Map<String, UserRelationship> get() = userRelationships

/** The name the account chose (empty when none). */
val TorleTorUser.displayName: String get() = getDisplayName()

/** The picture at the top of the profile; null when the account has none. */
val TorleTorUser.headerUrl: String? get() = header

/** True when the account kept the server's default header picture (or has none). */
val TorleTorUser.hasDefaultHeader: Boolean get() = header.isNullOrBlank() || header.contains("/headers/original/missing")
