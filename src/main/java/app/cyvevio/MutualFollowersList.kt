/*
 * Shows a list of users, each with a follow toggle and a link to their profile, plus a loading
 * view, and asks the caller for more users as the list nears its end. The public composable
 * publishes isLoading as a composition local and hands both branches to layoutLoadingOrContent.
 * The list branch builds a LazyColumn whose rows look up each user's relationship by id. The same
 * LazyListState drives both the column and the bottom-reached trigger. Follow, unfollow and
 * load-more are only reported upward; this code never changes usersList or userRelationships
 * itself.
 */
package app.cyvevio

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R.string as StringResources
import app.account.FollowBasicUserRow
import app.compose.ui.OnBottomReached
import app.compose.ui.withListState
import locals.LocalNavHandler
import app.navhost.NavHandler
import app.navigation.routes.UserProfileScreen
import app.support2.LocalIsLoading as provider
import app.ui.basic.LoadingView
import com.torletor.app.features.discover.layoutLoadingOrContent
import com.torletor.core.data.models.TruthBasicUser
import com.torletor.core.data.models.UserRelationship

@Composable
internal fun mutualFollowersList(
    usersList: List<TruthBasicUser>,
    userRelationships: Map<String, UserRelationship>,
    isLoading: Boolean,
    listState: LazyListState,
    padding: PaddingValues = PaddingValues(),
    modifier: Modifier = Modifier,
    onFollow: (String) -> Unit,
    onUnfollow: (String) -> Unit,
    onLoadMore: () -> Unit
) {
    // Read here, in composable scope, and passed down, because lazyListContent is a plain
    // LazyListScope builder rather than a composable.
    val navHandler = LocalNavHandler.current

    // Descendants reading this local see the same flag that selects the loading or content branch
    // below.
    CompositionLocalProvider(provider provides isLoading) {
        layoutLoadingOrContent(
            loadingContent = { emptyState(padding) },
            modifier = Modifier.fillMaxWidth().padding(padding),
            content = {
                listSection(modifier, listState, padding, usersList, userRelationships, navHandler, onFollow, onUnfollow, onLoadMore)
            },
            isLoading = isLoading
        )
    }
}

@Composable
private fun emptyState(
    padding: PaddingValues
) {
    LoadingView(
        stringResource(StringResources.loading_mutual_followers),
        Modifier.fillMaxHeight()
            .padding(padding)
    )
}

@Composable
private fun listSection(
    modifier: Modifier,
    listState: LazyListState,
    padding: PaddingValues,
    usersList: List<TruthBasicUser>,
    userRelationships: Map<String, UserRelationship>,
    navHandler: NavHandler,
    onFollow: (String) -> Unit,
    onUnfollow: (String) -> Unit,
    onLoadMore: () -> Unit
) {
    LazyColumn(
        modifier = with(modifier) {
            // The caller's modifier is used only on the column, while the outer container gets a
            // fresh Modifier with padding.
            modifier.withListState(listState).fillMaxHeight()
        },
        state = listState,
        contentPadding = padding,
    ) {
        lazyListContent(
            usersList,
            userRelationships,
            navHandler,
            onFollow,
            onUnfollow
        )
    }
    // Trigger loading more when reaching the bottom
    listState.OnBottomReached(buffer = 5) {
        // onLoadMore takes no arguments, so the caller must track which page comes next and ignore
        // calls while a load is already running.
        onLoadMore()
    }
}

/**
 * Also called on every recomposition of the LazyColumn; it only registers items, and rows compose
 * lazily as they scroll into view.
 */
private fun LazyListScope.lazyListContent(
    usersList: List<TruthBasicUser>,
    userRelationships: Map<String, UserRelationship>,
    navHandler: NavHandler,
    onFollow: (String) -> Unit,
    onUnfollow: (String) -> Unit
) {
    // Items are keyed by the user's id
    itemsIndexed(
        items = usersList,
        key = { _, (id) -> id }
    ) { _, user ->
        val userRelationship = userRelationships[user.id]
        // Relationship null (id absent from the map) or following false leads to onFollow, and
        // only following == true leads to onUnfollow, so users with no loaded relationship are
        // always offered Follow.
        FollowBasicUserRow(
            user = user,
            relationship = userRelationship,
            onRowClick = { account ->
                navHandler.navigate(UserProfileScreen.UserProfileRoute(account), null)
            },
            onClick = {
                if (userRelationship?.following == true)
                    onUnfollow(user.id)
                else onFollow(user.id)
            }
        )
    }

}
