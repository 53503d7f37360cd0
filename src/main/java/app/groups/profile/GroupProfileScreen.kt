/*
 * Shows a group's profile: a header with the group's picture, search and join or manage actions,
 * then a tab row and a pager of truths, topics, media, members and about pages, all inside a
 * pull-to-refresh box with an info bar host at the bottom. Route gets GroupProfileViewModel from
 * Hilt, collects its uiState and hands Screen one callback per view-model action. Screen and
 * GroupProfileContent only read that state and pass user actions back up. resolveGroupState turns
 * the state, the user's relationship and membership into one GroupProfileState, which decides
 * whether pages show content or a message and what the header shows. Pages start their own loads
 * as they are composed, while Route reloads once on first composition and calls the view model on
 * each resume.
 */
package app.groups.profile

import infobar.InfoBarHost
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.derivedStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.feed.items.TruthStatusState
import app.groups.actions.GroupModerationAction
import app.navigation.routes.TruthDetailsDestination
import app.navigation.routes.GroupsGraph
import app.query.PendingMembers
import androidx.compose.foundation.clickable
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.common.ui.loadingstate.UiLoadingState
import com.torletor.core.data.models.groups.GroupRole
import com.torletor.core.data.models.groups.GroupTagType
import locals.LocalPreferencesManager
import app.groups.components.GroupAvatar
import app.ui.account.Size78Dp
import androidx.compose.foundation.layout.height
import com.torletor.core.data.models.groups.GroupMembership
import app.groups.components.GroupMembersLazyColumn
import com.torletor.app.features.groups.profile.tabs.GroupMembersTabType
import paging.OnBottomReached
import com.torletor.core.data.models.groups.GroupVisibility
import emptystate.EmptyStateMessage
import icons.AppIcons
import locals.LocalNavHandler as LocalNavigator
import resources.R
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Tab
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.foundation.layout.PaddingValues
import app.chat.model.Identified
import app.navigation.routes.AltDescriptionSheetRoute
import app.navigation.routes.MediaViewerRoute
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.groups.actions.GroupModerationAction as GroupIntent
import com.torletor.app.features.groups.profile.GroupProfileTabType
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.ui.timeline.intent.TruthIntent
import kotlinx.coroutines.launch
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * Groups the screen's composables. Route is the only one that touches the view model; Screen and
 * the functions below it take plain state and callbacks.
 */
object GroupProfileScreen {

    @Composable
    fun Route(modifier: Modifier = Modifier) {
        // hiltViewModel scopes the instance to the nearest ViewModelStoreOwner, so the same view
        // model and its state outlive recompositions of this route.
        val viewModel: GroupProfileViewModel = hiltViewModel()
        // Collection runs only while the lifecycle is at least STARTED. Each new state recomposes
        // the route, and the lambdas below read the latest value through this delegate.
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // Both OnResumeEffect calls react to the same ON_RESUME event: this one hands it to the
        // view model, and the next one checks for a newly created group.
        OnResumeEffect(onResume = viewModel::handleOnResume)
        // Read here during composition, because a CompositionLocal cannot be read inside the
        // resume callback itself.
        val navigator = LocalNavigator.current
        // LifecycleEventEffect keeps the latest lambda it was given, so this check reads the state
        // of the most recent composition, not the state captured when the effect was first set up.
        OnResumeEffect(onResume = {
            // The status filter is reset once the state asks for it; a group just created gets
            // its confirm sheet (share its link, or view it) once.
            if (state.isNew) {
                // The confirm route is opened before resetStatusFilter runs in the same callback;
                // the second argument is passed as null.
                navigator.navigate(GroupsGraph.GroupCreateGraph.GroupCreateConfirm.GroupCreateConfirmRoute, null)
                viewModel.resetStatusFilter()
            }
        })

        // relationship is looked up by the route's groupId and can be null until it is loaded;
        // everything below treats null as no relationship. Join adds the display name, or an empty
        // string while no group is loaded, plus false. Mute wraps the id and name in a Mute action
        // and passes the third value beside it. Truth intents without a branch in the when are
        // dropped.
        Screen(
            uiState = state,
            relationship = state.groupRelationships[state.groupId],
            tabs = groupProfileTabs(),
            refresh = { viewModel.reload(isRefreshing = true) },
            onFollowUser = viewModel::handleFollowUserIntent,
            onVisibleItemsChanged = viewModel::onVisibleItemsChanged,
            onToggleGroupAdmin = viewModel::handleToggleGroupAdminIntent,
            onTurnOnNotifications = viewModel::handleTurnOnNotificationsGroupIntent,
            onTurnOffNotifications = viewModel::handleTurnOffNotificationsGroupIntent,
            onJoinGroup = { viewModel.handleJoinGroupIntent(it, state.groupToDisplay?.displayName ?: "", false) },
            onLeaveGroup = viewModel::handleLeaveGroupIntent,
            onManageGroup = viewModel::handleGroupIntent,
            onGroupSearchUnavailable = viewModel::showErrorBar,
            onMuteGroup = { id, name, accepting -> viewModel.handleMuteGroupIntent(GroupModerationAction.Mute(id, name), accepting) },
            onLoadTimeline = viewModel::getGroupTimeline,
            onLoadTimelineNext = viewModel::getGroupTimelineNext,
            onLoadTopics = viewModel::loadGroupTopics,
            onLoadNextTopics = viewModel::loadNextGroupTopics,
            onUpdateGroupTag = viewModel::updateGroupTag,
            onLoadMembersNext = viewModel::loadNextGroupMembers,
            onTruthIntent = { intent ->
                // A truth row's action, to the timeline handler of its kind.
                when (intent) {
                    is TruthIntent.Like -> viewModel.handleLikeIntent(intent)
                    is TruthIntent.Reply -> viewModel.handleReplyIntent(intent)
                    is TruthIntent.Bookmark -> viewModel.handleBookmarkIntent(intent)
                    is TruthIntent.Upvote -> viewModel.handleUpvoteIntent(intent)
                    is TruthIntent.Downvote -> viewModel.handleDownvoteIntent(intent)
                    is TruthIntent.VotePoll -> viewModel.handleVotePollIntent(intent)
                    is TruthIntent.MuteConversation -> viewModel.handleMuteConversationIntent(intent)
                    is TruthIntent.NotInterestedInThisItem -> viewModel.handleNotInterestedInThisItemIntent(intent)
                    is TruthIntent.AdClicked -> viewModel.handleAdClickedIntent(intent)
                    is TruthIntent.Follow -> viewModel.handleFollowUserIntent(intent)
                    is TruthIntent.VisibleItemsChanged -> viewModel.onVisibleItemsChanged(intent)
                    else -> {}
                }
            },
            onLoadMediaNext = viewModel::loadMediaForGroupNext,
            onLikeIntent = viewModel::handleLikeIntent,
            onReplyIntent = viewModel::handleReplyIntent,
            modifier = modifier,
        )

        // Keyed on Unit, so this first load runs once when the route enters composition, not on
        // each state change. Pull to refresh instead calls reload with isRefreshing set to true.
        LaunchedEffect(Unit) {
            viewModel.reload()
        }
    }

    /**
     * Holds the membership flag and the pull-to-refresh flag, and wraps the content and the info
     * bar host in one refresh box.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Screen(
        uiState: GroupProfileUiState,
        relationship: GroupRelationship?,
        tabs: List<GroupProfileTab>,
        refresh: () -> Unit,
        onFollowUser: (TruthIntent.Follow) -> Unit,
        onVisibleItemsChanged: (TruthIntent.VisibleItemsChanged) -> Unit,
        onToggleGroupAdmin: (GroupIntent.ToggleAdminRole) -> Unit,
        onTurnOnNotifications: (String, Boolean) -> Unit,
        onTurnOffNotifications: (String) -> Unit,
        onJoinGroup: (String) -> Unit,
        onLeaveGroup: (String) -> Unit,
        onManageGroup: (TruthGroup) -> Unit,
        onGroupSearchUnavailable: () -> Unit,
        onMuteGroup: (String, String, Boolean) -> Unit,
        onLoadTimeline: (Boolean) -> Unit,
        onLoadTimelineNext: () -> Unit,
        onLoadTopics: () -> Unit,
        onLoadNextTopics: () -> Unit,
        onLoadMediaNext: () -> Unit,
        onLikeIntent: (TruthIntent.Like) -> Unit,
        onReplyIntent: (TruthIntent.Reply) -> Unit,
        modifier: Modifier = Modifier,
        onUpdateGroupTag: (String, GroupTagType) -> Unit = { _, _ -> },
        onTruthIntent: (TruthIntent) -> Unit = {},
        onLoadMembersNext: () -> Unit = {},
    ) {
        // Starts false and follows relationship only after the effect below runs. The first
        // composition therefore resolves the group state as if the user were not a member. A null
        // relationship also counts as not a member.
        var isMember by remember { mutableStateOf(false) }
        LaunchedEffect(relationship) {
            isMember = relationship?.isMember == true
        }

        // The scope is tied to this composition, so a refresh coroutine still running is cancelled
        // when the screen leaves composition.
        val scope = rememberCoroutineScope()
        var isRefreshing by remember { mutableStateOf(false) }
        // Remembered per refresh instance, so a new refresh lambda yields a new callback. Each
        // pull launches a coroutine that sets the flag, calls refresh and then clears the flag, in
        // that order.
        val onRefresh: () -> Unit = remember(refresh) {
            {
                scope.launch {
                    isRefreshing = true
                    refresh()
                    isRefreshing = false
                }
            }
        }

        // The indicator follows isRefreshing. The content and the info bar host are both children
        // of this box, and the host is aligned bottom-center over the content.
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = onRefresh,
            modifier = modifier,
        ) {
            // The state and every callback pass through unchanged; isMember is the only value
            // computed at this level.
            GroupProfileContent(
                tabs = tabs,
                onLoadTimeline = onLoadTimeline,
                onLoadTopics = onLoadTopics,
                onLoadNextTopics = onLoadNextTopics,
                onUpdateGroupTag = onUpdateGroupTag,
                onTruthIntent = onTruthIntent,
                onToggleGroupAdmin = onToggleGroupAdmin,
                onLoadMembersNext = onLoadMembersNext,
                uiState = uiState,
                relationship = relationship,
                isMember = isMember,
                onJoinGroup = onJoinGroup,
                onLeaveGroup = onLeaveGroup,
                onManageGroup = onManageGroup,
                onLoadTimelineNext = onLoadTimelineNext,
                onLoadMediaNext = onLoadMediaNext,
                onLikeIntent = onLikeIntent,
                onReplyIntent = onReplyIntent,
                onGroupSearchUnavailable = onGroupSearchUnavailable,
                onTurnOnNotifications = onTurnOnNotifications,
                onTurnOffNotifications = onTurnOffNotifications,
            )
            // The messages of the profile and of its sheets (joined, reported, muted) show here.
            Box(Modifier.align(Alignment.BottomCenter)) { InfoBarHost() }
        }
    }

    /**
     * The header, the tab row and the pager share one PagerState. Tab taps, swipes and the
     * header's member label therefore all move the same page.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun GroupProfileContent(
        tabs: List<GroupProfileTab>,
        onLoadTimeline: (Boolean) -> Unit,
        onLoadTopics: () -> Unit,
        onLoadNextTopics: () -> Unit,
        onUpdateGroupTag: (String, GroupTagType) -> Unit,
        onTruthIntent: (TruthIntent) -> Unit,
        onToggleGroupAdmin: (GroupIntent.ToggleAdminRole) -> Unit,
        onLoadMembersNext: () -> Unit,
        uiState: GroupProfileUiState,
        relationship: GroupRelationship?,
        isMember: Boolean,
        onJoinGroup: (String) -> Unit,
        onLeaveGroup: (String) -> Unit,
        onManageGroup: (TruthGroup) -> Unit,
        onLoadTimelineNext: () -> Unit,
        onLoadMediaNext: () -> Unit,
        onLikeIntent: (TruthIntent.Like) -> Unit,
        onReplyIntent: (TruthIntent.Reply) -> Unit,
        onGroupSearchUnavailable: () -> Unit = {},
        onTurnOnNotifications: (String, Boolean) -> Unit = { _, _ -> },
        onTurnOffNotifications: (String) -> Unit = {},
    ) {
        // pageCount reads tabs.size on each call, so the pager follows the list passed in. With
        // the default five tabs, pages 0 to 4 are truths, topics, media, members and about.
        val pagerState = rememberPagerState(pageCount = tabs::size)
        val scope = rememberCoroutineScope()

        // Tracks whether the page currently shown is the About tab
        var isAboutTabSelected by remember { mutableStateOf(false) }
        LaunchedEffect(pagerState) {
            snapshotFlow { pagerState.currentPage }.collect { page ->
                isAboutTabSelected = tabs.getOrNull(page)?.type == GroupProfileTabType.ABOUT
            }
        }

        // Deleted, banned, not found and members-only states replace the pages' content.
        val groupState by remember(uiState.groupToDisplay, uiState.uiLoadingState, relationship, isMember) {
            // Recomputed only when one of the remember keys changes. resolveGroupState reads
            // nothing from uiState outside groupToDisplay and uiLoadingState, so no other field
            // can change the result.
            derivedStateOf { resolveGroupState(uiState, relationship, isMember) }
        }
        // The header, the tab row and the pager stack top to bottom, and the pager fills the
        // remaining height.
        Column(Modifier.fillMaxSize().testTag("group_profile_screen")) {
            // The member label finds the MEMBERS page by its index in tabs, which is page 3 with
            // the default list. If no tab has that type, indexOfFirst gives -1 and the click does
            // nothing.
            GroupProfileHeader(
                uiState, relationship, groupState, onJoinGroup, onLeaveGroup, onManageGroup, onGroupSearchUnavailable,
                onTurnOnNotifications, onTurnOffNotifications,
                onMemberLabelClicked = {
                    val members = tabs.indexOfFirst { it.type == GroupProfileTabType.MEMBERS }
                    if (members >= 0) scope.launch { pagerState.animateScrollToPage(members) }
                },
            )
            // The row's selection and each tab's selected flag both read currentPage, so a swipe
            // and a tap update the highlight in the same way.
            ScrollableTabRow(selectedTabIndex = pagerState.currentPage, edgePadding = 0.dp) {
                tabs.forEachIndexed { index, tab ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = {
                            scope.launch {
                                // Launched in the remembered scope because animateScrollToPage
                                // suspends. A tap during an animation starts another scroll toward
                                // the newly tapped index.
                                pagerState.animateScrollToPage(index)
                            }
                        },
                        text = { Text(tab.title) },
                    )
                }
            }

            // Each page reads its tab from tabs by index, so tabs and pageCount must agree. Top
            // alignment keeps short pages pinned to the top of the pager.
            HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.Top) { page ->
                if (tabs[page].type == GroupProfileTabType.TOPICS) {
                    // Fires whenever the Topics page enters composition, and it sits before the
                    // unavailable check below. Topics are therefore requested even when a message
                    // replaces the page.
                    LaunchedEffect(Unit) {
                        onLoadTopics()
                    }
                } else if (tabs[page].type == GroupProfileTabType.TRUTHS) {
                    // Same rule as the Topics branch: the timeline load repeats only when this page
                    // is composed anew.
                    LaunchedEffect(Unit) {
                        // The truths tab's retry also passes false, so the first load and a retry
                        // call the timeline in the same way.
                        onLoadTimeline(false)
                    }
                }
                // The page's content, or the message of a group whose content this user cannot see.
                if (groupState is GroupProfileState.UnavailableState) {
                    // The page's own content is skipped here. GroupProfileOtherStateContent draws
                    // nothing for DeletedState, so a deleted group shows only the header's deleted
                    // view above empty pages.
                    GroupProfileOtherStateContent(groupState, uiState.groupToDisplay, Modifier.fillMaxWidth())
                } else {
                    when (tabs[page].type) {
                        // The group's truths: the first commit's truths tab over the timeline's list.
                        GroupProfileTabType.TRUTHS -> {
                            // Entries with null values are dropped, and the filtered map is
                            // rebuilt only when the state's map instance changes. The other two
                            // relationship maps below follow the same rule.
                            val users = remember(uiState.userRelationships) { uiState.userRelationships.nonNullValues() }
                            val groups = remember(uiState.groupRelationships) { uiState.groupRelationships.nonNullValues() }
                            // All truths-tab callbacks share this one lambda. A value that is a
                            // TruthIntent goes to onTruthIntent, which the route dispatches by
                            // kind; any other value is dropped.
                            val dispatch: (Any) -> Unit = { (it as? TruthIntent)?.let(onTruthIntent) }
                            // Scrolling near the end calls onLoadTimelineNext. The ad, dialog,
                            // join and leave hooks are left empty, and scrollToTopTrigger stays 0,
                            // so this screen never sends the tab a new scroll-to-top value.
                            GroupTruthsTab(
                                uiLoadingState = uiState.truthsLoadingState,
                                statuses = uiState.feedItems,
                                padding = PaddingValues(0.dp),
                                scrollToTopTrigger = 0L,
                                userRelationships = users,
                                groupRelationships = groups,
                                preferencesManager = LocalPreferencesManager.current,
                                adScopeKey = uiState.adScopeKey,
                                onShowDialog = {},
                                onBottomReached = onLoadTimelineNext,
                                modifier = Modifier.testTag("group_tab_truths"),
                                onTryAgain = { onLoadTimeline(false) },
                                onVideoAdImpression = { _, _ -> },
                                onReplyIntent = dispatch,
                                onLikeIntent = dispatch,
                                onBookmarkIntent = dispatch,
                                onUpvoteIntent = dispatch,
                                onDownvoteIntent = dispatch,
                                onVotePoll = dispatch,
                                onMuteConversationIntent = dispatch,
                                onNotInterestedInThisItemIntent = dispatch,
                                onAdClickedIntent = dispatch,
                                onFollowUserIntent = dispatch,
                                onVisibleItemsChanged = dispatch,
                                onJoinGroupIntent = {},
                                onLeaveGroupIntent = {},
                                onShowAdExpiredBannerError = {},
                                showOtherState = false,
                                otherStateContent = {},
                            )
                        }
                        // The group's pictures and videos: the first commit's media tab (a grid; a
                        // picture opens the media viewer, its ALT mark the alt text sheet).
                        GroupProfileTabType.MEDIA -> {
                            val navigator = LocalNavigator.current
                            // The state's media is copied into a snapshot list typed as Identified
                            // and rebuilt only when uiState.media changes. The tab's end-of-list
                            // and its retry both load the next page of media.
                            val media = remember(uiState.media) { uiState.media.toMutableStateList<Identified>() }
                            // An item opens the media viewer for its status id. The ALT mark opens
                            // the alt description sheet with the value the tab passes to it.
                            GroupMediaTab(
                                uiLoadingState = uiState.mediaLoadingState,
                                statuses = media,
                                padding = PaddingValues(0.dp),
                                onBottomReached = onLoadMediaNext,
                                emptyTitle = R.string.group_media_empty,
                                modifier = Modifier.testTag("group_tab_media"),
                                onItemClick = { statusId, _ -> navigator.navigate(MediaViewerRoute.MediaViewerByStatusRoute(statusId, null)) },
                                onTryAgain = onLoadMediaNext,
                                onALTLabelClick = { navigator.navigate(AltDescriptionSheetRoute.AltDescriptionSheetInstance(it), null) },
                            )
                        }
                        // The group's topics: the first commit's topics page (an owner or admin
                        // pins, unpins, hides and unhides them; a topic opens its truths in the group).
                        GroupProfileTabType.TOPICS -> {
                            val navigator = LocalNavigator.current
                            // Only an Owner or Admin role counts. A null relationship or any other
                            // role gives false, which here also hides the loader at the top.
                            val canManage = relationship?.role == GroupRole.Owner || relationship?.role == GroupRole.Admin
                            // hasPinned3 stays false and the bottom loader is off. Retry repeats
                            // the first topics load, onLoadMore fetches the next page, and a topic
                            // click navigates only when a group is loaded, using its id and the
                            // topic name.
                            GroupProfileTopicsTab(
                                topics = uiState.topics,
                                listState = rememberLazyListState(),
                                loadingState = uiState.topicsLoadingState,
                                showLoaderAtTop = canManage,
                                showLoaderAtBottom = false,
                                paddingValues = PaddingValues(0.dp),
                                onTryAgain = onLoadTopics,
                                onLoadMore = onLoadNextTopics,
                                onUpdateGroupTag = onUpdateGroupTag,
                                onTopicClick = { name ->
                                    uiState.groupToDisplay?.groupId?.let { navigator.navigate(GroupsGraph.GroupHashtagTruths.GroupHashtagRoute(it, name), null) }
                                },
                                onScrolledToTop = {},
                                hasPinned3 = false,
                                otherStateContent = {},
                                modifier = Modifier.testTag("group_tab_topics"),
                            )
                        }
                        // The group's members, through the members list of the group's screens: a
                        // member opens their profile; an owner or admin gets each member's actions.
                        GroupProfileTabType.MEMBERS -> Column(Modifier.fillMaxSize()) {
                            val navigator = LocalNavigator.current
                            // Without a loaded group the column returns early and the page stays
                            // empty, because both the list and the pending-members route need the
                            // id.
                            val groupId = uiState.groupToDisplay?.groupId ?: return@Column
                            val groups = remember(uiState.groupRelationships) { uiState.groupRelationships.nonNullValues() }
                            // Same Owner or Admin rule as the topics page. Here it decides whether
                            // each member row gets its more button.
                            val canManage = relationship?.role == GroupRole.Owner || relationship?.role == GroupRole.Admin
                            // Remembered here so that OnBottomReached below watches the same list
                            // the column scrolls.
                            val listState = rememberLazyListState()
                            // Lists all members with their roles, with no search or remove
                            // controls. searchValue is empty and pending requests are hidden, but
                            // the pending-members click still routes to that list for this group.
                            GroupMembersLazyColumn(
                                listState = listState,
                                type = GroupMembersTabType.ALL,
                                contentPadding = PaddingValues(0.dp),
                                onPendingMembersClicked = {
                                    navigator.navigate(GroupsGraph.GroupPendingMembers.GroupPendingMembersRoute(groupId), null)
                                },
                                groupId = groupId,
                                groupRelationships = groups,
                                navHandler = navigator,
                                showUserRole = true,
                                showMoreButton = canManage,
                                showRemoveButton = false,
                                showPendingRequests = false,
                                searchValue = "",
                                members = uiState.members,
                                searchBottomKey = "group_profile_members_bottom",
                                onGroupToggleGroupAdminIntent = onToggleGroupAdmin,
                                modifier = Modifier.testTag("group_tab_members"),
                            )
                            // Hands the shared list state, 3 and onLoadMembersNext to
                            // OnBottomReached, which calls the loader as the list nears its end.
                            // The about tab uses the same loader.
                            OnBottomReached(listState, 3, onLoadMembersNext)
                        }
                        // Who made the group and when, its participants and its administrators: the
                        // first commit's about tab.
                        GroupProfileTabType.ABOUT -> {
                            // Returns from the whole page lambda, so the about page stays empty
                            // until a group is loaded.
                            val group = uiState.groupToDisplay ?: return@HorizontalPager
                            val groups = remember(uiState.groupRelationships) { uiState.groupRelationships.nonNullValues() }
                            // Built only from the members loaded so far. For entries with roles
                            // Owner, Admin and a plain role, it keeps the first two handles in
                            // list order. Entries that are not GroupMembership, or that have no
                            // account, are skipped. The list grows as more pages of members
                            // arrive.
                            val administrators = remember(uiState.members) {
                                uiState.members.filterIsInstance<GroupMembership>()
                                    .filter { it.role == GroupRole.Admin || it.role == GroupRole.Owner }
                                    .mapNotNull { it.account?.acct }
                                    .toMutableStateList()
                            }
                            // Reaching the end of this tab loads more members, which can add
                            // administrators to the list above. createdAt is converted only when
                            // the group has a value, and is null otherwise.
                            GroupAboutTab(
                                groupId = group.groupId,
                                participantsCount = group.memberCount,
                                administrators = administrators,
                                groupRelationship = groups,
                                listState = rememberLazyListState(),
                                loadingState = uiState.aboutLoadingState,
                                shouldScrollToTop = false,
                                isInChallenge = false,
                                paddingValues = PaddingValues(16.dp),
                                onScrolledToTop = {},
                                onBottomReached = onLoadMembersNext,
                                createdAt = group.createdAt?.toDate(),
                                groupOwnerAccount = uiState.groupOwnerAccount,
                                onToggleGroupAdminIntent = onToggleGroupAdmin,
                                modifier = Modifier.testTag("group_tab_about"),
                            )
                        }
                    }
                }
            }
        }
    }

    /** The tabs of a group's profile, in the order the pager shows them. */
    @Composable
    private fun groupProfileTabs(): List<GroupProfileTab> {
        // The strings are read on every composition, and the list below is rebuilt only when one
        // of them changes, for example after a locale change. Every tab starts without a badge.
        val truths = stringResource(R.string.group_tab_truths)
        val topics = stringResource(R.string.group_tab_topics)
        val media = stringResource(R.string.group_tab_media)
        val members = stringResource(R.string.group_tab_members)
        val about = stringResource(R.string.group_tab_about)
        return remember(truths, topics, media, members, about) {
            listOf(
                GroupProfileTab(truths, false, GroupProfileTabType.TRUTHS),
                GroupProfileTab(topics, false, GroupProfileTabType.TOPICS),
                GroupProfileTab(media, false, GroupProfileTabType.MEDIA),
                GroupProfileTab(members, false, GroupProfileTabType.MEMBERS),
                GroupProfileTab(about, false, GroupProfileTabType.ABOUT),
            )
        }
    }

    private fun isGroupOwner(uiState: GroupProfileUiState): Boolean {
        val relationship = uiState.groupRelationships[uiState.groupToDisplay?.groupId]
        return relationship?.role == GroupRole.Owner
    }

    /**
     * Determines the current rendering state of the screen.
     *
     * @param uiState Canonical UI state from the ViewModel
     * @param isMember Whether the current user is a member of the group
     * @return The resolved GroupProfileState used by the UI
     */
    private fun resolveGroupState(
        uiState: GroupProfileUiState,
        relationship: GroupRelationship?,
        isMember: Boolean,
    ): GroupProfileState {
        // Branches are tried in order. A deleted group reads as deleted even for a banned user. A
        // null group while still loading falls through to ContentState, not DoesNotExistState.
        return when {
            // Group does not exist in app state
            uiState.groupToDisplay == null && uiState.uiLoadingState == UiLoadingState.SUCCEEDED ->
                GroupProfileState.UnavailableState.DoesNotExistState

            // Group has been deleted
            uiState.groupToDisplay?.deletedAt != null ->
                GroupProfileState.UnavailableState.DeletedState

            // Without a relationship the group always shows content, because both the members-only
            // check and the banned check need it.
            uiState.groupToDisplay != null &&
                    relationship != null -> {
                // Example: a MembersOnly group with isMember false and loading SUCCEEDED gives
                // NonMemberState, even if blockedBy is true. While loading is LOADING, the member
                // check is skipped, so a banned user gets BannedState and everyone else gets
                // ContentState.
                when {
                    // Member-only group viewed by a non-member
                    uiState.groupToDisplay.groupVisibility ==
                            GroupVisibility.MembersOnly &&
                            !isMember &&
                            uiState.uiLoadingState != UiLoadingState.LOADING ->
                        GroupProfileState.UnavailableState.NonMemberState

                    // User is banned from the group
                    relationship.blockedBy ->
                        GroupProfileState.UnavailableState.BannedState

                    // Default state: show group profile and content
                    else -> GroupProfileState.ContentState
                }
            }

            else -> GroupProfileState.ContentState
        }
    }

    /**
     * The group's header picture with the search button over it, then the first commit's
     * scrolling header (avatar, name, visibility and members, description, and the actions the
     * relationship calls for); a deleted group's shows its avatar only.
     */
    @Composable
    private fun GroupProfileHeader(
        uiState: GroupProfileUiState,
        relationship: GroupRelationship?,
        groupState: GroupProfileState,
        onJoinGroupIntent: (String) -> Unit,
        onLeaveGroupIntent: (String) -> Unit,
        onManageGroupIntent: (TruthGroup) -> Unit,
        onGroupSearchUnavailable: () -> Unit,
        onTurnOnNotifications: (String, Boolean) -> Unit,
        onTurnOffNotifications: (String) -> Unit,
        onMemberLabelClicked: () -> Unit,
    ) {
        val group = uiState.groupToDisplay
        val navigator = LocalNavigator.current
        Column(Modifier.fillMaxWidth()) {
            // Without a group, only a spinner shows, and only while loading. In any other state
            // the header is empty and the pager supplies the message.
            if (group == null) {
                if (uiState.uiLoadingState == UiLoadingState.LOADING) CircularProgressIndicator(Modifier.padding(16.dp))
                return@Column
            }
            // A fixed 120 dp band. The background is drawn only when validHeaderStatic yields a
            // value, while the search button is always placed at the top end.
            Box(Modifier.fillMaxWidth().height(120.dp)) {
                group.validHeaderStatic()?.let { GroupProfileHeaderBackground(it, Modifier.fillMaxSize().testTag("group_profile_header")) }
                // The search route needs both the id and the display name. If either is missing,
                // the unavailable callback runs instead, and the route maps that callback to the
                // view model's error bar.
                IconButton(
                    onClick = {
                        val groupId = uiState.groupToDisplay?.groupId
                        val groupName = uiState.groupToDisplay?.displayName
                        if (groupId != null && groupName != null) {
                            navigator.navigate(GroupsGraph.GroupProfile.GroupProfileSearch.GroupProfileSearchRoute(groupId, groupName), null)
                        } else {
                            onGroupSearchUnavailable()
                        }
                    },
                    modifier = Modifier.align(Alignment.TopEnd).testTag("group_profile_search"),
                ) {
                    Icon(Icons.Default.Search, contentDescription = stringResource(R.string.group_profile_search))
                }
            }
            // A deleted group keeps the picture band and the search button, but the deleted header
            // replaces the rest, and the member set below is never built.
            if (groupState is GroupProfileState.UnavailableState.DeletedState) {
                DeletedGroupProfileScrollingHeader()
                return@Column
            }
            // Collects the accounts of the loaded GroupMembership entries into a set, so each
            // account appears once. Entries without an account are skipped.
            val displayedMembers = remember(uiState.members) {
                uiState.members.filterIsInstance<GroupMembership>().mapNotNull { it.account }.toSet()
            }
            // Each header intent is narrowed to the id its callback takes. Join, leave and
            // notifications off get the group's id; notifications on gets the relationship's id
            // with the refreshing flag. The visibility sheet opens for this group's id.
            GroupProfileScrollingHeader(
                group = group,
                relationship = relationship,
                tabsUiState = groupState,
                displayedGroupMembersAccounts = displayedMembers,
                onAvatarClick = {},
                onTurnOffNotificationsGroupIntent = { onTurnOffNotifications(it.groupId) },
                onTurnOnNotificationsGroupIntent = { groupRelationship, refreshing -> onTurnOnNotifications(groupRelationship.id, refreshing) },
                onJoinGroupIntent = { onJoinGroupIntent(it.groupId) },
                onLeaveGroupIntent = { onLeaveGroupIntent(it.groupId) },
                onManageGroupIntent = onManageGroupIntent,
                onShowVisibilityBottomSheet = {
                    navigator.navigate(GroupsGraph.GroupProfile.GroupProfileVisibilityBottomSheet.GroupProfileVisibilityRoute(group.groupId), null)
                },
                onMemberLabelClicked = onMemberLabelClicked,
                showDetailsBar = true,
            )
        }
    }

    /**
     * Maps each unavailable state to its message. The when covers every state, and ContentState
     * and DeletedState draw nothing.
     */
    @Composable
    private fun GroupProfileOtherStateContent(
        state: GroupProfileState,
        group: TruthGroup?,
        modifier: Modifier = Modifier,
    ) {
        when (state) {
            // The banned message is formatted with the group's display name, or with an empty
            // string when no group is loaded.
            GroupProfileState.UnavailableState.BannedState ->
                EmptyStateMessage(
                    stringResource(R.string.group_banned_message, group?.displayName ?: ""),
                    AppIcons.Blocked,
                    24.dp,
                    modifier,
                )

            GroupProfileState.UnavailableState.DoesNotExistState ->
                EmptyStateMessage(
                    stringResource(R.string.group_not_found),
                    AppIcons.Blocked,
                    24.dp,
                    modifier,
                )

            // This is the only message here that carries its own test tag, added on top of the
            // modifier passed in.
            GroupProfileState.UnavailableState.NonMemberState -> EmptyStateMessage(
                stringResource(R.string.group_private_notice),
                AppIcons.Blocked,
                24.dp,
                modifier.testTag("group_private_notice"),
            )

            GroupProfileState.ContentState -> {}

            GroupProfileState.UnavailableState.DeletedState -> {}
        }
    }

    /** Runs [onResume] each time the screen's lifecycle resumes. */
    @Composable
    private fun OnResumeEffect(onResume: () -> Unit) {
        // The observer also receives the first resume after the screen opens, not only returns
        // from other screens, and it always calls the latest onResume passed in.
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { onResume() }
    }
}

/** A tab of the group's pager: its title, whether it shows a badge, and which tab it is. */
data class GroupProfileTab(val title: String, val hasBadge: Boolean, val type: GroupProfileTabType)


/** The entries of a relationship map that hold a relationship. */
private fun <T : Any> Map<String, T?>.nonNullValues(): Map<String, T> =
    buildMap { this@nonNullValues.forEach { (key, value) -> if (value != null) put(key, value) } }
