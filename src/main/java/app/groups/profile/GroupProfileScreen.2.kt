package app.groups.profile

import android.content.Context
import android.support.v4.media.session.d
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import buttons.ComposeFab
import com.torletor.app.common.components.component.tabs.TruthScrollableTabRow
import com.torletor.app.features.groups.profile.GroupProfileTabType
import com.torletor.app.features.video.fullscreen.FullscreenVideoActivity
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.common.ui.loadingstate.UiLoadingState
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.TruthMediaType
import com.torletor.core.data.models.groups.GroupMembership
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.GroupRole
import com.torletor.core.data.models.groups.GroupVisibility
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.ui.common.components.basic.TitleText
import components.EmptyStateMessage
import components.MessageStyle
import dialogs.GroupDialogs
import app.ui.prediction.L_2
import groups.PrivateGroupNotice
import icons.BannedIcon
import icons.NotFoundIcon
import kotlinx.coroutines.launch
import lifecycle.OnLifecycleEvent
import lifecycle.OnResumed
import locals.LocalCurrentUser
import locals.LocalNavigator
import media.LocalMediaPlayer
import navigation.Navigator
import resources.R
import routes.AppRoutes
import routes.ComposeRoutes
import routes.GroupRoutes
import routes.MediaRoutes
import routes.ProfileRoutes
import app.profile.components.ProfileScaffold
import app.profile.components.ProfileScaffoldState
import screens.Screen
import text.stringResolver
import theme.Black
import timeline.StatusListItem
import ui.combinePadding
import utils.pxToDp

/**
 * Group Profile screen.
 *
 * Renders the Group Profile UI, manages tab navigation
 * and routes UI events back to the ViewModel.
 */
object GroupProfileScreen : Screen() {

    @Composable
    fun Route(deepLink: String?) {
        // The ViewModel is scoped through Hilt to this navigation entry.
        val viewModel: GroupProfileViewModel = hiltViewModel()
        val uiState by viewModel.uiState.collectAsState()
        val navigator = LocalNavigator.current
        val group = uiState.group
        // A group with redirectId set is never rendered here, whether or not navigation ran.
        val hasRedirect = group?.redirectId != null
        val currentUser = LocalCurrentUser.current
        // With no signed-in user or no feature set, redirects default to enabled.
        val groupRedirectsEnabled = currentUser?.features?.groupRedirects ?: true

        // Keyed on group id and redirect id, so navigation fires once for each distinct redirect,
        // not on every recomposition.
        LaunchedEffect(group?.groupId, group?.redirectId) {
            if (hasRedirect && groupRedirectsEnabled) {
                group?.redirectId?.let { navigator.navigate(GroupRoutes.Profile.Redirect(it), null) }
            }
        }

        // Render nothing until the group is loaded, or when it redirects elsewhere
        if (group == null || hasRedirect) {
            return
        }

        // Picks the initial tab from the deep link path
        val initialTab = remember(deepLink) {
            val tagsPattern by lazy { Regex("/groups?/[^/]+/tags/?") }
            val mediaPattern by lazy { Regex("/groups?/[^/]+/media/?") }
            val membersPattern by lazy { Regex("/groups?/[^/]+/members/?") }
            when {
                deepLink == null -> GroupProfileTabType.TRUTHS
                // Checked in order, and the first match wins. The lazy patterns are compiled only
                // when a null link has not already decided the tab.
                tagsPattern.containsMatchIn(deepLink) -> GroupProfileTabType.TOPICS
                mediaPattern.containsMatchIn(deepLink) -> GroupProfileTabType.MEDIA
                membersPattern.containsMatchIn(deepLink) -> GroupProfileTabType.MEMBERS
                else -> GroupProfileTabType.TRUTHS
            }
        }

        val scope = rememberCoroutineScope()
        OnLifecycleEvent(viewModel::onLifecycleEvent)
        // The state passed is the one from the latest composition.
        OnResumed { viewModel.refreshOnResume(uiState) }

        Screen(
            uiState,
            uiState.canManageMembers,
            initialTab,
            uiState.statuses,
            viewModel.truthsScrollIndex,
            viewModel.truthsScrollOffset,
            viewModel::onTurnOffNotificationsGroupIntent,
            viewModel::onTurnOnNotificationsGroupIntent,
            viewModel::onJoinGroupIntent,
            viewModel::onLeaveGroupIntent,
            viewModel::onManageGroupIntent,
            { scope.launch { viewModel.reload() } },
            viewModel::onMuteGroupClicked,
            viewModel::getGroupTimeline,
            viewModel::getGroupTimelineNext,
            viewModel::loadGroupTopics,
            viewModel::loadNextGroupTopics,
            viewModel::updateGroupTag,
            viewModel::onGroupTopicsScrolledToTop,
            viewModel::loadMediaForGroup,
            viewModel::loadMediaForGroupNext,
            viewModel::loadGroupMembersNext,
            viewModel::onDismissShowSubscribeToMutedGroupDialog,
            viewModel::onDismissShowMuteSubscribedGroupDialog,
            viewModel::onVideoAdImpression,
            viewModel::onShowAdExpiredBannerError,
            viewModel::onTruthsScrollPositionChanged,
            viewModel::onReplyIntent,
            viewModel::onLikeIntent,
            viewModel::onBookmarkIntent,
            viewModel::onUpvoteIntent,
            viewModel::onDownvoteIntent,
            viewModel::onVotePoll,
            viewModel::onMuteConversationIntent,
            viewModel::onNotInterestedInThisItemIntent,
            viewModel::onAdClickedIntent,
            viewModel::onFollowUserIntent,
            viewModel::onVisibleItemsChanged,
            viewModel::onToggleGroupAdminIntent,
            viewModel::onGroupSearchUnavailable,
        )
    }

    @Composable
    fun Screen(
        uiState: UiState,
        canManageMembers: Boolean,
        initialTab: GroupProfileTabType,
        statusListState: List<StatusListItem>,
        truthsScrollIndex: Long,
        truthsScrollOffset: Long,
        onTurnOffNotificationsGroupIntent: (String) -> Unit,
        onTurnOnNotificationsGroupIntent: (String, Boolean) -> Unit,
        onJoinGroupIntent: (String) -> Unit,
        onLeaveGroupIntent: (String) -> Unit,
        onManageGroupIntent: (String) -> Unit,
        onReload: () -> Unit,
        onMuteGroupClicked: (String, String, Boolean) -> Unit,
        getGroupTimeline: (Boolean) -> Unit,
        getGroupTimelineNext: () -> Unit,
        loadGroupTopics: () -> Unit,
        loadNextGroupTopics: () -> Unit,
        updateGroupTag: (String, Boolean) -> Unit,
        onGroupTopicsScrolledToTop: () -> Unit,
        loadMediaForGroup: () -> Unit,
        loadMediaForGroupNext: () -> Unit,
        loadGroupMembersNext: () -> Unit,
        onDismissShowSubscribeToMutedGroupDialog: () -> Unit,
        onDismissShowMuteSubscribedGroupDialog: () -> Unit,
        onVideoAdImpression: (String, String) -> Unit,
        onShowAdExpiredBannerError: () -> Unit,
        onTruthsScrollPositionChanged: (Int, Int) -> Unit,
        onReplyIntent: (String) -> Unit,
        onLikeIntent: (String) -> Unit,
        onBookmarkIntent: (String) -> Unit,
        onUpvoteIntent: (String) -> Unit,
        onDownvoteIntent: (String) -> Unit,
        onVotePoll: (String) -> Unit,
        onMuteConversationIntent: (String) -> Unit,
        onNotInterestedInThisItemIntent: (String) -> Unit,
        onAdClickedIntent: (String) -> Unit,
        onFollowUserIntent: (String) -> Unit,
        onVisibleItemsChanged: (List<String>) -> Unit,
        onToggleGroupAdminIntent: (String) -> Unit,
        onGroupSearchUnavailable: () -> Unit,
    ) {
        var isRefreshing by remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        val scaffoldState = ProfileScaffoldState.rememberState()
        // The reload runs in this screen's scope, so it is cancelled if the screen leaves
        // composition.
        val onRefresh: () -> Unit = {
            scope.launch {
                isRefreshing = true
                onReload()
                isRefreshing = false
            }
        }
        // Null when there is no group or no relationship entry for it. Downstream this is treated
        // as not a member.
        val relationship = uiState.groupRelationships[uiState.group?.groupId]
        // Held as snapshot state so the derivedStateOf below re-reads it when it changes. It is
        // written by the effect after composition, so it is false on the first frame even for
        // members.
        var isMember by remember { mutableStateOf(false) }
        LaunchedEffect(relationship?.member) {
            isMember = relationship?.member == true
        }
        // The remember keys cover group and relationship. Changes to isMember reach the derived
        // value through the state read inside the lambda.
        val groupState by remember(uiState.group, relationship) {
            derivedStateOf { resolveGroupState(uiState, relationship, isMember) }
        }

        // Deleted groups get a bare scaffold in place of the header, tabs and pager.
        if (groupState is GroupState.UnavailableState.DeletedState) {
            DeletedGroupProfile(uiState.uiLoadingState, isRefreshing, onRefresh)
        } else {
            GroupProfileContent(
                uiState,
                relationship,
                initialTab,
                groupState,
                onTurnOffNotificationsGroupIntent,
                onTurnOnNotificationsGroupIntent,
                onJoinGroupIntent,
                onLeaveGroupIntent,
                onManageGroupIntent,
                scope,
                scaffoldState,
                isMember,
                isRefreshing,
                canManageMembers,
                onRefresh,
                onMuteGroupClicked,
                statusListState,
                getGroupTimelineNext,
                getGroupTimeline,
                loadGroupTopics,
                loadNextGroupTopics,
                updateGroupTag,
                onGroupTopicsScrolledToTop,
                loadMediaForGroupNext,
                loadMediaForGroup,
                loadGroupMembersNext,
                onDismissShowSubscribeToMutedGroupDialog,
                onDismissShowMuteSubscribedGroupDialog,
                onVideoAdImpression,
                onGroupSearchUnavailable,
                onShowAdExpiredBannerError,
                truthsScrollIndex,
                truthsScrollOffset,
                onTruthsScrollPositionChanged,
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
                onToggleGroupAdminIntent,
            )
        }
    }

    /**
     * True only for the Owner role. Admins and users without a relationship entry get false.
     */
    private fun isGroupOwner(uiState: UiState): Boolean {
        val relationship = uiState.groupRelationships[uiState.group?.groupId]
        return relationship?.role == GroupRole.Owner
    }

    /**
     * Determines the current rendering state of the screen.
     *
     * @param uiState Canonical UI state from the ViewModel
     * @param isMember Whether the current user is a member of the group
     * @return The resolved GroupState used by the UI
     */
    private fun resolveGroupState(
        uiState: UiState,
        relationship: GroupRelationship?,
        isMember: Boolean,
    ): GroupState {
        // Branch order is the priority. Not-found applies only after a successful load, and
        // deleted beats every other state. Non-member is checked before banned, so a banned
        // non-member of a members-only group gets the private notice.
        return when {
            // Group does not exist in app state
            uiState.group == null && uiState.uiLoadingState == UiLoadingState.SUCCEEDED ->
                GroupState.UnavailableState.NotFoundState

            // Group has been deleted
            uiState.group?.deletedAt != null ->
                GroupState.UnavailableState.DeletedState

            uiState.group != null &&
                    relationship != null -> {
                // While the group is still LOADING, the non-member check is skipped so the private
                // notice is not shown mid-load. A null relationship skips both checks and falls
                // through to ContentState.
                when {
                    // Member-only group viewed by a non-member
                    uiState.group.groupVisibility ==
                            GroupVisibility.MembersOnly &&
                            !isMember &&
                            uiState.uiLoadingState != UiLoadingState.LOADING ->
                        GroupState.UnavailableState.NonMemberState

                    // User is banned from the group
                    relationship.blockedBy ->
                        GroupState.UnavailableState.BannedState

                    // Default state: show group profile and content
                    else -> GroupState.ContentState
                }
            }

            else -> GroupState.ContentState
        }
    }

    @Composable
    private fun DeletedGroupProfile(
        uiLoadingState: UiLoadingState,
        isRefreshing: Boolean,
        onRefresh: () -> Unit,
    ) {
        // All slots are empty, but loading and pull-to-refresh stay wired so a refresh can still
        // change the state.
        ProfileScaffold(
            {},
            {},
            {},
            {},
            isLoading = uiLoadingState == UiLoadingState.LOADING,
            isRefreshing = isRefreshing,
            onRefresh = onRefresh,
            content = { _, _ -> },
        )
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun GroupProfileContent(
        uiState: UiState,
        relationship: GroupRelationship?,
        initialTab: GroupProfileTabType,
        groupState: GroupState,
        onTurnOffNotificationsGroupIntent: (String) -> Unit,
        onTurnOnNotificationsGroupIntent: (String, Boolean) -> Unit,
        onJoinGroupIntent: (String) -> Unit,
        onLeaveGroupIntent: (String) -> Unit,
        onManageGroupIntent: (String) -> Unit,
        scope: kotlinx.coroutines.CoroutineScope,
        scaffoldState: ProfileScaffoldState,
        isMember: Boolean,
        isRefreshing: Boolean,
        canManageMembers: Boolean,
        onRefresh: () -> Unit,
        onMuteGroupClicked: (String, String, Boolean) -> Unit,
        statusListState: List<StatusListItem>,
        getGroupTimelineNext: () -> Unit,
        getGroupTimeline: (Boolean) -> Unit,
        loadGroupTopics: () -> Unit,
        loadNextGroupTopics: () -> Unit,
        updateGroupTag: (String, Boolean) -> Unit,
        onGroupTopicsScrolledToTop: () -> Unit,
        loadMediaForGroupNext: () -> Unit,
        loadMediaForGroup: () -> Unit,
        loadGroupMembersNext: () -> Unit,
        onDismissShowSubscribeToMutedGroupDialog: () -> Unit,
        onDismissShowMuteSubscribedGroupDialog: () -> Unit,
        onVideoAdImpression: (String, String) -> Unit,
        onGroupSearchUnavailable: () -> Unit,
        onShowAdExpiredBannerError: () -> Unit,
        truthsScrollIndex: Long,
        truthsScrollOffset: Long,
        onTruthsScrollPositionChanged: (Int, Int) -> Unit,
        onReplyIntent: (String) -> Unit,
        onLikeIntent: (String) -> Unit,
        onBookmarkIntent: (String) -> Unit,
        onUpvoteIntent: (String) -> Unit,
        onDownvoteIntent: (String) -> Unit,
        onVotePoll: (String) -> Unit,
        onMuteConversationIntent: (String) -> Unit,
        onNotInterestedInThisItemIntent: (String) -> Unit,
        onAdClickedIntent: (String) -> Unit,
        onFollowUserIntent: (String) -> Unit,
        onVisibleItemsChanged: (List<String>) -> Unit,
        onToggleGroupAdminIntent: (String) -> Unit,
    ) {
        val context = LocalContext.current
        val navigator = LocalNavigator.current
        var selectedStatusAction by remember { mutableStateOf<Pair<String, String>?>(null) }
        val topicsListState = rememberLazyListState()
        var aboutTabSeen by remember { mutableStateOf(false) }
        // The About tab is badged for members managers until it has been opened
        val showAboutBadge = canManageMembers && !aboutTabSeen
        val group = uiState.group
        // Tab titles are resolved once for each key change, not on every recomposition.
        val tabs = remember(group?.membersCount ?: 0, showAboutBadge) {
            listOf(
                TabItem(stringResolver(context).get(R.string.group_tab_truths) as String, false, GroupProfileTabType.TRUTHS),
                TabItem(stringResolver(context).get(R.string.group_tab_topics) as String, false, GroupProfileTabType.TOPICS),
                TabItem(stringResolver(context).get(R.string.group_tab_media) as String, false, GroupProfileTabType.MEDIA),
                TabItem(stringResolver(context).get(R.string.group_tab_about) as String, showAboutBadge, GroupProfileTabType.ABOUT),
            )
        }
        val initialPage = remember(initialTab, tabs) {
            // Only four types are in tabs. A type that is not listed gives -1, which is clamped to
            // 0. For example, "/groups/x/members" resolves to MEMBERS and opens page 0.
            tabs.indexOfFirst { it.type == initialTab }.coerceAtLeast(0)
        }
        // rememberPagerState uses initialPage only the first time, so the key makes a new pager
        // state when the deep link resolves to a different page. When only the badge changes, the
        // index stays the same, so the current page is kept.
        val pagerState = key(initialPage) {
            rememberPagerState(initialPage = initialPage) { tabs.size }
        }
        val isGroupOwner by remember(uiState.group) {
            derivedStateOf { isGroupOwner(uiState) }
        }
        // Keyed on pagerState alone, so the collector keeps the tabs list it was launched with.
        // Later rebuilds keep the same order, with About at index 3, so its page lookups stay
        // correct. If the tab order ever depends on state, this breaks.
        LaunchedEffect(pagerState) {
            snapshotFlow { pagerState.currentPage }.collect { page ->
                if (tabs.getOrNull(page)?.type == GroupProfileTabType.ABOUT) {
                    // Once set, showAboutBadge turns false and tabs is rebuilt without the badge.
                    // The flag is held by remember only, so it resets when this screen leaves
                    // composition.
                    aboutTabSeen = true
                }
            }
        }
        val isLoading = uiState.uiLoadingState == UiLoadingState.LOADING

        ProfileScaffold(
            {
                TitleText(
                    uiState.group?.displayName ?: "",
                    Modifier.padding(start = 28.dp),
                    48,
                )
            },
            {
                Box(modifier = Modifier.fillMaxWidth()) {
                    GroupAvatar(
                        uiState.group?.avatar,
                        Modifier.clickable { onGroupAvatarClicked(uiState, navigator) },
                    )
                }
            },
            {
                GroupProfileHeader(
                    uiState.group,
                    relationship,
                    groupState,
                    uiState.previewMembers,
                    { navigator.navigate(AppRoutes.ImageViewer(it), null) },
                    onTurnOffNotificationsGroupIntent,
                    onTurnOnNotificationsGroupIntent,
                    onJoinGroupIntent,
                    onLeaveGroupIntent,
                    onManageGroupIntent,
                    { onGroupLinkClicked(uiState, navigator) },
                    { uiState.groupId?.let { navigator.navigate(GroupRoutes.Settings.Info.Open(it), null) } },
                    isLoading = uiState.groupLoadingState == LoadingState.LOADING,
                )
            },
            {
                TruthScrollableTabRow(
                    pagerState,
                    tabs,
                    { index -> scope.launch { pagerState.animateScrollToPage(index) } },
                )
            },
            scaffoldState,
            {},
            {
                // The compose button is shown only while isMember is true, so it is absent on the
                // first frame.
                if (isMember) {
                    ComposeFab(
                        Modifier.testTag("composer_fab"),
                        avatarUrl = uiState.group?.displayAvatar(),
                        onClick = { onCreatePostClicked(uiState, navigator) },
                    )
                }
            },
            {
                Box(
                    modifier = Modifier.size(L_2.c).clip(CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    // The translucent circle sits under the icon so it stays visible over the
                    // header.
                    Box(Modifier.size(L_2.c).background(Black.copy(alpha = 0.4f), CircleShape))
                    // Turning enforcement off stops the IconButton from being padded out to the
                    // minimum touch size. This keeps it inside the L_2.c circle.
                    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                        IconButton(
                            onClick = {
                                val groupId = uiState.group?.groupId
                                val groupName = uiState.group?.displayName
                                if (groupId != null && groupName != null) {
                                    // Search needs both id and name. If either is missing, the
                                    // ViewModel is told instead.
                                    navigator.navigate(GroupRoutes.Profile.Search.Open(groupId, groupName), null)
                                } else {
                                    onGroupSearchUnavailable()
                                }
                            },
                        ) {
                            Icon(Icons.Default.Search, contentDescription = null)
                        }
                    }
                }
            },
            isLoading,
            isRefreshing,
            onRefresh,
        ) { paddingValues, headerOffset ->
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth(),
                userScrollEnabled = false,
            ) { page ->
                val type = tabs.getOrNull(page)?.type ?: return@HorizontalPager
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopCenter,
                ) {
                    val windowHeight = LocalWindowInfo.current.containerSize.height.toFloat()
                    val pageModifier = Modifier.height((windowHeight - headerOffset.pxToDp<Float>()).dp)

                    val groupToMute = uiState.groupToMute
                    // groupToMute is copied to a local so the confirm lambda keeps a non-null
                    // value after the dismiss clears it in uiState.
                    if (groupToMute != null) {
                        GroupDialogs.MuteSubscribedGroupDialog(
                            onDismissShowMuteSubscribedGroupDialog,
                            {
                                // The mute call goes before the dismiss so it still has the
                                // group's id and name.
                                onMuteGroupClicked(groupToMute.groupId, groupToMute.displayName, true)
                                onDismissShowMuteSubscribedGroupDialog()
                            },
                        )
                    }
                    val groupIdToSubscribe = uiState.groupIdToSubscribe
                    if (groupIdToSubscribe != null) {
                        GroupDialogs.SubscribeToMutedGroupDialog(
                            onDismissShowSubscribeToMutedGroupDialog,
                            {
                                // The true argument is the same one the mute dialog passes, and it
                                // is sent before the dismiss clears groupIdToSubscribe.
                                onTurnOnNotificationsGroupIntent(groupIdToSubscribe, true)
                                onDismissShowSubscribeToMutedGroupDialog()
                            },
                        )
                    }
                    GroupDialogs.StatusActionSheet({ selectedStatusAction = null }, selectedStatusAction)

                    when (type) {
                        GroupProfileTabType.TRUTHS -> {
                            val mediaPlayer = LocalMediaPlayer.current
                            // Timeline loading counts REFRESHING as well as LOADING, whereas the
                            // media and About tabs test LOADING only.
                            d(
                                uiState.timelineLoadingState == LoadingState.LOADING ||
                                    uiState.timelineLoadingState == LoadingState.REFRESHING,
                            ) {
                                GroupTruthsTab(
                                    uiState.timelineLoadingState,
                                    statusListState,
                                    paddingValues,
                                    truthsScrollIndex,
                                    truthsScrollOffset,
                                    uiState.userRelationships,
                                    uiState.groupRelationships,
                                    mediaPlayer,
                                    uiState.timelineSource,
                                    { selectedStatusAction = it },
                                    { scope.launch { getGroupTimelineNext() } },
                                    Modifier.matchParentSize(),
                                    pageModifier,
                                    {
                                        // A reload is requested only once a group is present.
                                        if (uiState.group != null) {
                                            scope.launch { getGroupTimeline(true) }
                                        }
                                    },
                                    onVideoAdImpression,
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
                                    onJoinGroupIntent,
                                    onLeaveGroupIntent,
                                    onShowAdExpiredBannerError,
                                    groupState is GroupState.UnavailableState,
                                    { GroupProfileOtherStateContent(groupState, uiState.group) },
                                    onTruthsScrollPositionChanged,
                                )
                            }
                        }

                        GroupProfileTabType.TOPICS -> {
                            GroupTopicsTab(
                                uiState.groupTags,
                                topicsListState,
                                uiState.tagsLoadingState,
                                isGroupOwner,
                                uiState.hasMoreTopics,
                                paddingValues,
                                loadGroupTopics,
                                loadNextGroupTopics,
                                updateGroupTag,
                                { tag ->
                                    uiState.group?.groupId?.let {
                                        // With no group id, the topic tap does nothing.
                                        navigator.navigate(GroupRoutes.Topic.Open(it, tag), null)
                                    }
                                },
                                onGroupTopicsScrolledToTop,
                                groupState is GroupState.UnavailableState,
                                { GroupProfileOtherStateContent(groupState, uiState.group) },
                                pageModifier,
                            )
                        }

                        GroupProfileTabType.MEDIA -> {
                            val currentUser = LocalCurrentUser.current
                            // Unlike redirects, the gallery defaults to off when the user or the
                            // feature set is missing.
                            val groupMediaGallery = currentUser?.features?.groupMediaGallery ?: false
                            val groupId = uiState.groupId
                            d(uiState.mediaLoadingState == LoadingState.LOADING) {
                                GroupMediaTab(
                                    uiState.mediaLoadingState,
                                    uiState.mediaStatuses.toMutableStateList(),
                                    paddingValues,
                                    { loadMediaForGroupNext() },
                                    R.string.group_media_empty,
                                    Modifier.matchParentSize(),
                                    pageModifier,
                                    groupState is GroupState.UnavailableState,
                                    { GroupProfileOtherStateContent(groupState, uiState.group) },
                                    { statusId, media ->
                                        openMediaAttachment(groupId, groupMediaGallery, navigator, context, statusId, media)
                                    },
                                    { scope.launch { loadMediaForGroup() } },
                                    { navigator.navigate(ProfileRoutes.Profile(it), null) },
                                )
                            }
                        }

                        // Kept so the when covers every tab type. tabs never holds MEMBERS, so
                        // this branch does not run.
                        GroupProfileTabType.MEMBERS -> {}

                        GroupProfileTabType.ABOUT -> {
                            d(uiState.groupLoadingState == LoadingState.LOADING) {
                                // This reads relationship.member directly rather than isMember, so
                                // it does not wait for the effect. A missing relationship counts
                                // as not a member.
                                if ((relationship == null || !relationship.member) &&
                                    uiState.group?.groupVisibility == GroupVisibility.MembersOnly
                                ) {
                                    GroupProfileOtherStateContent(groupState, uiState.group)
                                } else {
                                    val groupId = uiState.groupId
                                    if (groupId != null) {
                                        val membersListState = rememberLazyListState()
                                        val contentPadding = combinePadding(paddingValues, PaddingValues(16.dp))
                                        // filterIsInstance drops entries of other types. Only
                                        // Admin and Owner roles are listed.
                                        val admins = uiState.groupMembers
                                            .filterIsInstance<GroupMembership>()
                                            .filter { it.role == GroupRole.Admin || it.role == GroupRole.Owner }
                                            .toMutableStateList()
                                        GroupAboutTab(
                                            groupId,
                                            uiState.group?.membersCount ?: 0,
                                            admins,
                                            uiState.groupRelationships,
                                            membersListState,
                                            uiState.groupLoadingState,
                                            true,
                                            canManageMembers,
                                            contentPadding,
                                            {},
                                            loadGroupMembersNext,
                                            uiState.group?.createdAt,
                                            uiState.aboutText,
                                            onToggleGroupAdminIntent,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun GroupProfileOtherStateContent(
        state: GroupState,
        group: TruthGroup?,
        modifier: Modifier = Modifier,
    ) {
        // ContentState and DeletedState render nothing here. Deleted groups are handled by
        // DeletedGroupProfile before any tab content is built.
        when (state) {
            // A missing display name becomes an empty string in the message.
            GroupState.UnavailableState.BannedState ->
                EmptyStateMessage(
                    stringResource(R.string.group_banned_message, group?.displayName ?: ""),
                    BannedIcon,
                    MessageStyle.Error,
                    modifier,
                )

            GroupState.UnavailableState.NotFoundState ->
                EmptyStateMessage(
                    stringResource(R.string.group_not_found),
                    NotFoundIcon,
                    MessageStyle.Neutral,
                    modifier,
                )

            GroupState.UnavailableState.NonMemberState -> PrivateGroupNotice(modifier)

            GroupState.ContentState -> {}

            GroupState.UnavailableState.DeletedState -> {}
        }
    }

    private fun onGroupAvatarClicked(
        uiState: UiState,
        navigator: Navigator,
    ) {
        // With no avatar, a tap does nothing.
        uiState.group?.avatar?.let { avatar ->
            navigator.navigate(AppRoutes.ImageViewer(avatar), null)
        }
    }

    private fun onGroupLinkClicked(
        uiState: UiState,
        navigator: Navigator,
    ) {
        // The link opens the members list and does nothing without a group id.
        uiState.groupId?.let { groupId ->
            navigator.navigate(GroupRoutes.Profile.Members.Open(groupId), null)
        }
    }

    private fun onCreatePostClicked(
        uiState: UiState,
        navigator: Navigator,
    ) {
        // Posting needs a loaded group, and its id is passed to the composer route.
        uiState.group?.let { group ->
            navigator.navigate(ComposeRoutes.Compose(group.groupId, false), null)
        }
    }

    private fun openMediaAttachment(
        groupId: String?,
        groupMediaGallery: Boolean,
        navigator: Navigator,
        context: Context,
        statusId: String,
        mediaAttachments: List<MediaAttachment>,
    ) {
        // Only the first attachment decides the target. An empty list gives null, so without the
        // gallery it falls through to the status detail.
        val mediaAttachment: MediaAttachment? = mediaAttachments.firstOrNull()

        // The gallery route needs a group id and passes a null url when there is no attachment.
        if (groupMediaGallery && groupId != null) {
            navigator.navigate(
                MediaRoutes.mediaViewer(groupId, statusId, mediaAttachment?.url?.toString()),
                null,
            )
        } else if (mediaAttachment?.type == TruthMediaType.Video) {
            // Opens standalone fullscreen video
            mediaAttachment.url?.let {
                FullscreenVideoActivity.startActivity(context, it, false)
            }
        } else {
            navigator.navigate(AppRoutes.StatusDetail(statusId), null)
        }
    }
}
