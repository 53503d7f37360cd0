/*
 * Shows a refreshable, paged list of users taken from a SimpleUserListUiState whose extra data is
 * a TruthStatus, with follow and unfollow actions on each row. routeContent reads the Hilt
 * ViewModel's state and passes it, along with method references, to screenContent, which holds no
 * state beyond list scroll position. screenContent chooses error, empty, loading or list content
 * from the state's loadingState and user list. It also builds a title with an optional count
 * subtitle and a closing footer row.
 */
package app.likedby

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme2.themedColor
import screens.BaseScreen as ComposeConstants
import errors.ErrorView
import app.lazy.AllForNowTextComponents
import app.ui.locals.LocalCurrentUser
import locals.LocalNavigator
import pagination.LoadMoreOnScroll
import app.ui.scaffold.TorleTorScaffold as AppScaffold
import buttons.BackButton
import scrollbar.verticalScrollbar
import app.ui.basic.PrimaryEmptyState as EmptyState
import app.ui.basic.LoadingView as LoadingIndicator
import app.navigation.routes.UserProfileScreen
import app.R
import app.simplelist.SimpleUserListUiState
import app.theme.HeaderTextDark
import app.theme.HeaderTextLight
import app.theme.listHeader
import app.users.followUserRowEntry
import com.torletor.app.features.discover.StateContent as LoadingStateContent
import app.formatting.formatAccountHandle
import androidx.compose.foundation.layout.Column
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.TruthStatus
import com.torletor.core.ui.common.components.basic.BoxWithRefresh
import com.torletor.core.ui.common.components.basic.TopBarTitle

object LikedByScreen : ComposeConstants() {
    @Composable
    fun routeContent(viewModel: LikedByViewModel = hiltViewModel()) {
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, and
        // each new emission recomposes screenContent with the latest state.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // onReload receives true from pull-to-refresh and false from the error view's retry, so
        // getUsers can tell the two apart.
        screenContent(
            uiState = uiState,
            onReload = viewModel::getUsers,
            onLoadMore = viewModel::loadMore,
            followUser = viewModel::followUser,
            unfollowUser = viewModel::unfollowUser
        )
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun screenContent(
        uiState: SimpleUserListUiState<TruthStatus>,
        onReload: (Boolean) -> Unit,
        onLoadMore: () -> Unit,
        followUser: (TorleTorUser) -> Unit,
        unfollowUser: (TorleTorUser) -> Unit
    ) {
        val navigator = LocalNavigator.current
        val context = LocalContext.current
        // This is null when no current user is provided, so the footer's userId comparison then
        // passes for any non-null author id.
        val currentUserId = LocalCurrentUser.current?.userId
        AppScaffold(
            title = {
                val title = stringResource(R.string.liked_by_title)
                // Subtitle shows the like count once the status is known
                val subtitle = remember(uiState.extraData?.likesCount, context) {
                    // getQuantityString picks the plural form from count and fills in count as
                    // text, so a count of 1 selects the "one" form. While extraData or likesCount
                    // is null, subtitle stays null and only the title is drawn. Keying remember on
                    // the count rebuilds the text when the count changes.
                    uiState.extraData?.likesCount?.let { count ->
                        context.resources.getQuantityString(R.plurals.likes_count, count, count.toString())
                    }
                }
                Column { TopBarTitle(title); subtitle?.let { Text(it, style = MaterialTheme.typography.caption) } }
            },
            navigationIcon = { BackButton() }
        ) { paddingValues ->
            val listState = rememberLazyListState()
            // The three flags compare one loadingState value, so at most one of them is true at a
            // time; isEmpty depends only on the user list, not on loading.
            val isRefreshing = uiState.loadingState == LoadingState.REFRESHING
            val isLoading = uiState.loadingState == LoadingState.LOADING
            val isFailed = uiState.loadingState == LoadingState.FAILED
            val isEmpty = uiState.users.isEmpty()
            // Pull-to-refresh wraps every state branch, so a refresh can start from the error,
            // empty or loaded views alike.
            BoxWithRefresh(
                refreshing = isRefreshing,
                onRefresh = { onReload(true) },
                contentPadding = paddingValues
            ) {
                LoadingStateContent(
                    isError = isFailed,
                    isEmpty = isEmpty,
                    errorContent = {
                        ErrorView(
                            modifier = Modifier.padding(paddingValues).padding(horizontal = 24.dp),
                            onRetry = { onReload(false) }
                        )
                    },
                    emptyContent = {
                        EmptyState(
                            Modifier.padding(paddingValues),
                            stringResource(R.string.liked_by_empty_title),
                            stringResource(R.string.liked_by_empty_message)
                        )
                    },
                    isLoading = isLoading,
                    loadingContent = {
                        LoadingIndicator(
                            stringResource(R.string.loading),
                            Modifier.fillMaxSize().padding(paddingValues).padding(horizontal = 24.dp)
                        )
                    }
                ) {
                    // contentPadding keeps the first and last rows clear of the scaffold bars
                    // while still letting rows scroll under them.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize().verticalScrollbar(listState),
                        state = listState,
                        contentPadding = paddingValues
                    ) {
                        // Lazy list keys must be unique, so two users with the same acct would
                        // make the list throw; keying by acct also keeps row state attached to the
                        // same user when pages are appended.
                        items(uiState.users, key = { it.acct }) { user ->
                            val relationship = uiState.userRelationships[user.userId]
                            // The follow button toggles: when following is true it unfollows; when
                            // following is false or the relationship is null it follows.
                            followUserRowEntry(
                                user = user,
                                relationship = relationship,
                                onProfileClick = { navigator.navigateTo(UserProfileScreen.UserProfileRoute(user.acct), null) },
                                onFollowClick = {
                                    if (relationship?.following == true) unfollowUser(user) else followUser(user)
                                }
                            )
                        }
                        // Footer naming the status author, unless the status belongs to the current user
                        if (uiState.users.isNotEmpty() &&
                            uiState.extraData?.account != null &&
                            uiState.extraData.account.userId != currentUserId
                        ) {
                            // The footer is added only when users exist and the status author is
                            // someone other than the current user; the author's acct passes
                            // through formatAccountHandle before it goes into the string.
                            item {
                                Text(
                                    text = stringResource(
                                        R.string.liked_by_footer,
                                        formatAccountHandle(uiState.extraData.account.acct)
                                    ),
                                    modifier = Modifier.padding(horizontal = 36.dp, vertical = 12.dp),
                                    color = themedColor(HeaderTextLight, HeaderTextDark),
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.listHeader
                                )
                            }
                        } else {
                            // This branch runs for an empty list, a missing author account, or the
                            // current user's own status, and it closes the list with the shared
                            // end-of-list item instead.
                            AllForNowTextComponents.addAllForNowItem(this)
                        }
                    }
                    // It shares listState with the LazyColumn above, so it watches that list's
                    // scroll position and calls onLoadMore to request the next page.
                    listState.LoadMoreOnScroll(10, onLoadMore)
                }
            }
        }
    }
}
