/*
 * Shows a paged list of verified followers, where each row has a follow or unfollow button,
 * followed by a footer line. VerifiedFollowersList makes the loading flag available to its
 * children and lets layoutLoadingOrContent pick between a loading view and the list. The list is a
 * LazyColumn filled by verifiedFollowersListContent, which looks up each row's follow state in a
 * relationship map keyed by user id. Scroll position is shared through one LazyListState: the
 * LazyColumn scrolls it and OnBottomReached watches it, so onLoadMore can fetch the next page.
 */
package app.cyvevio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import app.account.FollowBasicUserRow
import app.support2.LocalIsLoading
import app.ui.locals.LocalCurrentUser
import locals.LocalNavHandler
import app.compose.ui.withListState
import app.compose.ui.OnBottomReached
import app.navhost.NavHandler
import app.navigation.routes.UserProfileScreen
import app.theme2.GrayPalette
import app.ui.basic.LoadingView
import app.R
import com.torletor.app.features.discover.layoutLoadingOrContent
import com.torletor.core.data.models.TruthBasicUser
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.UserRelationship

/**
 * verifiedFollowersListContent is a plain LazyListScope builder, not a composable, so it cannot
 * read composition locals; the nav handler and current user are therefore read here and passed
 * down as values.
 */
@Composable
fun VerifiedFollowersList(
    userAcct: String,
    usersList: List<TruthBasicUser>,
    userRelationships: Map<String, UserRelationship>,
    isLoading: Boolean,
    listState: LazyListState,
    paddingValues: PaddingValues = PaddingValues(),
    modifier: Modifier = Modifier,
    onFollow: (userId: String) -> Unit,
    onUnfollow: (userId: String) -> Unit,
    onLoadMore: () -> Unit
) {
    val navHandler = LocalNavHandler.current
    val currentUser = LocalCurrentUser.current
    // Descendants that read LocalIsLoading see the same flag that decides between loading view and
    // content below.
    CompositionLocalProvider(LocalIsLoading provides isLoading) {
        val contentModifier = Modifier.fillMaxWidth().padding(paddingValues)
        layoutLoadingOrContent(
            loadingContent = {
                loadingIndicator(paddingValues)
            },
            modifier = contentModifier,
            isLoading = isLoading,
            content = {
                bottomSheetContent(
                    modifier,
                    listState,
                    paddingValues,
                    usersList,
                    userRelationships,
                    navHandler,
                    onUnfollow,
                    onFollow,
                    currentUser,
                    userAcct,
                    onLoadMore
                )
            }
        )
    }
}

@Composable
private fun loadingIndicator(paddingValues: PaddingValues) {
    // fillMaxHeight(1f) lets the loading view take all available height before the padding is
    // applied.
    val memoizedModifier = Modifier.fillMaxHeight(1f).padding(paddingValues)
    LoadingView(
        text = stringResource(R.string.verified_followers_loading),
        modifier = memoizedModifier
    )
}

@Composable
private fun bottomSheetContent(
    modifier: Modifier,
    listState: LazyListState,
    paddingValues: PaddingValues,
    list: List<TruthBasicUser>,
    userRelationshipMap: Map<String, UserRelationship>,
    navHandler: NavHandler,
    onUnfollowClick: (userId: String) -> Unit,
    onFollowClick: (userId: String) -> Unit,
    verifiedUser: TorleTorUser?,
    userAcct: String,
    onLoadMore: () -> Unit
) {
    val sheetModifier = modifier.withListState(listState)
        .fillMaxHeight(1f)

    LazyColumn(
        modifier = sheetModifier,
        state = listState,
        contentPadding = paddingValues,
        content = {
            verifiedFollowersListContent(
                list = list,
                userRelationshipMap = userRelationshipMap,
                navHandler = navHandler,
                onUnfollowClick = onUnfollowClick,
                onFollowClick = onFollowClick,
                verifiedUser = verifiedUser,
                userAcct = userAcct,
                scope = this
            )
        }
    )
    // Watches the same listState that the LazyColumn scrolls and passes onLoadMore with a buffer
    // of 5 items.
    listState.OnBottomReached(buffer = 5, onLoadMore)
}

/**
 * Runs inside the LazyColumn content lambda, adding one row per user and then a single footer
 * item, in that order.
 */
fun verifiedFollowersListContent(
    list: List<TruthBasicUser>,
    userRelationshipMap: Map<String, UserRelationship>,
    navHandler: NavHandler,
    onUnfollowClick: (userId: String) -> Unit,
    onFollowClick: (userId: String) -> Unit,
    verifiedUser: TorleTorUser?,
    userAcct: String,
    scope: LazyListScope
) {
    // Rows are keyed by the user's first destructured component (id), so the same id appearing
    // twice in one list makes the LazyColumn throw.
    scope.itemsIndexed(
        list,
        key = { _, (id) -> id },
        itemContent = { _, user ->
            val userRelationship = userRelationshipMap[user.id]
            FollowBasicUserRow(
                user = user,
                relationship = userRelationship,
                onRowClick = { acct -> navHandler.navigate(UserProfileScreen.UserProfileRoute(acct), null) },
                onClick = {
                    // Already followed users get unfollowed, everyone else gets followed
                    if (userRelationship?.following == true) onUnfollowClick(user.id) else
                        onFollowClick(user.id)
                }
            )
        })
    // The footer item is added every time, even when userHeaderText decides to draw nothing.
    scope.item {
        userHeaderText(verifiedUser, userAcct, list)
    }
}

@Composable
private fun LazyItemScope.userHeaderText(
    user: TorleTorUser?,
    userAcct: String,
    list: List<TruthBasicUser?>
) {
    // Only shown when the list belongs to another account
    if (user?.acct != userAcct.replace("@", "") && list.isNotEmpty()) {
        val modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp)
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The text gets a fixed 247dp width, so longer text wraps onto more lines, and the
            // row's centred arrangement keeps that box in the middle.
            val textModifier = Modifier.width(247.dp)
            // userAcct goes into the string resource as it is, with any "@" kept.
            val followingText = stringResource(R.string.verified_followers_footer, userAcct)
            val color = GrayPalette.gray200
            Text(
                text = followingText,
                modifier = textModifier,
                color = color,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
