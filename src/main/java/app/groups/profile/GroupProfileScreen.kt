package app.groups.profile

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torletor.app.features.groups.GroupIntent
import com.torletor.app.features.groups.profile.GroupProfileTabType
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.ui.timeline.intent.TruthIntent
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

object GroupProfileScreen {

    @Composable
    fun Route(modifier: Modifier = Modifier) {
        val viewModel: GroupProfileViewModel = koinViewModel()
        val state by viewModel.state.collectAsStateWithLifecycle()

        OnResumeEffect(onResume = viewModel::handleOnResume)
        // The state is read when the resume happens, so the check sees the latest value and not
        // the one from the first composition.
        OnResumeEffect(onResume = {
            // The status filter is reset once the state asks for it
            if (state.needsStatusReset()) {
                viewModel.resetStatusFilter()
            }
        })

        Screen(
            relationship = state.groupRelationship,
            tabs = state.tabs,
            refresh = { viewModel.reloadGroupProfile() },
            onFollowUser = viewModel::handleFollowUserIntent,
            onVisibleItemsChanged = viewModel::onVisibleItemsChanged,
            onToggleGroupAdmin = viewModel::handleToggleGroupAdminIntent,
            onTurnOnNotifications = viewModel::handleTurnOnNotificationsGroupIntent,
            onTurnOffNotifications = viewModel::handleTurnOffNotificationsGroupIntent,
            onJoinGroup = viewModel::handleJoinGroupIntent,
            onLeaveGroup = viewModel::handleLeaveGroupIntent,
            onManageGroup = viewModel::handleManageGroupIntent,
            onGroupSearchUnavailable = viewModel::showGroupSearchUnavailableError,
            onMuteGroup = viewModel::handleMuteGroupIntent,
            onLoadTimeline = viewModel::getGroupTimeline,
            onLoadTimelineNext = viewModel::getGroupTimelineNext,
            onLoadTopics = viewModel::loadGroupTopics,
            onLoadNextTopics = viewModel::loadNextGroupTopics,
            modifier = modifier,
        )

        // Runs once when Route enters composition. Recomposition does not repeat the reload.
        LaunchedEffect(Unit) {
            viewModel.reloadGroupProfile()
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Screen(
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
        modifier: Modifier = Modifier,
    ) {
        var isMember by remember { mutableStateOf(false) }
        // A null relationship counts as not a member. The flag updates whenever a different
        // relationship value arrives.
        LaunchedEffect(relationship) {
            isMember = relationship?.member == true
        }

        val scope = rememberCoroutineScope()
        var isRefreshing by remember { mutableStateOf(false) }
        // Keyed on refresh, so the callback is rebuilt only when a different refresh lambda is
        // passed in.
        val onRefresh: () -> Unit = remember(refresh) {
            {
                // This scope is cancelled when Screen leaves composition, and any launched refresh
                // stops with it.
                scope.launch {
                    isRefreshing = true
                    refresh()
                    isRefreshing = false
                }
            }
        }

        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = onRefresh,
            modifier = modifier,
        ) {
            GroupProfileContent(
                tabs = tabs,
                onLoadTimeline = onLoadTimeline,
                onLoadTopics = onLoadTopics,
            )
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun GroupProfileContent(
        tabs: List<GroupProfileTab>,
        onLoadTimeline: (Boolean) -> Unit,
        onLoadTopics: () -> Unit,
    ) {
        // Passing tabs::size as a lambda makes the pager re-read the count, so the page count
        // follows changes to the tabs list. An empty list gives zero pages.
        val pagerState = rememberPagerState(pageCount = tabs::size)
        val scope = rememberCoroutineScope()

        // Tracks whether the page currently shown is the About tab
        var isAboutTabSelected by remember { mutableStateOf(false) }
        LaunchedEffect(pagerState) {
            // snapshotFlow emits again only when currentPage changes. getOrNull keeps a page index
            // past the end of tabs from throwing and treats it as not the About tab.
            snapshotFlow { pagerState.currentPage }.collect { page ->
                isAboutTabSelected = tabs.getOrNull(page)?.type == GroupProfileTabType.ABOUT
            }
        }

        Column {
            TabRow(selectedTabIndex = pagerState.currentPage) {
                tabs.forEachIndexed { index, _ ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = {
                            scope.launch {
                                // animateScrollToPage suspends, so it needs a coroutine. The click
                                // handler itself cannot suspend.
                                pagerState.animateScrollToPage(index)
                            }
                        },
                    )
                }
            }

            HorizontalPager(state = pagerState) { page ->
                if (tabs[page].type == GroupProfileTabType.ABOUT) {
                    // Keyed on Unit, this runs each time the page enters composition, not on every
                    // recomposition. A page that is disposed and later shown again loads its
                    // topics again.
                    LaunchedEffect(Unit) {
                        onLoadTopics()
                    }
                } else {
                    // Same rule as the About branch: the timeline load repeats only when this page
                    // is composed anew.
                    LaunchedEffect(Unit) {
                        onLoadTimeline(false)
                    }
                }
            }
        }
    }
}
