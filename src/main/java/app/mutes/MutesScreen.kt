/*
 * Builds a three-tab screen listing muted users, muted conversations and muted groups. MutesRoute
 * collects state from three Hilt view models, builds the tab list and pager state, and passes
 * everything to PagerContent as plain values and callbacks. PagerContent renders one pager page
 * per tab, picks the list by the tab's type, and sends row clicks and feed intents back through
 * those callbacks. A nullable group held in MutesRoute drives a mute confirmation dialog drawn
 * inside the pager, and clearing it hides the dialog.
 */
package app.mutes

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.torletor.app.common.components.component.tabs.scrollableTabRow as PagerTabs
import app.groups.actions.GroupModerationAction as GroupIntent
import com.torletor.app.features.usersettings.mutes.tabs.MutesTabType
import app.chat.model.AdContext
import app.chat.model.Identified as FeedItem
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.ui.common.components.basic.ScreenHeader
import com.torletor.core.ui.timeline.intent.TruthIntent
import app.R
import app.simplelist.SimpleUserListUiState
import app.simplelist.SimpleGroupListUiState
import app.simplelist.SimpleUserListScreen
import app.simplelist.SimpleGroupListScreen
import mutes.tabs.ui.MutesTabsSectionItem
import mutes.tabs.ui.MutedConversationsTab
import app.ui.scaffold.TorleTorScaffold
import app.account.UserRowLayout
import app.dialog.TruthDialog
import app.mediaviewer.MediaOpener
import locals.LocalNavHandler
import app.navigation.routes.GroupsGraph
import com.torletor.core.data.models.MediaAttachment
import app.navigation.routes.UserProfileScreen
import screens.BaseScreen
import kotlinx.coroutines.launch

/**
 * The singleton holds only composable functions; all mutable state lives in the view models or in
 * remember blocks, so the object itself carries no per-screen state.
 */
object MutesScreen : BaseScreen() {

    /**
     * Each view model defaults to hiltViewModel(), so Hilt supplies the instance for the current
     * ViewModel owner, while a caller can still pass its own instances in.
     */
    @Composable
    fun MutesRoute(
        viewModel: MuteUsersViewModel = hiltViewModel(),
        groupsViewModel: MuteGroupsViewModel = hiltViewModel(),
        mutedConversationsViewModel: MutedConversationsViewModel = hiltViewModel()
    ) {
        // Captured here because the media-opening lambda below runs outside composition and cannot
        // read LocalContext itself.
        val context = LocalContext.current
        // Used only by the media opener; PagerContent reads its own handler for navigating to
        // profiles.
        val navHandler = LocalNavHandler.current
        // animateScrollToPage is a suspend function, so tab taps need this scope, which is
        // cancelled when MutesRoute leaves composition.
        val scope = rememberCoroutineScope()
        // collectAsState turns each view model's flow into Compose State; reading .value inside
        // the content lambda makes the pager recompose on every emission.
        val userListUiState = viewModel.uiState.collectAsState()
        val groupListUiState = groupsViewModel.uiState.collectAsState()
        val mutedConversationsUiState = mutedConversationsViewModel.uiState.collectAsState()
        // Null means no dialog; a non-null group makes PagerContent show the confirmation for that
        // group, and the value survives recomposition through remember.
        val showMuteSubscribedGroupDialog = remember { mutableStateOf<TruthGroup?>(null) }

        // The titles are read before remember because stringResource is composable and cannot run
        // inside remember's calculation lambda; since remember has no key, the tab labels keep the
        // strings from the first composition.
        val usersTitle = stringResource(R.string.mutes_users)
        val conversationsTitle = stringResource(R.string.mutes_conversations)
        val groupsTitle = stringResource(R.string.mutes_groups)
        // List order fixes page order: page 0 is users, page 1 conversations, page 2 groups, and
        // PagerContent finds each page's content through this index.
        val tabs = remember {
            mutableStateListOf(
                MutesTabsSectionItem(usersTitle, false, MutesTabType.USERS),
                MutesTabsSectionItem(conversationsTitle, false, MutesTabType.CONVERSATIONS),
                MutesTabsSectionItem(groupsTitle, false, MutesTabType.GROUPS)
            )
        }
        // A function reference makes the pager read the list's current size whenever it needs the
        // count, so with the three entries above it has pages 0 to 2.
        val pagerState = rememberPagerState(pageCount = tabs::size)

        TorleTorScaffold(
            topBar = {
                Column {
                    ScreenHeader(stringResource(R.string.mutes_title), showDivider = false)
                    // Tapping tab index 2 launches a coroutine that animates the pager to the
                    // groups page; each tap starts its own coroutine in the shared scope.
                    PagerTabs(
                        pagerState,
                        tabs,
                        { index -> scope.launch { pagerState.animateScrollToPage(index) } }
                    )
                }
            },
            content = { paddingValues: PaddingValues ->
                PagerContent(
                    userListUiState = userListUiState.value,
                    groupListUiState = groupListUiState.value,
                    mutedConversationsUiState = mutedConversationsUiState.value,
                    mutedConversations = mutedConversationsUiState.value.feedItems,
                    showMuteSubscribedGroupDialog = showMuteSubscribedGroupDialog,
                    tabs = tabs,
                    pagerState = pagerState,
                    paddingValues = paddingValues,
                    onRefreshUsers = viewModel::refresh,
                    onRefreshGroups = groupsViewModel::refresh,
                    onRefreshMutedConversations = { mutedConversationsViewModel.getMutedConversations(true) },
                    onLoadMoreUsers = viewModel::loadMore,
                    onLoadMoreGroups = groupsViewModel::loadMore,
                    onLoadMoreMutedConversations = mutedConversationsViewModel::getNextMutedConversations,
                    muteUser = viewModel::muteUser,
                    unMuteUser = viewModel::unMuteUser,
                    muteGroup = groupsViewModel::muteGroup,
                    unMuteGroup = groupsViewModel::unMuteGroup,
                    onTruthImageClicked = { status, media, index, adContext ->
                        MediaOpener.openMedia(context, navHandler, status, media.filterIsInstance<MediaAttachment>(), index, adContext)
                    },
                    onClearShowMuteSubscribedGroupDialog = { showMuteSubscribedGroupDialog.value = null },
                    onMuteGroupClicked = mutedConversationsViewModel::handleMuteGroupIntent,
                    onVideoAdImpression = mutedConversationsViewModel::trackAdImpression,
                    onShowAdExpiredBannerError = { mutedConversationsViewModel.infoBarManager.showInfoBar(R.string.timeline_ad_expired_message) },
                    onReplyIntent = mutedConversationsViewModel::handleReplyIntent,
                    onLikeIntent = mutedConversationsViewModel::handleLikeIntent,
                    onBookmarkIntent = mutedConversationsViewModel::handleBookmarkIntent,
                    onUpvoteIntent = mutedConversationsViewModel::handleUpvoteIntent,
                    onDownvoteIntent = mutedConversationsViewModel::handleDownvoteIntent,
                    onVotePoll = mutedConversationsViewModel::handleVotePollIntent,
                    onMuteConversationIntent = mutedConversationsViewModel::handleMuteConversationIntent,
                    onNotInterestedInThisItemIntent = mutedConversationsViewModel::handleNotInterestedInThisItemIntent,
                    onAdClickedIntent = mutedConversationsViewModel::handleAdClickedIntent,
                    onFollowUserIntent = mutedConversationsViewModel::handleFollowUserIntent,
                    onVisibleItemsChanged = mutedConversationsViewModel::onVisibleItemsChanged
                )
            }
        )
    }

    /**
     * Stateless renderer: every value and action comes in as a parameter, so it can be composed
     * with any state and callbacks and holds no state of its own.
     */
    @Composable
    @OptIn(ExperimentalFoundationApi::class)
    fun PagerContent(
        userListUiState: SimpleUserListUiState<Unit>,
        groupListUiState: SimpleGroupListUiState,
        mutedConversationsUiState: MutedConversationsUiState,
        mutedConversations: List<FeedItem>,
        showMuteSubscribedGroupDialog: State<TruthGroup?>,
        tabs: SnapshotStateList<MutesTabsSectionItem>,
        pagerState: PagerState,
        paddingValues: PaddingValues,
        onRefreshUsers: () -> Unit,
        onRefreshGroups: () -> Unit,
        onRefreshMutedConversations: () -> Unit,
        onLoadMoreUsers: () -> Unit,
        onLoadMoreGroups: () -> Unit,
        onLoadMoreMutedConversations: () -> Unit,
        muteUser: (TorleTorUser) -> Unit,
        unMuteUser: (TorleTorUser) -> Unit,
        muteGroup: (TruthGroup) -> Unit,
        unMuteGroup: (TruthGroup) -> Unit,
        onTruthImageClicked: (String, List<*>, Int, AdContext?) -> Unit,
        onClearShowMuteSubscribedGroupDialog: () -> Unit,
        onMuteGroupClicked: (GroupIntent.Mute) -> Unit,
        onVideoAdImpression: (AdContext, String) -> Unit,
        onShowAdExpiredBannerError: () -> Unit,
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
        onVisibleItemsChanged: (TruthIntent.VisibleItemsChanged) -> Unit
    ) {
        // The trailing lambda's it is the page index, and pages are composed lazily as they come
        // near the viewport.
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) {
            val navHandler = LocalNavHandler.current

            // Reading .value here subscribes the page content to the dialog state, so setting or
            // clearing the group recomposes the pager pages.
            val group = showMuteSubscribedGroupDialog.value
            if (group != null) {
                // Confirming first clears the dialog state and then sends a Mute intent with the
                // group's id and display name; dismissing only clears the state.
                TruthDialog.MuteSubscribedGroupDialog(
                    muteGroup = {
                        onClearShowMuteSubscribedGroupDialog()
                        onMuteGroupClicked(GroupIntent.Mute(group.id, group.displayName))
                    },
                    dismissDialog = onClearShowMuteSubscribedGroupDialog
                )
            }

            // Guards the list lookup so a page index at or past the list's current size renders
            // nothing instead of throwing.
            if (it < tabs.size) {
                // Content is chosen by the tab's type, not its position, so reordering the list in
                // MutesRoute moves pages without changes here.
                when (tabs[it].mutesTabType) {
                    MutesTabType.USERS -> {
                        // The fifth argument is the empty-list content; the trailing lambda
                        // renders each row from a user and a relationship that may be null, and a
                        // null relationship counts as not muting.
                        SimpleUserListScreen(
                            uiState = userListUiState,
                            paddingValues = paddingValues,
                            onRefresh = onRefreshUsers,
                            onLoadMore = onLoadMoreUsers,
                            { Text(text = stringResource(R.string.mutes_users_empty)) }
                        ) { user: TorleTorUser, relationship: UserRelationship? ->
                            UserRowLayout(
                                user,
                                relationship,
                                { navHandler.navigate(UserProfileScreen.UserProfileRoute(user.acct), null) },
                                {
                                    // A muted user is unmuted on click, any other user gets muted
                                    if (relationship?.muting == true) unMuteUser(user) else muteUser(user)
                                }
                            )
                        }
                    }

                    // The conversations tab gets the full feed state plus the item list, which
                    // MutesRoute takes from the same state object's feedItems, along with every
                    // intent callback passed straight through.
                    MutesTabType.CONVERSATIONS -> {
                        MutedConversationsTab(
                            uiState = mutedConversationsUiState,
                            mutedConversations = mutedConversations,
                            paddingValues = paddingValues,
                            onRefresh = onRefreshMutedConversations,
                            onLoadMore = onLoadMoreMutedConversations,
                            onTruthImageClicked = onTruthImageClicked,
                            onVideoAdImpression = onVideoAdImpression,
                            onShowAdExpiredBannerError = onShowAdExpiredBannerError,
                            onReplyIntent = onReplyIntent,
                            onLikeIntent = onLikeIntent,
                            onBookmarkIntent = onBookmarkIntent,
                            onUpvoteIntent = onUpvoteIntent,
                            onDownvoteIntent = onDownvoteIntent,
                            onVotePoll = onVotePoll,
                            onMuteConversationIntent = onMuteConversationIntent,
                            onNotInterestedInThisItemIntent = onNotInterestedInThisItemIntent,
                            onAdClickedIntent = onAdClickedIntent,
                            onFollowUserIntent = onFollowUserIntent,
                            onVisibleItemsChanged = onVisibleItemsChanged
                        )
                    }

                    // Mirrors the users tab: an empty-state text, then one row per group with its
                    // possibly null relationship.
                    MutesTabType.GROUPS -> {
                        SimpleGroupListScreen(
                            uiState = groupListUiState,
                            paddingValues = paddingValues,
                            onRefresh = onRefreshGroups,
                            onLoadMore = onLoadMoreGroups,
                            { Text(text = stringResource(R.string.mutes_groups_empty)) }
                        ) { group: TruthGroup, relationship: GroupRelationship? ->
                            MutedGroupRow(
                                group,
                                relationship,
                                { navHandler.navigate(GroupsGraph.GroupProfile.GroupProfileRoute(it), null) },
                                {
                                    // A muted group is unmuted on click, any other group gets muted
                                    if (relationship?.muting == true) unMuteGroup(group) else muteGroup(group)
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
