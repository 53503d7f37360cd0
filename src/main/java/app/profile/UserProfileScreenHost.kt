/*
 * Builds the user profile screen in Compose. Route reads the view model's state, the deep link
 * path and composition locals, then hands plain state and callbacks to Screen, which picks a
 * suspended or a full profile layout from the state's type. The full layout fills a
 * ProfileScaffold with a title, header, tab row, search action, compose button and a
 * HorizontalPager whose pages show the truths, replies, media or likes tab. One PagerState is
 * shared by the tab row, the pager and the refresh callback, so a refresh targets the page
 * currently shown. The tab list and starting page are remembered from whether the profile belongs
 * to the signed-in user, which decides whether the likes tab exists.
 */
package app.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import buttons.NewTruthButton
import com.torletor.app.common.components.component.tabs.TruthScrollableTabRow
import com.torletor.app.features.profile.UserProfileViewModel
import com.torletor.app.features.profile.tabs.UserProfileTabType
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.TruthBasicUser
import com.torletor.core.data.models.TruthMediaType
import app.navigation.routes.ScrollingVideoRoute
import app.theme2.AppTheme
import dialogs.ProfileDialogs
import dimens.TopBarIconSize
import emptystate.EmptyStateDefaults
import emptystate.EmptyStateMessage
import feed.Ad
import feed.Media
import feed.PollVote
import feed.Status
import formatting.formatCount
import app.groups.actions.GroupModerationAction
import com.torletor.app.features.profile.ProfileAction
import header.ProfileHeader
import header.ProfileHeaderBackground
import header.SuspendedProfileHeader
import icons.AppIcons
import kotlinx.coroutines.launch
import links.openUri
import links.shareText
import app.ui.locals.LocalCurrentUser
import locals.LocalNavHandler as LocalNavigator
import locals.LocalServerUrl
import media.MediaViewerLauncher
import app.preferences.PreferencesManager
import app.profile.tabs.UserProfileLikesTab as LikesTab
import app.profile.tabs.UserProfileMediaTab as MediaTab
import app.profile.tabs.UserProfileTabsSectionItem as ProfileTab
import app.profile.tabs.UserProfileRepliesTab as RepliesTab
import app.profile.tabs.UserProfileTruthsTab as TruthsTab
import resources.R
import app.navigation.routes.AltDescriptionSheetRoute
import app.navigation.routes.GaltaNexDestinations
import app.navigation.routes.MediaViewerRoute
import app.navigation.routes.TruthDetailsDestination
import app.navigation.routes.UserProfileSearchScreen
import app.profile.components.ProfileScaffold
import screens.BaseScreen
import app.formatting.formatAccountHandle as formatHandle
import androidx.compose.ui.graphics.Color
import app.theme2.profileSubtitle
import app.theme2.profileTitle
import app.theme2.secondaryText
import viewer.MediaOrigin

/**
 * Declares no fields of its own, so every value the composables use comes in through parameters or
 * composition locals.
 */
object UserProfileScreenHost : BaseScreen() {

    /**
     * Works out the starting tab from the deep link and binds the view model to Screen. The
     * starting tab is recomputed only when deepLinkPath changes, not on every state emission.
     */
    @Composable
    fun Route(
        deepLinkPath: String?,
        viewModel: UserProfileViewModel = hiltViewModel(),
    ) {
        // Context, navigator and server URL are read once here so the lambdas built below can open
        // links, share text and launch the media viewer without reading composition locals
        // themselves.
        val context = LocalContext.current
        val navigator = LocalNavigator.current
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
        // uiState keeps the last value delivered while the screen was visible.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val serverUrl = LocalServerUrl.current
        // The deep link path decides which tab the profile opens on.
        val initialTab = remember(deepLinkPath) {
            // The lazy delegates compile a pattern only when the when below reaches it, so a null
            // path builds none. Each pattern accepts an @-handle segment or a users/<id> segment,
            // then the tab segment and an optional trailing slash, anywhere in the path.
            val repliesRegex by lazy { Regex("/(?:@[^/]*|users/[^/]+)/with_replies/?") }
            val mediaRegex by lazy { Regex("/(?:@[^/]*|users/[^/]+)/media/?") }
            val favoritesRegex by lazy { Regex("/(?:@[^/]*|users/[^/]+)/favorites/?") }
            when {
                deepLinkPath == null -> UserProfileTabType.TRUTHS
                // Checks run top to bottom. For example "/@alice/with_replies" gives REPLIES,
                // "/users/42/media/" gives MEDIA and "/users/42/favorites" gives LIKES, while
                // "/@alice" matches none and falls back to TRUTHS.
                repliesRegex.containsMatchIn(deepLinkPath) -> UserProfileTabType.REPLIES
                mediaRegex.containsMatchIn(deepLinkPath) -> UserProfileTabType.MEDIA
                // LIKES can be chosen here even for another user's profile. UserProfile then finds
                // no such tab and opens page 0 instead.
                favoritesRegex.containsMatchIn(deepLinkPath) -> UserProfileTabType.LIKES
                else -> UserProfileTabType.TRUTHS
            }
        }
        // View-model handlers are passed as method references. Only the image, avatar, link, share
        // and media-viewer handlers are built here, because they need the context, navigator or
        // server URL. Header image and avatar taps both open the same by-URL media viewer route.
        Screen(
            uiState = uiState,
            initialTab = initialTab,
            preferencesManager = viewModel.preferencesManager,
            lastRefreshTime = viewModel.lastRefreshTime,
            onLoadMore = viewModel::onLoadMore,
            onTryAgain = viewModel::onTryAgain,
            onRefresh = viewModel::onRefresh,
            onProfileActionClicked = viewModel::onProfileActionClicked,
            onMuteGroupIntent = viewModel::onMuteGroupIntent,
            onVideoAdImpression = viewModel::onVideoAdImpression,
            onShowAdExpiredBannerError = viewModel::onShowAdExpiredBannerError,
            onTruthsScrollPositionChanged = viewModel::onTruthsScrollPositionChanged,
            onReplyIntent = viewModel::onReplyIntent,
            onLikeIntent = viewModel::onLikeIntent,
            onBookmarkIntent = viewModel::onBookmarkIntent,
            onUpvoteIntent = viewModel::onUpvoteIntent,
            onDownvoteIntent = viewModel::onDownvoteIntent,
            onVotePoll = viewModel::onVotePoll,
            onMuteConversationIntent = viewModel::onMuteConversationIntent,
            onNotInterestedInThisItemIntent = viewModel::onNotInterestedInThisItemIntent,
            onAdClickedIntent = viewModel::onAdClickedIntent,
            onFollowUserIntent = viewModel::onFollowUserIntent,
            onVisibleItemsChanged = viewModel::onVisibleItemsChanged,
            onDismissMuteSubscribedGroupDialog = viewModel::onDismissMuteSubscribedGroupDialog,
            onImageProfileClick = { navigator.navigate(MediaViewerRoute.MediaViewerByUrlRoute(it), null) },
            onAvatarProfileClick = { navigator.navigate(MediaViewerRoute.MediaViewerByUrlRoute(it), null) },
            onOpenUri = { openUri(context, navigator, it, serverUrl) },
            onShareText = { shareText(context, it) },
            onImageClicked = { status, media, index, origin ->
                MediaViewerLauncher.open(context, navigator, status, media, index, origin)
            },
        )
    }

    /**
     * Takes plain state and callbacks with no view model, holds no state of its own and only
     * dispatches on the state's type.
     */
    @Composable
    fun Screen(
        uiState: UserProfileState,
        initialTab: UserProfileTabType,
        preferencesManager: PreferencesManager,
        lastRefreshTime: Long,
        onLoadMore: (UserProfileTabType) -> Unit,
        onTryAgain: (UserProfileTabType) -> Unit,
        onRefresh: (UserProfileTabType?) -> Unit,
        onImageProfileClick: (String) -> Unit,
        onAvatarProfileClick: (String) -> Unit,
        onOpenUri: (String) -> Unit,
        onShareText: (String) -> Unit,
        onProfileActionClicked: (ProfileAction) -> Unit,
        onImageClicked: (String, List<Media>, Int, MediaOrigin?) -> Unit,
        onMuteGroupIntent: (GroupModerationAction) -> Unit,
        onVideoAdImpression: (Ad, Long) -> Unit,
        onShowAdExpiredBannerError: () -> Unit,
        onTruthsScrollPositionChanged: (Int, Int) -> Unit,
        onReplyIntent: (Status) -> Unit,
        onLikeIntent: (Status) -> Unit,
        onBookmarkIntent: (Status) -> Unit,
        onUpvoteIntent: (Status) -> Unit,
        onDownvoteIntent: (Status) -> Unit,
        onVotePoll: (PollVote) -> Unit,
        onMuteConversationIntent: (Status) -> Unit,
        onNotInterestedInThisItemIntent: (Status) -> Unit,
        onAdClickedIntent: (Ad) -> Unit,
        onFollowUserIntent: (TruthBasicUser) -> Unit,
        onVisibleItemsChanged: (List<String>) -> Unit,
        onDismissMuteSubscribedGroupDialog: () -> Unit,
    ) {
        // A suspended account gets a reduced layout that needs only the refresh, avatar and link
        // handlers. Its refresh lambda passes null because that layout has no tab to refresh.
        when (uiState) {
            is UserProfileState.Suspended -> SuspendedUserProfile(
                uiState,
                { onRefresh(null) },
                onAvatarProfileClick,
                onOpenUri,
            )
            is UserProfileState.Profile -> UserProfile(
                uiState,
                initialTab,
                preferencesManager,
                lastRefreshTime,
                onLoadMore,
                onTryAgain,
                onRefresh,
                onImageProfileClick,
                onAvatarProfileClick,
                onOpenUri,
                onShareText,
                onProfileActionClicked,
                onImageClicked,
                onMuteGroupIntent,
                onVideoAdImpression,
                onShowAdExpiredBannerError,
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
                onDismissMuteSubscribedGroupDialog,
            )
        }
    }

    /**
     * Uses the same scaffold as a full profile but with an empty header background, no tab row and
     * empty content. Only the title, the suspended header and refresh remain.
     */
    @Composable
    private fun SuspendedUserProfile(
        uiState: UserProfileState.Suspended,
        onRefresh: () -> Unit,
        onAvatarProfileClick: (String) -> Unit,
        onOpenUri: (String) -> Unit,
    ) {
        // Only the exact REFRESHING and LOADING values set these flags; any other loading state
        // leaves both false.
        val isRefreshing = uiState.loadingState == LoadingState.REFRESHING
        val isLoading = uiState.loadingState == LoadingState.LOADING
        ProfileScaffold(
            title = {
                Column(modifier = Modifier.padding(start = 28.dp)) {
                    // With no user loaded, the title shows an empty name and a count of 0, which
                    // still selects a plural form. Both values are recomputed only when the user
                    // object changes.
                    val displayName = remember(uiState.user) { uiState.user?.displayName ?: "" }
                    val statusesCount = remember(uiState.user) { uiState.user?.statusesCount ?: 0 }
                    Text(text = displayName, style = MaterialTheme.typography.profileTitle)
                    Text(
                        text = pluralStringResource(
                            R.plurals.profile_truths_count,
                            statusesCount,
                            formatCount(statusesCount),
                        ),
                        style = MaterialTheme.typography.profileSubtitle,
                    )
                }
            },
            headerBackground = {},
            header = { SuspendedProfileHeader(uiState.user, onAvatarProfileClick, onOpenUri) },
            tabRow = {},
            isLoading = isLoading,
            isRefreshing = isRefreshing,
            onRefresh = onRefresh,
            content = { _, _ -> },
        )
    }

    /**
     * OptIn is needed for LocalMinimumInteractiveComponentEnforcement, which Material marks
     * experimental. This is the full profile layout: header, tab row, search and compose actions,
     * and a pager whose pages show either a blocked message or a tab's list.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun UserProfile(
        uiState: UserProfileState.Profile,
        initialTab: UserProfileTabType,
        preferencesManager: PreferencesManager,
        lastRefreshTime: Long,
        onLoadMore: (UserProfileTabType) -> Unit,
        onTryAgain: (UserProfileTabType) -> Unit,
        onRefresh: (UserProfileTabType?) -> Unit,
        onImageProfileClick: (String) -> Unit,
        onAvatarProfileClick: (String) -> Unit,
        onOpenUri: (String) -> Unit,
        onShareText: (String) -> Unit,
        onProfileActionClicked: (ProfileAction) -> Unit,
        onImageClicked: (String, List<Media>, Int, MediaOrigin?) -> Unit,
        onMuteGroupIntent: (GroupModerationAction) -> Unit,
        onVideoAdImpression: (Ad, Long) -> Unit,
        onShowAdExpiredBannerError: () -> Unit,
        onTruthsScrollPositionChanged: (Int, Int) -> Unit,
        onReplyIntent: (Status) -> Unit,
        onLikeIntent: (Status) -> Unit,
        onBookmarkIntent: (Status) -> Unit,
        onUpvoteIntent: (Status) -> Unit,
        onDownvoteIntent: (Status) -> Unit,
        onVotePoll: (PollVote) -> Unit,
        onMuteConversationIntent: (Status) -> Unit,
        onNotInterestedInThisItemIntent: (Status) -> Unit,
        onAdClickedIntent: (Ad) -> Unit,
        onFollowUserIntent: (TruthBasicUser) -> Unit,
        onVisibleItemsChanged: (List<String>) -> Unit,
        onDismissMuteSubscribedGroupDialog: () -> Unit,
    ) {
        // The navigator serves the compose button, search action and media tab routes; currentUser
        // decides own-profile state and the compose mention.
        val navigator = LocalNavigator.current
        val currentUser = LocalCurrentUser.current
        // A missing profile user never counts as own profile, even when nobody is signed in.
        // Otherwise the ids must match, so user id 7 with current user id 7 gives true.
        val isOwnProfile = remember(uiState.user, currentUser) {
            val user = uiState.user
            user != null && user.id == currentUser?.id
        }
        // Looks up the relationship by the profile user's id in the map that all tabs share. It is
        // null when the user is unknown or has no entry yet, and the header, background and
        // blocked check all accept null.
        val relationship = remember(uiState.relationshipsState.relationships[uiState.user?.id]) {
            uiState.relationshipsState.relationships[uiState.user?.id]
        }
        // Loading hides every page's content below, while refreshing only drives the scaffold's
        // refresh indicator.
        val isRefreshing = uiState.loadingState == LoadingState.REFRESHING
        val isLoading = uiState.loadingState == LoadingState.LOADING
        // Titles are resolved in composition here because the remembered tab list below captures
        // them. That list is rebuilt only when isOwnProfile flips.
        val truthsTitle = stringResource(R.string.profile_tab_truths)
        val repliesTitle = stringResource(R.string.profile_tab_replies)
        val mediaTitle = stringResource(R.string.profile_tab_media)
        val likesTitle = stringResource(R.string.profile_tab_likes)
        // The likes tab is only shown on the signed-in user's own profile.
        val tabs = remember(isOwnProfile) {
            // The first three tabs are present on every profile in this order, so TRUTHS, REPLIES
            // and MEDIA are always pages 0, 1 and 2.
            val baseTabs = listOf(
                ProfileTab(truthsTitle, false, UserProfileTabType.TRUTHS),
                ProfileTab(repliesTitle, false, UserProfileTabType.REPLIES),
                ProfileTab(mediaTitle, false, UserProfileTabType.MEDIA),
            )
            // On the user's own profile LIKES becomes page 3, giving four pages; on other profiles
            // there are three.
            if (isOwnProfile) baseTabs + ProfileTab(likesTitle, false, UserProfileTabType.LIKES) else baseTabs
        }
        val initialPage = remember(initialTab, tabs) {
            // indexOfFirst returns -1 when the requested tab is absent, for example a favorites
            // link on someone else's profile.
            val index = tabs.indexOfFirst { it.userProfileTabType == initialTab }
            // A missing tab maps to page 0, the TRUTHS tab.
            if (index < 0) 0 else index
        }
        // Keying on initialPage throws away and recreates the pager state when the starting page
        // changes. For example, isOwnProfile may turn true after the current user loads, and a
        // LIKES link then resolves to page 3; the pager jumps there and the previous position is
        // lost.
        val pagerState = key(initialPage) {
            // Page count is read from tabs, so it matches the list that the tab row and pager
            // index into.
            rememberPagerState(initialPage) { tabs.size }
        }
        // Tab row taps scroll the shared pagerState in a coroutine. The compose button pre-fills a
        // mention only when the profile user's id differs from the current user's, and every '@'
        // is removed from the username before formatHandle is applied.
        ProfileScaffold(
            title = {
                Column(modifier = Modifier.padding(start = 28.dp)) {
                    val displayName = remember(uiState.user) { uiState.user?.displayName ?: "" }
                    val statusesCount = remember(uiState.user) { uiState.user?.statusesCount ?: 0 }
                    Text(text = displayName, style = AppTheme.typography.profileTitle)
                    Text(
                        text = pluralStringResource(
                            R.plurals.profile_truths_count,
                            statusesCount,
                            formatCount(statusesCount),
                        ),
                        color = AppTheme.colors.secondaryText,
                        style = AppTheme.typography.profileSubtitle,
                    )
                }
            },
            headerBackground = {
                ProfileHeaderBackground(
                    uiState.user?.headerUrl,
                    uiState.user?.hasDefaultHeader == true,
                    relationship != null && relationship.muting,
                    onImageProfileClick,
                )
            },
            header = {
                ProfileHeader(
                    uiState.user,
                    uiState.liveTvStatus,
                    relationship,
                    isOwnProfile,
                    uiState.followedBy,
                    uiState.followedByLoadingState == LoadingState.LOADING,
                    onOpenUri,
                    onShareText,
                    onAvatarProfileClick,
                    onProfileActionClicked,
                )
            },
            tabRow = {
                val coroutineScope = rememberCoroutineScope()
                TruthScrollableTabRow(
                    pagerState,
                    tabs,
                    { index -> coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                )
            },
            navigationIcon = {},
            floatingActionButton = {
                NewTruthButton(
                    onClick = {
                        val username = uiState.user?.username?.trim()?.replace("@", "")
                        val mention = username?.let { formatHandle(it) }
                        // Pre-fill a mention only when posting from someone else's profile.
                        val initialText = if (uiState.user?.id != currentUser?.id) mention else null
                        navigator.navigate(GaltaNexDestinations.ComposeWithBodyRoute(initialText), null)
                    },
                )
            },
            actions = {
                Box(
                    modifier = Modifier.size(TopBarIconSize).clip(CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    // Draws a 40% opaque black disc of icon size under the button; the outer box
                    // clips everything to a circle.
                    Box(
                        modifier = Modifier
                            .size(TopBarIconSize)
                            .background(Color.Black.copy(alpha = 0.4f), CircleShape),
                    )
                    // With enforcement off, IconButton is not padded up to Material's minimum
                    // touch target size, so it stays inside the TopBarIconSize circle.
                    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                        // The test tag lets UI tests find the search button.
                        IconButton(
                            modifier = Modifier.testTag("profile_search_button"),
                            onClick = {
                                val username = uiState.user?.username
                                if (username != null && username.length > 0) {
                                    // Search opens only when the username is non-empty. With no
                                    // user loaded or an empty name, a tap does nothing.
                                    navigator.navigate(UserProfileSearchScreen.UserProfileSearchRoute(username), null)
                                }
                            },
                        ) {
                            // The icon has no content description.
                            Icon(imageVector = Icons.Filled.Search, contentDescription = null)
                        }
                    }
                }
            },
            isLoading = isLoading,
            isRefreshing = isRefreshing,
            onRefresh = {
                val page = pagerState.currentPage
                onRefresh(if (page < tabs.size) tabs[page].userProfileTabType else null)
            },
            content = { paddingValues, _ ->
                HorizontalPager(state = pagerState) { page ->
                    val tabType = tabs[page].userProfileTabType
                    // While loading, every page stays empty: no dialogs, no blocked message and no
                    // tab list.
                    if (!isLoading && page < tabs.size) {
                        // Read into a local so the confirm lambda below captures a non-null group.
                        val subscribedGroup = uiState.subscribedGroupToMute
                        // The mute dialog appears while the state carries a group to mute.
                        // Dismissing alone sends no intent.
                        if (subscribedGroup != null) {
                            ProfileDialogs.MuteSubscribedGroupDialog(
                                onDismissMuteSubscribedGroupDialog,
                                {
                                    // Confirming sends a Mute action with the group's id and
                                    // display name taken from the captured state.
                                    onMuteGroupIntent(
                                        GroupModerationAction.Mute(
                                            subscribedGroup.groupId,
                                            subscribedGroup.displayName,
                                        ),
                                    )
                                    // Dismiss runs after the mute intent, so the view model
                                    // receives the mute before it is asked to close the dialog.
                                    onDismissMuteSubscribedGroupDialog()
                                },
                            )
                        }
                        // dialogTarget is remembered inside each page's content, so every page
                        // keeps its own value. Tab callbacks set it to a pair, and the action
                        // dialog's dismiss callback resets it to null.
                        var dialogTarget by remember { mutableStateOf<Pair<String, String>?>(null) }
                        // ActionDialog gets the current target on every recomposition, including
                        // null.
                        ProfileDialogs.ActionDialog({ dialogTarget = null }, dialogTarget)
                        // On other users' profiles, either block flag replaces the tab content on
                        // every page with a message. On the user's own profile the flags are not
                        // consulted.
                        if (!isOwnProfile && relationship != null && (relationship.blockedBy || relationship.blocking)) {
                            // The handle falls back to an empty string when there is no username,
                            // and is recomputed only when the user changes.
                            val handle = remember(uiState.user) {
                                uiState.user?.username?.let { formatHandle(it) } ?: ""
                            }
                            // When both flags are true, blockedBy takes precedence and the
                            // blocked-by message is shown.
                            val message = if (relationship.blockedBy) {
                                stringResource(R.string.profile_blocked_by_message, handle)
                            } else {
                                stringResource(R.string.profile_blocking_message, handle)
                            }
                            // The message sits at the top of the page, full width and centred
                            // horizontally, with the small empty-state padding.
                            EmptyStateMessage(
                                message,
                                AppIcons.Blocked,
                                EmptyStateDefaults.Padding.Small,
                                Modifier.fillMaxWidth(),
                                Arrangement.Top,
                                Alignment.CenterHorizontally,
                            )
                        } else {
                            // Each branch binds load-more and retry to its own tab type, so paging
                            // or retrying affects only the tab that asked.
                            when (tabType) {
                                // Only TRUTHS receives lastRefreshTime and the scroll-position
                                // callback, so it is the only tab that reports its scroll position
                                // to the view model.
                                UserProfileTabType.TRUTHS -> TruthsTab(
                                    uiState.truths,
                                    uiState.relationshipsState,
                                    paddingValues,
                                    preferencesManager,
                                    isOwnProfile,
                                    lastRefreshTime,
                                    { onLoadMore(UserProfileTabType.TRUTHS) },
                                    { onTryAgain(UserProfileTabType.TRUTHS) },
                                    { dialogTarget = it },
                                    onImageClicked,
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
                                    onVideoAdImpression,
                                    onShowAdExpiredBannerError,
                                    onTruthsScrollPositionChanged,
                                )
                                // Replies shares the relationships state and post intents with
                                // TRUTHS, but takes the ad handlers earlier in its argument order.
                                UserProfileTabType.REPLIES -> RepliesTab(
                                    uiState.replies,
                                    uiState.relationshipsState,
                                    paddingValues,
                                    preferencesManager,
                                    isOwnProfile,
                                    { onLoadMore(UserProfileTabType.REPLIES) },
                                    { onTryAgain(UserProfileTabType.REPLIES) },
                                    { dialogTarget = it },
                                    onImageClicked,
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
                                )
                                // The media tab takes no relationships or preferences. It swaps
                                // the shared image handler for its own routing, and adds
                                // alt-description and truth-details navigation.
                                UserProfileTabType.MEDIA -> MediaTab(
                                    uiState.media,
                                    paddingValues,
                                    isOwnProfile,
                                    { onLoadMore(UserProfileTabType.MEDIA) },
                                    { onTryAgain(UserProfileTabType.MEDIA) },
                                    // A video opens the scrolling video feed of the account's media at that truth.
                                    { status, media, index ->
                                        val accountId = uiState.user?.id
                                        // Only the first media item's type decides the route. With
                                        // a known account id and a video first, the scrolling
                                        // video feed opens at that status.
                                        if (accountId != null && media.first().type == TruthMediaType.Video) {
                                            navigator.navigate(ScrollingVideoRoute.profileMediaRoute(accountId, status), null)
                                        } else {
                                            // Images, or any media when the account id is missing,
                                            // open in the shared viewer with no origin.
                                            onImageClicked(status, media, index, null)
                                        }
                                    },
                                    { navigator.navigate(AltDescriptionSheetRoute.AltDescriptionSheetInstance(it), null) },
                                    { accountId, statusId ->
                                        navigator.navigate(TruthDetailsDestination.TruthDetailsRoute(statusId), null)
                                    },
                                )
                                // Likes takes no isOwnProfile flag, and this branch is reached
                                // only when the LIKES tab was added, which happens just on the
                                // user's own profile.
                                UserProfileTabType.LIKES -> LikesTab(
                                    uiState.likes,
                                    uiState.relationshipsState,
                                    paddingValues,
                                    preferencesManager,
                                    { onLoadMore(UserProfileTabType.LIKES) },
                                    { onTryAgain(UserProfileTabType.LIKES) },
                                    { dialogTarget = it },
                                    onImageClicked,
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
                                )
                            }
                        }
                    }
                }
            },
        )
    }
}
