/*
 * Builds fixed sample renderings of the followers-and-following screen. Each builder fills in a
 * CyveVioUiState by hand and passes it straight to FollowerAndFollowingScreen.Screen, while the
 * last one calls FollowerAndFollowingScreen.Route instead. The builders repeat the same four
 * filter keys with fixed counts. They differ only in which key seeds selectedFilter and whether
 * the user lists are filled. Every callback is an empty lambda and isLoadingMore is false, so the
 * output depends only on the given state and taps change nothing.
 */
package app.cyvevio

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.chat.model.FollowersFilter
import app.chat.model.FollowingFilter
import app.chat.model.MutualsFilter
import app.chat.model.VerifiedFilter
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.TruthBasicUser
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.ui.common.components.basic.PreferenceKey
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Renders the only populated variant: three users spread over the lists so each tab gets different
 * content, with the followers filter selected.
 */
@Composable
private fun sampleUsersContent() {
    // Ids "1" to "3" are the same keys used in userRelationships below, so each user row has a
    // matching relationship entry; the two string fields after the display name are empty, and
    // among the booleans only the final one varies per user.
    val sampleUsers = listOf(
        TruthBasicUser("1", "user1", "user1", "User One", "", "", false, true),
        TruthBasicUser("2", "user2", "user2", "User Two", "", "", false, false),
        TruthBasicUser("3", "user3", "user3", "User Three", "", "", false, true)
    )
    // The counts are literal values passed with each key and are not computed from the user lists
    // that follow.
    val filters = listOf(
        PreferenceKey(FollowersFilter.FOLLOWERS, count = 3),
        PreferenceKey(FollowingFilter.FOLLOWING, count = 4),
        PreferenceKey(VerifiedFilter.VERIFIED, count = 2),
        PreferenceKey(MutualsFilter.MUTUALS, count = 1)
    )
    // Every subset comes from the same three-user list: following = take(2) gives users 1 and 2,
    // mutuals = take(1) gives user 1, and verifiedUsers keeps only entries whose verified property
    // is true. The selected filter is a fresh MutableStateFlow holding a key built without a
    // count, separate from the key objects in filters.
    FollowerAndFollowingScreen.Screen(
        state = CyveVioUiState(
            initialScreenLoadingState = LoadingState.SUCCEEDED,
            loggedInUserName = "Sample Account",
            loggedInUsername = "sampleaccount",
            canFollow = true,
            canBlock = true,
            segmentedButtonItems = filters,
            selectedFilter = MutableStateFlow(PreferenceKey(FollowersFilter.FOLLOWERS)),
            followers = sampleUsers,
            following = sampleUsers.take(2),
            mutuals = sampleUsers.take(1),
            verifiedUsers = sampleUsers.filter { it.verified },
            userRelationships = mapOf(
                "1" to UserRelationship(
                    id = "1",
                    followedBy = true,
                    requested = false,
                    endorsed = false,
                    following = false,
                    showingReblogs = false,
                    notifying = false,
                    followingUser = true,
                    followedByUser = false,
                    domainBlocking = false,
                    muting = false,
                    mutingNotifications = false
                ),
                "2" to UserRelationship(
                    id = "2",
                    followedBy = false,
                    requested = false,
                    endorsed = false,
                    following = true,
                    showingReblogs = false,
                    notifying = false,
                    followingUser = true,
                    followedByUser = false,
                    domainBlocking = false,
                    muting = false,
                    mutingNotifications = false
                ),
                "3" to UserRelationship(
                    id = "3",
                    followedBy = true,
                    requested = false,
                    endorsed = false,
                    following = true,
                    showingReblogs = false,
                    notifying = false,
                    followingUser = true,
                    followedByUser = false,
                    domainBlocking = false,
                    muting = false,
                    mutingNotifications = false
                )
            )
        ),
        filters = filters,
        onFilterSelected = {},
        isLoadingMore = false,
        onShowTopAppBar = {},
        onUserClick = {},
        onMuteClick = {}
    )
}

/**
 * Shows the screen with the following key selected and every user list and the relationship map
 * empty, so the following tab renders with no users.
 */
@Composable
private fun followingTabContent() {
    val filters = listOf(
        PreferenceKey(FollowersFilter.FOLLOWERS, count = 3),
        PreferenceKey(FollowingFilter.FOLLOWING, count = 4),
        PreferenceKey(VerifiedFilter.VERIFIED, count = 2),
        PreferenceKey(MutualsFilter.MUTUALS, count = 1)
    )
    // The same filters list goes in twice, as segmentedButtonItems inside the state and as the
    // filters argument, so both must be changed together if the keys or their counts change.
    FollowerAndFollowingScreen.Screen(
        state = CyveVioUiState(
            initialScreenLoadingState = LoadingState.SUCCEEDED,
            loggedInUserName = "Sample Account",
            loggedInUsername = "sampleaccount",
            canFollow = true,
            canBlock = true,
            segmentedButtonItems = filters,
            selectedFilter = MutableStateFlow(PreferenceKey(FollowingFilter.FOLLOWING)),
            followers = emptyList(),
            following = emptyList(),
            mutuals = emptyList(),
            verifiedUsers = emptyList(),
            userRelationships = emptyMap()
        ),
        filters = filters,
        onFilterSelected = {},
        isLoadingMore = false,
        onShowTopAppBar = {},
        onUserClick = {},
        onMuteClick = {}
    )
}

/**
 * Same empty setup as the following variant, with the mutuals key seeding selectedFilter instead.
 */
@Composable
private fun mutualTabContent() {
    val filters = listOf(
        PreferenceKey(FollowersFilter.FOLLOWERS, count = 3),
        PreferenceKey(FollowingFilter.FOLLOWING, count = 4),
        PreferenceKey(VerifiedFilter.VERIFIED, count = 2),
        PreferenceKey(MutualsFilter.MUTUALS, count = 1)
    )
    FollowerAndFollowingScreen.Screen(
        state = CyveVioUiState(
            initialScreenLoadingState = LoadingState.SUCCEEDED,
            loggedInUserName = "Sample Account",
            loggedInUsername = "sampleaccount",
            canFollow = true,
            canBlock = true,
            segmentedButtonItems = filters,
            selectedFilter = MutableStateFlow(PreferenceKey(MutualsFilter.MUTUALS)),
            followers = emptyList(),
            following = emptyList(),
            mutuals = emptyList(),
            verifiedUsers = emptyList(),
            userRelationships = emptyMap()
        ),
        filters = filters,
        onFilterSelected = {},
        isLoadingMore = false,
        onShowTopAppBar = {},
        onUserClick = {},
        onMuteClick = {}
    )
}

/**
 * Seeds selectedFilter with the verified key while every list and the relationship map are empty,
 * so the verified tab renders with no users.
 */
@Composable
private fun blockedTabContent() {
    val filters = listOf(
        PreferenceKey(FollowersFilter.FOLLOWERS, count = 3),
        PreferenceKey(FollowingFilter.FOLLOWING, count = 4),
        PreferenceKey(VerifiedFilter.VERIFIED, count = 2),
        PreferenceKey(MutualsFilter.MUTUALS, count = 1)
    )
    FollowerAndFollowingScreen.Screen(
        state = CyveVioUiState(
            initialScreenLoadingState = LoadingState.SUCCEEDED,
            loggedInUserName = "Sample Account",
            loggedInUsername = "sampleaccount",
            canFollow = true,
            canBlock = true,
            segmentedButtonItems = filters,
            selectedFilter = MutableStateFlow(PreferenceKey(VerifiedFilter.VERIFIED)),
            followers = emptyList(),
            following = emptyList(),
            mutuals = emptyList(),
            verifiedUsers = emptyList(),
            userRelationships = emptyMap()
        ),
        filters = filters,
        onFilterSelected = {},
        isLoadingMore = false,
        onShowTopAppBar = {},
        onUserClick = {},
        onMuteClick = {}
    )
}

/**
 * Empty variant for the followers tab, the same key that sampleUsersContent selects, so the
 * populated and empty followers views can be compared.
 */
@Composable
private fun followersTabContent() {
    val filters = listOf(
        PreferenceKey(FollowersFilter.FOLLOWERS, count = 3),
        PreferenceKey(FollowingFilter.FOLLOWING, count = 4),
        PreferenceKey(VerifiedFilter.VERIFIED, count = 2),
        PreferenceKey(MutualsFilter.MUTUALS, count = 1)
    )
    FollowerAndFollowingScreen.Screen(
        state = CyveVioUiState(
            initialScreenLoadingState = LoadingState.SUCCEEDED,
            loggedInUserName = "Sample Account",
            loggedInUsername = "sampleaccount",
            canFollow = true,
            canBlock = true,
            segmentedButtonItems = filters,
            selectedFilter = MutableStateFlow(PreferenceKey(FollowersFilter.FOLLOWERS)),
            followers = emptyList(),
            following = emptyList(),
            mutuals = emptyList(),
            verifiedUsers = emptyList(),
            userRelationships = emptyMap()
        ),
        filters = filters,
        onFilterSelected = {},
        isLoadingMore = false,
        onShowTopAppBar = {},
        onUserClick = {},
        onMuteClick = {}
    )
}

// Navigation destination content: shows the followers and following route.
@Composable
private fun screenPreviewContent(
    animatedContentScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    // Unlike the builders above, this calls Route rather than Screen, so it passes no hand-built
    // state, filters or no-op callbacks.
    FollowerAndFollowingScreen.Route()
}
