/*
 * Draws the Groups tab's start screen. Route takes GroupsViewModel from Hilt, collects its state,
 * and turns every screen event into a view-model call or a navigation, while Screen draws only
 * from the state it is given. Screen stacks a title, the search field with its Cancel button, and
 * a two-tab row over a box holding the chosen page and the create-group button. The My groups page
 * is MyGroupsTab. The discover page switches on groupSearchState between suggestion carousels,
 * recent searches and search results. Cards on both discover views act through one GroupActions.
 */
package app.groups.main

import app.groups.components.createGroupFab
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextButton
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.chat.model.Identified
import app.feed.items.HeaderSectionTitle
import app.feed.items.SuggestedGroupsGroupCarouselItem
import app.feed.items.TruthStatusState
import app.navigation.routes.TruthDetailsDestination
import app.timeline.components.renderTruthStatus
import app.ui.support.drawGroupCarousel
import app.navigation.routes.GroupsGraph
import app.ui.components.TruthScaffold
import com.torletor.app.features.groups.main.tabs.GroupsRecentSearchesWithCategoriesContent
import com.torletor.app.features.groups.main.tabs.MyGroupsTab
import com.torletor.app.features.groups.components.renderSuggestedGroup
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.GroupsTabType
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.ui.timeline.intent.TruthIntent
import locals.LocalNavHandler

/**
 * The start screen of the Groups tab (the first commit's fuller screen stands nowhere; this is its
 * thin entry): the search field, then two pages. My groups is the first commit's MyGroupsTab (my
 * groups, my pending requests, the recent searches while the field is empty). Discover groups
 * draws the view model's list with the first commit's group carousels (drawGroupCarousel: the suggested groups, one carousel per category, each with See all) and the trending truths; while searching, the first commit's
 * search view (GroupsRecentSearchesWithCategoriesContent: recent searches and the trending group
 * truths), then the groups found. A group opens its profile; Create group starts creating one.
 */
object GroupsScreen {

    /**
     * Connects the view model to the stateless Screen. Nothing here holds state beyond the
     * collected flow.
     */
    @Composable
    fun Route(deepLinkPath: String? = null) {
        val viewModel: GroupsViewModel = hiltViewModel()
        // collectAsState recomposes the screen on each new state the view model emits.
        val uiState by viewModel.uiState.collectAsState()
        val navHandler = LocalNavHandler.current
        // Screen takes only the data form of the state, so the collected value is cast to
        // GroupsScreenStateData.
        val state = uiState as GroupsScreenState.GroupsScreenStateData
        // onSearch saves only non-blank queries, trimmed first. A recent-search tap sets the query
        // with false, where typing passes true. Only six truth-intent kinds reach the view model,
        // and the rest are dropped. Opening or managing a group hands it to viewModel.saveGroup
        // before navigating. Cancelling a request opens the pending-request route with the group's
        // id and trimmed display name.
        Screen(
            state = state,
            onSelectTab = viewModel::selectTab,
            onSearchValueUpdate = viewModel::onSearchQueryChanged,
            onSetIsSearching = viewModel::setSearching,
            onSearch = { if (it.isNotBlank()) viewModel.saveRecentSearch(it.trim()) },
            onReloadMyGroups = { viewModel.searchMyGroupsRequest(isRefreshing = it) },
            onLoadMoreMyGroups = { viewModel.searchMyGroupsRequest(fetchNextPage = true) },
            onClearAllRecentSearches = viewModel::clearRecentSearches,
            onRecentSearchesItemClick = { viewModel.onSearchQueryChanged(it, false) },
            onDeleteRecentSearchesItem = viewModel::deleteRecentSearchItem,
            onReloadExplore = viewModel::refreshAll,
            onLoadMoreTrendingGroupTruths = { viewModel.onLoadMoreTrendingGroupTruths() },
            onTruthIntent = { intent ->
                when (intent) {
                    is TruthIntent.Like -> viewModel.handleLikeIntent(intent)
                    is TruthIntent.Reply -> viewModel.handleReplyIntent(intent)
                    is TruthIntent.Bookmark -> viewModel.handleBookmarkIntent(intent)
                    is TruthIntent.Upvote -> viewModel.handleUpvoteIntent(intent)
                    is TruthIntent.Downvote -> viewModel.handleDownvoteIntent(intent)
                    is TruthIntent.VotePoll -> viewModel.handleVotePollIntent(intent)
                    else -> {}
                }
            },
            onOpenGroup = { group ->
                viewModel.saveGroup(group)
                navHandler.navigateTo(GroupsGraph.GroupProfile.GroupProfileRoute(group.id), null)
            },
            onJoin = { viewModel.handleJoinGroupIntent(it.id) },
            onLeave = { viewModel.handleLeaveGroupIntent(it.id) },
            onCreateGroup = { navHandler.navigateTo(GroupsGraph.GroupCreateGraph.GroupCreateRoute, null) },
            onCancelRequest = { group ->
                navHandler.navigateTo(GroupsGraph.GroupRequestPending.GroupRequestPendingRoute(group.id, group.displayName.trim()), null)
            },
            onManageGroup = { group ->
                viewModel.saveGroup(group)
                navHandler.navigateTo(GroupsGraph.GroupManage.GroupManageRoute(group.id), null)
            },
        )
    }

    /**
     * Stateless. Every event leaves through a lambda, and cancelling a request or managing a group
     * does nothing unless the caller supplies those.
     */
    @Composable
    fun Screen(
        state: GroupsScreenState.GroupsScreenStateData,
        onSelectTab: (GroupsTabType) -> Unit,
        onSearchValueUpdate: (String, Boolean) -> Unit,
        onSetIsSearching: (Boolean) -> Unit,
        onSearch: (String) -> Unit,
        onReloadMyGroups: (Boolean) -> Unit,
        onLoadMoreMyGroups: () -> Unit,
        onClearAllRecentSearches: () -> Unit,
        onRecentSearchesItemClick: (String) -> Unit,
        onDeleteRecentSearchesItem: (String) -> Unit,
        onReloadExplore: () -> Unit,
        onLoadMoreTrendingGroupTruths: () -> Unit,
        onTruthIntent: (TruthIntent) -> Unit,
        onOpenGroup: (TruthGroup) -> Unit,
        onJoin: (TruthGroup) -> Unit,
        onLeave: (TruthGroup) -> Unit,
        onCreateGroup: () -> Unit,
        onCancelRequest: (TruthGroup) -> Unit = {},
        onManageGroup: (TruthGroup) -> Unit = {},
    ) {
        // Bundles the five card actions in one object for DiscoverGroups and FoundGroups. It is
        // rebuilt on every recomposition of Screen.
        val groupActions = GroupActions(onOpenGroup, onJoin, onLeave, onCancelRequest, onManageGroup)
        // Used only by Cancel, to take focus and the keyboard off the search field.
        val focusManager = LocalFocusManager.current
        // The app's scaffold, so the info bar shows the view model's messages (a refused leave).
        TruthScaffold { padding ->
        Column(Modifier.fillMaxSize().padding(padding).testTag("groups_screen")) {
            // The title row; weight(1f) lets the title take the full width.
            Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.groups_title), Modifier.weight(1f))
            }
            // The search row: the field takes the free width, and Cancel appears at its end while
            // searching.
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                // Typing turns searching on first if it is off, then reports the text with true.
                // Gaining focus also turns searching on. The keyboard's Search key passes the
                // current searchValue to onSearch, which Route saves as a recent search when it is
                // not blank.
                OutlinedTextField(
                    value = state.searchValue,
                    onValueChange = {
                        if (!state.isSearching) onSetIsSearching(true)
                        onSearchValueUpdate(it, true)
                    },
                    modifier = Modifier.weight(1f).testTag("groups_search")
                        .onFocusChanged { if (it.isFocused && !state.isSearching) onSetIsSearching(true) },
                    placeholder = { Text(stringResource(R.string.groups_search_hint)) },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { onSearch(state.searchValue) }),
                )
                // Cancel turns searching off and clears focus. It leaves searchValue as it is.
                if (state.isSearching) {
                    TextButton(onClick = {
                        onSetIsSearching(false)
                        focusManager.clearFocus()
                    }) { Text(stringResource(R.string.cancel)) }
                }
            }
            // The list order fixes the tab indices: MY_GROUPS is 0 and EXPLORE is 1.
            val tabs = listOf(GroupsTabType.MY_GROUPS to R.string.groups_my_groups, GroupsTabType.EXPLORE to R.string.groups_discover)
            // indexOfFirst gives -1 when initialTab is neither tab. coerceAtLeast(0) then marks
            // the first tab instead of passing a negative index.
            TabRow(selectedTabIndex = tabs.indexOfFirst { it.first == state.initialTab }.coerceAtLeast(0)) {
                // A tap only reports the tab. Which tab shows as selected follows state.initialTab
                // when the new state arrives.
                tabs.forEach { (tab, title) ->
                    Tab(selected = state.initialTab == tab, onClick = { onSelectTab(tab) }, text = { Text(stringResource(title)) })
                }
            }
            // weight(1f) gives the page all the height under the tabs. The box lets the
            // create-group button float over the page.
            Box(Modifier.weight(1f)) {
                // Any tab other than MY_GROUPS falls to the discover branch.
                if (state.initialTab == GroupsTabType.MY_GROUPS) {
                    // Padding is zero because the scaffold padding is already on the column.
                    // Scrolling to the top is a no-op.
                    MyGroupsTab(
                        groupsScreenState = state.groupsState,
                        paddingValues = PaddingValues(0.dp),
                        onReload = onReloadMyGroups,
                        onLoadMore = onLoadMoreMyGroups,
                        onScrolledToTop = {},
                        onClearAllRecentSearches = onClearAllRecentSearches,
                        onRecentSearchesItemClick = onRecentSearchesItemClick,
                        onDeleteRecentSearchesItem = onDeleteRecentSearchesItem,
                    )
                } else {
                    // Suggestions shows the carousels, RecentSearches the recent-search view, and
                    // Searching the groups found. In the recent-search view, loading means the
                    // LOADING state, and ad clicks, follows, visible-item reports, joins and
                    // leaves do nothing.
                    when (val search = state.groupSearchState) {
                        is GroupSearchState.Suggestions -> DiscoverGroups(search, groupActions, onReloadExplore, onTruthIntent)
                        is GroupSearchState.RecentSearches -> GroupsRecentSearchesWithCategoriesContent(
                            searches = search.searches,
                            uiState = search,
                            paddingValues = PaddingValues(0.dp),
                            isLoading = search.loadingState == LoadingState.LOADING,
                            onReload = onReloadExplore,
                            adScopeKey = state.adScopeKey,
                            onLoadMoreTrendingGroupTruths = onLoadMoreTrendingGroupTruths,
                            onSearchItemClick = onRecentSearchesItemClick,
                            onDeleteSearchItem = onDeleteRecentSearchesItem,
                            onReplyIntent = onTruthIntent,
                            onLikeIntent = onTruthIntent,
                            onBookmarkIntent = onTruthIntent,
                            onUpvoteIntent = onTruthIntent,
                            onDownvoteIntent = onTruthIntent,
                            onVotePoll = onTruthIntent,
                            onMuteConversationIntent = onTruthIntent,
                            onNotInterestedInThisItemIntent = onTruthIntent,
                            onAdClickedIntent = {},
                            onFollowUserIntent = {},
                            onVisibleItemsChanged = {},
                            onJoinGroupIntent = {},
                            onLeaveGroupIntent = {},
                        )
                        is GroupSearchState.Searching -> FoundGroups(search, groupActions)
                    }
                }
                // Drawn last in the box, so it sits above the page at the bottom end, inset 16 dp.
                createGroupFab(Modifier.align(Alignment.BottomEnd).padding(16.dp), onCreateGroup)
            }
        }
        }
    }

    /**
     * The groups to discover, as the view model lists them: the suggested-groups carousel (See all),
     * one carousel per category (See all opens that category's groups), then the trending truths.
     */
    @Composable
    private fun DiscoverGroups(
        discover: GroupSearchState.Suggestions,
        actions: GroupActions,
        onReloadExplore: () -> Unit,
        onTruthIntent: (TruthIntent) -> Unit,
    ) {
        // Taken here so carousels and truth rows can open their targets without a lambda from the
        // caller.
        val navHandler = LocalNavHandler.current
        // Each category entry is a map. Its values are flattened into one list, which gives the
        // carousels and their keys.
        val categories = discover.groupCategories.flatMap { it.values }
        // Carousel callbacks report only a group id, so ids map back to groups here. For a
        // duplicate id, associateBy keeps the last group, so a category group replaces a suggested
        // one with the same id. An unknown id makes the callback do nothing.
        val groupsById = (discover.suggestedGroups + categories.flatMap { it.groups }).associateBy { it.id }
        // A local composable, so every carousel shares the same relationships, reload call and id
        // lookup.
        @Composable
        fun Carousel(item: Identified) {
            // Join, leave and cancel-request look the group up by id. The cancel callback's second
            // argument is ignored.
            drawGroupCarousel(
                item,
                discover.groupRelationships,
                onReloadExplore,
                navHandler,
                { id -> groupsById[id]?.let(actions.join) },
                { id -> groupsById[id]?.let(actions.leave) },
                { id, _ -> groupsById[id]?.let(actions.cancelRequest) },
            )
        }
        // Rows follow the order of exploreTabContentList.
        LazyColumn(Modifier.fillMaxSize().testTag("groups_discover")) {
            // Only three item kinds produce rows. Any other kind adds nothing.
            discover.exploreTabContentList.forEach { item ->
                when (item) {
                    is SuggestedGroupsGroupCarouselItem -> {
                        // The suggested carousel is followed straight away by every category
                        // carousel, so the categories always sit just after it, wherever it stands
                        // in the list.
                        item(key = "suggested") { Carousel(item) }
                        // Keys come from the carousel title, so each category's row keeps its
                        // place and state across recompositions.
                        items(categories, key = { "category_" + it.carouselTitle }) { Carousel(it) }
                    }
                    is HeaderSectionTitle -> item(key = "header_" + item.textId) { Header(stringResource(item.textId)) }
                    is TruthStatusState -> item(key = "truth_" + item.tag) {
                        // Tapping a truth opens its details by status id. Retruth and the more
                        // menu do nothing here.
                        renderTruthStatus(
                            item,
                            onDetailAction = { navHandler.navigate(TruthDetailsDestination.TruthDetailsRoute(it.status.id)) },
                            onReplyIntent = onTruthIntent,
                            onLikeIntent = onTruthIntent,
                            onBookmarkIntent = onTruthIntent,
                            onUpvoteIntent = onTruthIntent,
                            onDownvoteIntent = onTruthIntent,
                            onReTruthClicked = {},
                            onVotePoll = onTruthIntent,
                            onMoreClicked = null,
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    /** The groups a search found. */
    @Composable
    private fun FoundGroups(
        search: GroupSearchState.Searching,
        actions: GroupActions,
    ) {
        // Results are one lazy column, with cards keyed by group id.
        LazyColumn(Modifier.fillMaxSize().testTag("groups_search_results")) {
            when {
                // While the first page loads with no groups yet, the list stays empty, with no
                // message and no spinner.
                search.loadingState == LoadingState.LOADING && search.groups.isEmpty() -> {}
                // The empty message appears only once loading ends with no groups. If groups
                // exist, cards show even while more are loading.
                search.groups.isEmpty() -> item { Empty(stringResource(R.string.groups_search_results)) }
                else -> items(search.groups, key = { "found_" + it.id }) { group ->
                    GroupCard(group, search.groupRelationships[group.id], actions)
                }
            }
        }
    }

    /**
     * A section title inside the discover list.
     */
    @Composable
    private fun Header(text: String) {
        // 16 dp at the sides matches the cards' inset; 8 dp above and below.
        Text(text, Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
    }

    /**
     * The message shown when a search found nothing.
     */
    @Composable
    private fun Empty(text: String) {
        // Padded 16 dp on every side.
        Text(text, Modifier.padding(16.dp))
    }

    /** What a group's card does: open it, join, leave, withdraw a request, manage it. */
    class GroupActions(
        val open: (TruthGroup) -> Unit,
        val join: (TruthGroup) -> Unit,
        val leave: (TruthGroup) -> Unit,
        val cancelRequest: (TruthGroup) -> Unit,
        val manage: (TruthGroup) -> Unit,
    )

    /** A group found or to discover: the first commit's suggested-group card across the list. */
    @Composable
    private fun GroupCard(group: TruthGroup, relationship: GroupRelationship?, actions: GroupActions) {
        /**
         * Action buttons are always on. relationship is null when the map has no entry for the
         * group's id.
         */
        renderSuggestedGroup(
            group = group,
            groupRelationship = relationship,
            onGroupClick = actions.open,
            onJoinGroup = actions.join,
            onLeaveGroup = actions.leave,
            onCancelMembershipRequest = actions.cancelRequest,
            onManageGroup = actions.manage,
            showActionButtons = true,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
        )
    }
}
