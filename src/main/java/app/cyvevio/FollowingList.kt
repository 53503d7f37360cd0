/*
 * Shows the accounts a user follows as a scrolling list, with a follow or unfollow toggle on each
 * row and a footer row at the end. FollowingList reads the navigation handler and current user
 * from composition locals and exposes isLoading to descendants through provider. It then passes
 * everything down to followingListBody, which hands layoutLoadingOrContent an empty-state view, a
 * padded modifier, the loading flag and the list content. The LazyColumn and OnBottomReached share
 * one LazyListState, so scrolling near the end asks the caller for more items through onLoadMore.
 */
package app.cyvevio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.account.FollowBasicUserRow
import locals.LocalNavHandler
import app.ui.locals.LocalCurrentUser
import app.compose.ui.withListState
import app.navhost.NavHandler
import app.navigation.routes.UserProfileScreen
import app.support2.LocalIsLoading as provider
import app.theme2.GrayPalette
import app.ui.basic.LoadingView
import paging.OnBottomReached
import com.torletor.app.features.discover.layoutLoadingOrContent
import com.torletor.core.data.models.TruthBasicUser
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.UserRelationship

@Composable
fun FollowingList(
    userAcct: String,
    usersList: List<TruthBasicUser>,
    userRelationships: Map<String, UserRelationship>,
    isLoading: Boolean,
    listState: LazyListState,
    contentPadding: PaddingValues = PaddingValues(),
    modifier: Modifier = Modifier,
    onFollow: (String) -> Unit,
    onUnfollow: (String) -> Unit,
    onLoadMore: () -> Unit
) {
    val navHandler = LocalNavHandler.current
    val user = LocalCurrentUser.current
    // Descendants that read provider.current see this isLoading value rather than any value
    // provided higher up.
    CompositionLocalProvider(provider provides isLoading) {
        followingListBody(
            contentPadding,
            isLoading,
            modifier,
            listState,
            usersList,
            userRelationships,
            navHandler,
            onFollow,
            onUnfollow,
            user,
            userAcct,
            onLoadMore
        )
    }
}

@Composable
private fun followingListBody(
    contentPadding: PaddingValues,
    isLoading: Boolean,
    modifier: Modifier,
    listState: LazyListState,
    list: List<TruthBasicUser>,
    map: Map<String, UserRelationship>,
    navHandler: NavHandler,
    onFollow: (String) -> Unit,
    onUnfollow: (String) -> Unit,
    user: TorleTorUser?,
    userAcct: String,
    onLoadMore: () -> Unit
) {
    // The caller's modifier is not used here. It is applied to the LazyColumn in searchAndBackBar
    // instead.
    val paddedModifier = Modifier.fillMaxSize().padding(contentPadding)
    layoutLoadingOrContent(
        { emptyStateContent(contentPadding) },
        paddedModifier,
        isLoading
    ) {
        searchAndBackBar(
            modifier,
            listState,
            contentPadding,
            list,
            map,
            navHandler,
            onFollow,
            onUnfollow,
            user,
            userAcct,
            onLoadMore
        )
    }
}

@Composable
private fun emptyStateContent(contentPadding: PaddingValues) {
    LoadingView(
        text = stringResource(R.string.following_list_empty),
        modifier = Modifier.fillMaxWidth().padding(contentPadding)
    )
}

@Composable
private fun searchAndBackBar(
    modifier: Modifier,
    listState: LazyListState,
    contentPadding: PaddingValues,
    list: List<TruthBasicUser>,
    map: Map<String, UserRelationship>,
    navHandler: NavHandler,
    onFollow: (String) -> Unit,
    onUnfollow: (String) -> Unit,
    user: TorleTorUser?,
    userAcct: String,
    onLoadMore: () -> Unit
) {
    // listState goes both to the modifier extension and to the column's state, so the same scroll
    // position reaches withListState and OnBottomReached.
    LazyColumn(
        modifier = modifier.withListState(listState).fillMaxWidth(),
        state = listState,
        contentPadding = contentPadding
    ) {
        followingLazyList(list, map, navHandler, onFollow, onUnfollow, user, userAcct)
    }
    // Watches the same listState as the column above and calls onLoadMore when its bottom
    // condition is met.
    OnBottomReached(listState, 5) { onLoadMore() }
}

private fun LazyListScope.followingLazyList(
    list: List<TruthBasicUser>,
    map: Map<String, UserRelationship>,
    navHandler: NavHandler,
    onFollow: (String) -> Unit,
    onUnfollow: (String) -> Unit,
    user: TorleTorUser?,
    userAcct: String
) {
    // Each row is keyed by user id, so a row keeps its identity when the list is reordered or
    // grows. Compose requires keys to be unique, so the same id must not appear twice in list.
    items(
        count = list.size,
        key = { index -> userId(index, list[index]) }
    ) { index ->
        val user = list[index]
        // An id missing from the map gives a null relationship, and the click handler below treats
        // null as not following.
        val relationship = map[user.id]

        // A row click navigates to the profile route built from the value the row passes back. A
        // button click toggles the follow state.
        FollowBasicUserRow(
            user = user,
            relationship = relationship,
            onRowClick = {
                navHandler.navigate(UserProfileScreen.UserProfileRoute(it), null)
            },
            onClick = {
                if (relationship?.following == true) {
                    onUnfollow(user.id)
                } else {
                    onFollow(user.id)
                }
            }
        )
    }

    // Add footer item below the list
    item {
        // This refers to the current user parameter, not the per-row user declared inside items.
        userHeader(user, userAcct, list)
    }
}

/**
 * The index is ignored, so the key depends only on the id.
 */
private fun userId(index: Int, user: TruthBasicUser): Any = user.id

@Composable
private fun LazyItemScope.userHeader(
    user: TorleTorUser?,
    userAcct: String,
    list: List<TruthBasicUser>
) {
    // With userAcct "@alice" and acct "alice" the two match, so the footer is hidden. A null
    // current user never matches, so the footer appears whenever the list is not empty.
    if (user?.acct != userAcct.replace("@", "") && list.isNotEmpty()) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The footer shows userAcct exactly as passed, including any "@".
            Text(
                text = stringResource(R.string.following_list_footer, userAcct),
                color = GrayPalette.gray200,
                modifier = Modifier.width(247.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
