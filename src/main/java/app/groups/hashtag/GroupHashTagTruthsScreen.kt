/*
 * Shows the posts for one group hashtag as a refreshable, paged feed, with a back button and the
 * tag in the top bar. Route reads state and handlers from a Hilt view model and passes them to
 * Screen, so Screen depends only on its parameters. Screen picks the loading, error, empty or list
 * view from the state's loadingState and feedItems. It also shows a mute-group confirm dialog
 * while the state holds a group id, and a generic message dialog that the feed list opens. A pull
 * refresh, an error retry and scrolling near the end each call back into the view model for more
 * data.
 */
package app.groups.hashtag

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torletor.app.features.discover.UiStateOrContent
import app.groups.actions.GroupModerationAction as GroupIntent
import app.R
import app.dialog.TruthDialog as TimelineDialogs
import app.mediaviewer.MediaOpener
import app.support2.LocalIsLoading
import app.ui.components.ErrorRetryView
import app.ui.components.TruthScaffold
import app.ui.empty.EmptyState
import app.ui.empty.EmptyStateStyle as EmptyStateType
import app.ui.window.isLargeScreen
import buttons.BackButton as NavigateBackButton
import locals.LocalNavHandler
import screens.BaseScreen
import com.torletor.core.common.ui.loadingstate.LoadingState
import app.chat.model.AdContext
import com.torletor.core.ui.common.components.basic.BoxWithRefresh
import com.torletor.core.ui.common.components.basic.TopAppBarTitle
import com.torletor.core.ui.common.components.basic.TruthTopAppBar
import com.torletor.core.ui.timeline.intent.TruthIntent

/**
 * GroupHashTagTruthsScreen
 * Screen to display truths for a specific group hashtag.
 */

data object GroupHashTagTruthsScreen : BaseScreen() {

    /**
     * Turns view model members into callbacks and passes them to Screen along with the collected
     * state. All user actions go back to the view model through these callbacks.
     */
    @Composable
    fun Route(
        viewModel: GroupHashTagTruthsViewModel = hiltViewModel()
    ) {
        // Collecting the StateFlow as Compose state means each new GroupHashTagState recomposes
        // Screen with the latest feed, loading state and dialog flags.
        val state by viewModel.uiState.collectAsState()
        val handleReply = viewModel::handleReplyIntent
        val loadNextPage = viewModel::getNextTruthsByGroupHashTag
        val handleLike = viewModel::handleLikeIntent
        val handleBookmark = viewModel::handleBookmarkIntent
        val handleUpvote = viewModel::handleUpvoteIntent
        val handleDownvote = viewModel::handleDownvoteIntent
        val handleVotePoll = viewModel::handleVotePollIntent
        val onMuteConversation = viewModel::handleMuteConversationIntent
        val onNotInterestedInThisItem = viewModel::handleNotInterestedInThisItemIntent
        val onAdClicked = viewModel::handleAdClickedIntent
        val onFollowUser = viewModel::handleFollowUserIntent
        val onVisibleItemsChanged = viewModel::onVisibleItemsChanged
        // The explicit function type pins this reference to the (String) -> Unit shape that
        // Screen's onJoinGroupIntent parameter expects.
        val onJoinGroup: (String) -> Unit = viewModel::handleJoinGroupIntent
        val onLeaveGroup = viewModel::handleLeaveGroupIntent
        val onMuteGroup: (GroupIntent.Mute) -> Unit = viewModel::handleMuteGroupIntent
        val onVideoAdImpression = viewModel::trackAdImpression
        val onShowAdExpiredBannerError = viewModel::showInfoBarMessage
        // The view model's onPostInit acts as the mute dialog's dismiss handler. Screen calls it
        // on a plain dismiss and again right after a confirmed mute.
        val onDismissShowMuteSubscribedGroupDialog = viewModel::onPostInit
        // This loader takes a Boolean. Screen passes true from pull-to-refresh and false from the
        // error view's retry.
        val loadTruths = viewModel::getTruthsByGroupHashTag

        // Pass all state and callbacks to the composable
        Screen(
            uiState = state,
            getTruthsByGroupHashTag = loadTruths,
            getNextTruthsByGroupHashTag = loadNextPage,
            onReplyIntent = handleReply,
            onLikeIntent = handleLike,
            onBookmarkIntent = handleBookmark,
            onUpvoteIntent = handleUpvote,
            onDownvoteIntent = handleDownvote,
            onVotePoll = handleVotePoll,
            onMuteConversationIntent = onMuteConversation,
            onNotInterestedInThisItemIntent = onNotInterestedInThisItem,
            onAdClickedIntent = onAdClicked,
            onFollowUserIntent = onFollowUser,
            onVisibleItemsChanged = onVisibleItemsChanged,
            onJoinGroupIntent = onJoinGroup,
            onLeaveGroupIntent = onLeaveGroup,
            onMuteGroupIntent = onMuteGroup,
            onVideoAdImpression = onVideoAdImpression,
            onShowAdExpiredBannerError = onShowAdExpiredBannerError,
            onDismissShowMuteSubscribedGroupDialog = onDismissShowMuteSubscribedGroupDialog
        )
    }

    /**
     * Stateless: everything it shows comes from uiState, and every action goes out through a
     * callback parameter, so it holds no view model reference.
     */
    @OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
    @Composable
    fun Screen(
        uiState: GroupHashTagState,
        getTruthsByGroupHashTag: (Boolean) -> Unit,
        getNextTruthsByGroupHashTag: () -> Unit,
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
        onJoinGroupIntent: (String) -> Unit,
        onLeaveGroupIntent: (String) -> Unit,
        onMuteGroupIntent: (GroupIntent.Mute) -> Unit,
        onVideoAdImpression: (AdContext, String) -> Unit,
        onShowAdExpiredBannerError: () -> Unit,
        onDismissShowMuteSubscribedGroupDialog: () -> Unit
    ) {
        // The nav handler and context are read here, during composition, because the
        // onShowMediaPlayer lambda below is not composable and cannot read composition locals
        // itself.
        val localContextHolder = LocalNavHandler.current
        val context = LocalContext.current
        // One remembered list state keeps the scroll position across recompositions. Both FeedList
        // and LoadMoreOnScrollEnd use it, so the paging check sees the same scroll position the
        // list shows.
        val listState = rememberLazyListState()

        // The bottom bar and snackbar host are empty slots; messages go through the dialog below
        // instead.
        TruthScaffold(
            // Top app bar showing the hashtag
            topBar = {
                TruthTopAppBar(
                    titleSlot = {
                        TopAppBarTitle("#${uiState.tag}")
                    },
                    navigationIconSlot = { NavigateBackButton() }
                )
            },
            bottomBar = {},
            snackbarHost = {}
        ) { paddingValues ->

            // Confirm dialog for muting a subscribed group; shown while a group is selected.
            val muteGroupId = uiState.showMuteSubscribedGroupDialog
            // Copying the id into a local val lets Kotlin smart-cast it to non-null inside the
            // onConfirm lambda. The dialog stays up for as long as the state keeps a group id, and
            // dismissing clears it through the view model.
            if (muteGroupId != null) {
                // On confirm, the Mute intent carries the selected group id and the display name,
                // which falls back to an empty string when the name is null. The dismiss callback
                // then runs, so the dialog closes after the intent is sent.
                TimelineDialogs.MuteGroupDialog(
                    onDismiss = onDismissShowMuteSubscribedGroupDialog,
                    onConfirm = {
                        onMuteGroupIntent(
                            GroupIntent.Mute(muteGroupId, uiState.groupDisplayName ?: "")
                        )
                        onDismissShowMuteSubscribedGroupDialog()
                    }
                )
            }

            // Snackbar/message state
            var messageState by remember { mutableStateOf<Pair<Int, Int>?>(null) }

            // The message dialog is driven by messageState, which FeedList sets through
            // onShowMessage. Dismissing sets it back to null. The pair of Ints is passed through
            // unchanged.
            TimelineDialogs.Generic(
                dismissDialog = { messageState = null },
                pair = messageState
            )

            // The refresh spinner shows only in the REFRESHING state. Pulling calls the loader
            // with true, unlike the retry path, which passes false.
            BoxWithRefresh(
                refreshing = uiState.loadingState == LoadingState.REFRESHING,
                onRefresh = { getTruthsByGroupHashTag(true) },
                contentPadding = paddingValues
            ) {
                // Descendants can read LocalIsLoading, which is true only in the LOADING state. A
                // REFRESHING or FAILED state provides false.
                CompositionLocalProvider(LocalIsLoading provides (uiState.loadingState == LoadingState.LOADING)) {
                    // The view is chosen from three flags. REFRESHING sets neither isLoading nor
                    // isError, so during a pull refresh the existing list stays in place under the
                    // spinner, while a first load shows the placeholder. For example, a FAILED
                    // state shows ErrorRetryView, and its retry reloads with false. An empty
                    // feedItems list shows the hashtag empty state, pushed down by the scaffold's
                    // top padding.
                    UiStateOrContent(
                        isLoading = uiState.loadingState == LoadingState.LOADING, isError = uiState.loadingState == LoadingState.FAILED,
                        isEmpty = uiState.feedItems.isEmpty(),
                        errorState = {
                            ErrorRetryView(
                                modifier = Modifier.padding(horizontal = 24.dp),
                                onRetry = { getTruthsByGroupHashTag(false) }
                            )
                        },
                        emptyState = {
                            EmptyState(
                                text = stringResource(R.string.group_hashtag_truths_empty),
                                icon = HashtagIcon,
                                style = EmptyStateType.Default,
                                modifier = Modifier.padding(top = paddingValues.calculateTopPadding())
                            )
                        },
                        loadingState = { TeltaViaPlaceholder() }
                    ) {
                        // FeedList gets the same scaffold padding and list state as the rest of
                        // the screen, plus user and group relationships for each item. Group
                        // subscribe actions go to the join handler, banner ad clicks go to the
                        // ad-click handler, and media taps open MediaOpener with the context and
                        // nav handler captured above.
                        FeedList(
                            truths = uiState.feedItems,
                            contentPadding = paddingValues,
                            userRelationships = uiState.userRelationships,
                            groupRelationships = uiState.groupRelationships,
                            lazyListState = listState,
                            onShowMediaPlayer = { status, media, index, adContext ->
                                MediaOpener.openMedia(
                                    context,
                                    localContextHolder,
                                    status,
                                    media,
                                    index,
                                    adContext
                                )
                            },
                            onVideoAdImpression = onVideoAdImpression,
                            onShowAdExpiredBannerError = onShowAdExpiredBannerError,
                            isLargeScreen = isLargeScreen(),
                            onShowMessage = { message -> messageState = message },
                            feedType = FeedType.GroupHashTag.value,
                            onReplyIntent = onReplyIntent,
                            onLikeIntent = onLikeIntent,
                            onBookmarkIntent = onBookmarkIntent,
                            onUpvoteIntent = onUpvoteIntent,
                            onDownvoteIntent = onDownvoteIntent,
                            onVotePoll = onVotePoll,
                            onMuteConversationIntent = onMuteConversationIntent,
                            onNotInterestedInThisItemIntent = onNotInterestedInThisItemIntent,
                            onBannerAdIntent = onAdClickedIntent,
                            onFollowUserIntent = onFollowUserIntent,
                            onVisibleItemsChanged = onVisibleItemsChanged,
                            onSubscribeGroupIntent = onJoinGroupIntent,
                            onLeaveGroup = onLeaveGroupIntent
                        )

                        // Loads the next page when the list nears its end
                        LoadMoreOnScrollEnd(listState, 3, getNextTruthsByGroupHashTag)
                    }
                }
            }
        }
    }
}
