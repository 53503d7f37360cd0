package app.cyvevio

import com.torletor.core.data.models.TruthBasicUser
import com.torletor.core.data.models.UserRelationship

/* The names the followers lists' screen (FollowerAndFollowingScreen) reads the lists' state by. */

val CyveVioUiState.displayName: String get() = userDisplayName
val CyveVioUiState.username: String get() = acct
val CyveVioUiState.relationships: Map<String, UserRelationship> get() = userRelationships
val CyveVioUiState.mutuals: List<TruthBasicUser> get() = mutualFollowers
