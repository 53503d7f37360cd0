package app.discover

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.FabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.dialog.TruthDialog
import app.discover2.DiscoverSearchTabsSectionItem
import locals.LocalNavHandler
import app.navigation.routes.DiscoverRoute
import app.navigation.routes.GroupsGraph
import app.navigation.routes.HashtagRoute
import app.navigation.routes.AiAssistantRoute as TruthAiRoute
import app.navigation.routes.UserProfileScreen
import app.resources.R
import screens.BaseScreen as ComposeConstants
import app.settings.rememberTimelineFlag
import app.ui.scaffold.TorleTorScaffold
import com.torletor.app.features.discover.tabs.DiscoverSearchTabType
import com.torletor.core.common.ui.loadingstate.LoadingState
import app.chat.model.AdContext
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.ui.timeline.intent.TruthIntent

internal object DiscoverScreen : ComposeConstants() {

    /**
     * This connects the Hilt-provided DiscoverViewModel to the stateless Screen.
     */
    @Composable
    fun Route(
        viewModel: DiscoverViewModel = hiltViewModel()
    ) {
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
        // resumes with the latest state.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // The flag is read once here and passed down, so Screen itself never reads settings.
        val timelineFlag = rememberTimelineFlag()
        // Every ViewModel action is passed as a function reference, so Screen holds no ViewModel
        // and can run with plain lambdas.
        Screen(
            uiState = uiState,
            timelineFlag = timelineFlag,
            onSearchValueUpdate = viewModel::updateSearchQuery,
            onSetIsSearching = viewModel::setSearching,
            onReloadTrendingData = viewModel::refreshAll,
            onLoadMoreTrendingData = viewModel::getBrivoBexNext,
            onReloadSearchData = viewModel::refreshTab,
            onLoadMoreSearchData = viewModel::onLoadMoreSearchData,
            onScrolledToTopSearchData = viewModel::onScrolledToTopSearchData,
            onReplyIntent = viewModel::handleReplyIntent,
            onLikeIntent = viewModel::handleLikeIntent,
            onBookmarkIntent = viewModel::handleBookmarkIntent,
            onUpvoteIntent = viewModel::handleUpvoteIntent,
            onDownvoteIntent = viewModel::handleDownvoteIntent,
            onVotePoll = viewModel::handleVotePollIntent,
            onMuteConversationIntent = viewModel::handleMuteConversationIntent,
            onNotInterestedInThisItemIntent = viewModel::handleNotInterestedInThisItemIntent,
            onAdClickedIntent = viewModel::handleAdClickedIntent,
            onFollowUserIntent = viewModel::handleFollowUserIntent,
            onVisibleItemsChanged = viewModel::onVisibleItemsChanged,
            onJoinGroup = viewModel::joinGroup,
            onLeaveGroup = viewModel::leaveGroup,
            onCacheGroup = viewModel::selectGroup,
            onVideoAdImpression = viewModel::trackAdImpression,
            onShowAdExpiredBannerError = viewModel::showInfoBarMessage
        )
    }

    /**
     * This switches between the trending timeline and the tabbed search results based on
     * uiState.isSearching. Only the pager, the list states and the pending dialog are kept
     * locally.
     */
    @Composable
    fun Screen(
        uiState: DiscoverUiState,
        timelineFlag: Boolean,
        onSearchValueUpdate: (TextFieldValue) -> Unit,
        onSetIsSearching: (Boolean) -> Unit,
        onReloadTrendingData: (Boolean, Boolean) -> Unit,
        onLoadMoreTrendingData: () -> Unit,
        onReloadSearchData: (Boolean, DiscoverSearchTabType) -> Unit,
        onLoadMoreSearchData: (DiscoverSearchTabType) -> Unit,
        onScrolledToTopSearchData: (DiscoverSearchTabType) -> Unit,
        onReplyIntent: (TruthIntent.Reply) -> Unit,
        onLikeIntent: (TruthIntent.Like) -> Unit,
        onBookmarkIntent: (TruthIntent.Bookmark) -> Unit,
        onUpvoteIntent: (TruthIntent.Upvote) -> Unit,
        onDownvoteIntent: (TruthIntent.Downvote) -> Unit,
        onVotePoll: (TruthIntent.VotePoll) -> Unit,
        onMuteConversationIntent: (TruthIntent.MuteConversation) -> Unit,
        onNotInterestedInThisItemIntent: (TruthIntent.NotInterestedInThisItem) -> Unit,
        onAdClickedIntent: (TruthIntent.AdClicked) -> Unit,
        onFollowUserIntent: (TruthIntent.Follow) -> Unit,
        onVisibleItemsChanged: (TruthIntent.VisibleItemsChanged) -> Unit,
        onJoinGroup: (String) -> Unit,
        onLeaveGroup: (String) -> Unit,
        onCacheGroup: (TruthGroup) -> Unit,
        onVideoAdImpression: (AdContext, String) -> Unit,
        onShowAdExpiredBannerError: () -> Unit
    ) {
        // The composition locals are read here, during composition, because the navigation and
        // media callbacks below run outside it.
        val navHandler = LocalNavHandler.current
        // The context is captured for MediaOpener when media is opened from the search results.
        val context = LocalContext.current
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current

        // Leaves search mode and drops the focus from the search field
        val onCancelSearch = {
            focusManager.clearFocus()
            onSetIsSearching(false)
        }

        // Every tab starts with selected = false. The list is rebuilt on each recomposition
        // because its titles come from stringResource.
        val tabs = listOf(
            DiscoverSearchTabsSectionItem(
                name = stringResource(R.string.profiles),
                showUnreadIndicator = false,
                discoverSearchTabType = DiscoverSearchTabType.PROFILES
            ),
            DiscoverSearchTabsSectionItem(
                name = stringResource(R.string.truths),
                showUnreadIndicator = false,
                discoverSearchTabType = DiscoverSearchTabType.TRUTHS
            ),
            DiscoverSearchTabsSectionItem(
                name = stringResource(R.string.groups),
                showUnreadIndicator = false,
                discoverSearchTabType = DiscoverSearchTabType.GROUPS
            ),
            DiscoverSearchTabsSectionItem(
                name = stringResource(R.string.hashtags),
                showUnreadIndicator = false,
                discoverSearchTabType = DiscoverSearchTabType.HASHTAGS
            )
        )
        // The page count is read from the tabs list, so adding or removing a tab changes the pager
        // size, and the list order fixes each tab's page index.
        val pagerState = rememberPagerState(pageCount = tabs::size)

        // The list states live in the content slot, outside AnimatedContent. That keeps each
        // scroll position when switching between the timeline and the search results.
        TorleTorScaffold(
            topBar = {
                SearchTabs(
                    pagerState,
                    tabs,
                    uiState.searchValue,
                    uiState.isSearching,
                    onSearchValueUpdate,
                    onSetIsSearching,
                    onCancelSearch
                )
            },
            bottomBar = {},
            floatingActionButton = {
                if (!uiState.isSearching) {
                    // The search bar shows only while not searching. Tapping it opens
                    // TruthAiRoute.Entry instead of the search field. The fourth argument is true
                    // only once the trending truths have loaded successfully.
                    SearchBar(
                        stringResource(R.string.search),
                        ImageVector.vectorResource(R.drawable.search),
                        { navHandler.navigate(TruthAiRoute.AiAssistantEntry, null) },
                        uiState.trendingState.truthStatusesLoadingState == LoadingState.SUCCEEDED,
                        Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    )
                }
            },
            floatingActionButtonPosition = FabPosition.Center,
            snackbarHost = {},
            content = { paddingValues ->
                val timelineListState = rememberLazyListState()
                val profilesListState = rememberLazyListState()
                val truthsListState = rememberLazyListState()
                val groupsListState = rememberLazyListState()
                val hashtagsListState = rememberLazyListState()
                // Dialog requested by the timeline; null while none is shown
                var dialogMessage by remember { mutableStateOf<Pair<Int, Int>?>(null) }
                TruthDialog.genericFromResourcePair({ dialogMessage = null }, dialogMessage)

                AnimatedContent(targetState = uiState.isSearching) { isSearching ->
                    if (!isSearching) {
                        // The second argument of onReloadTrendingData is fixed to false here. Only
                        // the refresh flag comes from the timeline.
                        renderDiscoverTimeline(
                            uiState.trendingState,
                            paddingValues,
                            timelineListState,
                            timelineFlag,
                            "discover_timeline",
                            DiscoverRoute.route,
                            { refresh -> onReloadTrendingData(refresh, false) },
                            onLoadMoreTrendingData,
                            { dialogMessage = it },
                            onVideoAdImpression,
                            onShowAdExpiredBannerError,
                            onReplyIntent,
                            onLikeIntent,
                            onBookmarkIntent,
                            onUpvoteIntent,
                            onDownvoteIntent,
                            onVotePoll,
                            onMuteConversationIntent,
                            onNotInterestedInThisItemIntent,
                            onAdClickedIntent,
                            onFollowUserIntent,
                            onVisibleItemsChanged,
                            onJoinGroup,
                            onLeaveGroup,
                            null
                        )
                    } else {
                        // The follow callback receives (follow, userId), and TruthIntent.Follow
                        // takes them in the reverse order.
                        renderSearchResults(
                            uiState.searchState,
                            tabs,
                            pagerState,
                            profilesListState,
                            truthsListState,
                            groupsListState,
                            hashtagsListState,
                            paddingValues,
                            uiState.feedItems,
                            onReloadSearchData,
                            onLoadMoreSearchData,
                            onScrolledToTopSearchData,
                            onReplyIntent,
                            onLikeIntent,
                            onBookmarkIntent,
                            onUpvoteIntent,
                            onDownvoteIntent,
                            onVotePoll,
                            onMuteConversationIntent,
                            onNotInterestedInThisItemIntent,
                            onAdClickedIntent,
                            onFollowUserIntent,
                            onVisibleItemsChanged,
                            { status, media, index, adContext ->
                                openMedia(context, navHandler, status, media, index, adContext)
                            },
                            { hashTag -> navHandler.navigate(HashtagRoute.HashtagInstance(hashTag), null) },
                            { follow, userId -> onFollowUserIntent(TruthIntent.Follow(userId, follow)) },
                            { navHandler.navigate(UserProfileScreen.UserProfileRoute(it), null) },
                            { navHandler.navigate(GroupsGraph.GroupProfile.GroupProfileRoute(it), null) },
                            onJoinGroup,
                            onLeaveGroup,
                            { group ->
                                focusManager.clearFocus()
                                // The safe call skips hiding when no keyboard controller is
                                // available. Focus has already been cleared, so the field will not
                                // reopen the keyboard.
                                keyboardController?.hide()
                                // Focus and keyboard are dropped before leaving, so the search
                                // field does not keep the keyboard up over the group detail
                                // screen.
                                navHandler.navigate(
                                    GroupsGraph.GroupProfile.GroupProfileRoute(group.groupId),
                                    null
                                )
                            },
                            { group ->
                                onCacheGroup(group)
                                // The group is passed to onCacheGroup before navigating, because
                                // the timeline route carries only the group id.
                                navHandler.navigate(GroupsGraph.GroupProfile.GroupProfileRoute(group.groupId), null)
                            },
                            onCancelSearch,
                            onVideoAdImpression,
                            onShowAdExpiredBannerError,
                            onJoinGroup,
                            onLeaveGroup
                        )
                    }
                }
            }
        )
    }
}
