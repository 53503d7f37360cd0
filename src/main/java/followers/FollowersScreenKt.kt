/*
 * Holds composable lambdas that draw the followers UI in fixed states. Four of them build a
 * SimpleUserListUiState by hand and pass it to FollowersScreen.FollowersList with no-op callbacks
 * and isMyProfile false. Those four differ only in the user list, the relationship map and
 * pageLoadingState. One lambda calls NavigationEventHandler with null, and one calls
 * FollowersScreen.Route. No state is shared: each lambda builds its own inputs every time it
 * composes.
 */
package followers

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.UserRelationship
import app.fixtures.KnownUsers
import navigation.NavigationEventHandler
import app.simplelist.SimpleUserListUiState

/**
 * The only content is NavigationEventHandler with a null argument, so how it looks depends
 * entirely on how that handler treats null.
 */
internal val `topBarLambda-2107166487`: @Composable () -> Unit = topBarPreview@{
    NavigationEventHandler(null)
}
internal val `succeededWithUsersLambda1453344630`: @Composable () -> Unit = succeededWithUsersPreview@{
    // The same user appears three times, so the list holds three rows that all share one userId.
    val fakeUsers =
        listOf(KnownUsers.presidentUser, KnownUsers.presidentUser, KnownUsers.presidentUser)
    // Since all three rows share one userId, this single map entry covers every row. It is EMPTY
    // copied with me_follows_them set to false.
    val relationshipList =
        mapOf(KnownUsers.presidentUser.userId to UserRelationship.EMPTY.copy(me_follows_them = false))
    FollowersScreen.FollowersList(
        listState = SimpleUserListUiState(
            owningAccount = KnownUsers.presidentUser,
            userList = fakeUsers,
            userRelationships = relationshipList,
            pageLoadingState = LoadingState.SUCCEEDED
        ),
        contentPadding = PaddingValues(),
        onUserRowClick = {},
        onUserRowLongClick = {},
        onUserAvatarClick = {},
        onRemoveClick = {},
        isMyProfile = false
    )
}
/**
 * SUCCEEDED with an empty list and map shows a finished load that found no followers.
 */
internal val `succeededLambda-166108405`: @Composable () -> Unit = succeededPreview@{
    val fakeUsers = emptyList<TorleTorUser>()
    val relationshipList = emptyMap<String, UserRelationship>()
    FollowersScreen.FollowersList(
        listState = SimpleUserListUiState(
            owningAccount = KnownUsers.presidentUser,
            userList = fakeUsers,
            userRelationships = relationshipList,
            pageLoadingState = LoadingState.SUCCEEDED
        ),
        contentPadding = PaddingValues(),
        onUserRowClick = {},
        onUserRowLongClick = {},
        onUserAvatarClick = {},
        onRemoveClick = {},
        isMyProfile = false
    )
}
/**
 * LOADING with no users shows a first load that has nothing to display yet.
 */
internal val `loadingLambda473392378`: @Composable () -> Unit = loadingPreview@{
    val fakeUsers = emptyList<TorleTorUser>()
    val relationshipList = emptyMap<String, UserRelationship>()
    FollowersScreen.FollowersList(
        listState = SimpleUserListUiState(
            owningAccount = KnownUsers.presidentUser,
            userList = fakeUsers,
            userRelationships = relationshipList,
            pageLoadingState = LoadingState.LOADING
        ),
        contentPadding = PaddingValues(),
        onUserRowClick = {},
        onUserRowLongClick = {},
        onUserAvatarClick = {},
        onRemoveClick = {},
        isMyProfile = false
    )
}
/**
 * REFRESHING with no users is kept separate from LOADING so each state can be checked on its own.
 */
internal val `refreshingLambda-1508558147`: @Composable () -> Unit = refreshingPreview@{
    val fakeUsers = emptyList<TorleTorUser>()
    val relationshipList = emptyMap<String, UserRelationship>()
    FollowersScreen.FollowersList(
        listState = SimpleUserListUiState(
            owningAccount = KnownUsers.presidentUser,
            userList = fakeUsers,
            userRelationships = relationshipList,
            pageLoadingState = LoadingState.REFRESHING
        ),
        contentPadding = PaddingValues(),
        onUserRowClick = {},
        onUserRowLongClick = {},
        onUserAvatarClick = {},
        onRemoveClick = {},
        isMyProfile = false
    )
}
/**
 * The receiver and parameter types match navigation composable content. The back-stack entry is
 * ignored, and Route gets no arguments.
 */
internal val `defaultLambda1076044162`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    composablePreview@{ _ ->
        FollowersScreen.Route()
    }
