/*
 * Shows a post's edit history as a refreshable, paged timeline. Route collects the view model's
 * state and binds each of its handlers into a callback, then hands them all to Screen, which draws
 * the state and sends user actions back through those callbacks. Screen keeps only local UI state:
 * the scroll position, a pending group to mute and a pending message for a dialog. The loading
 * state chooses between pull-to-refresh, an error view with retry, an empty message and the list,
 * and scrolling the list asks the view model for the next page.
 */
package app.edithistory

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import com.torletor.core.ui.timeline.presentation.TimelineType
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import com.torletor.app.features.discover.StateContent
import app.groups.actions.GroupModerationAction as GroupIntent
import app.dialog.TruthDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import com.torletor.core.common.ui.loadingstate.LoadingState
import app.chat.model.AdContext
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.ui.common.components.basic.BoxWithRefresh
import com.torletor.core.ui.timeline.intent.TruthIntent
import dialogs.TruthDialogs as Dialogs
import app.ui.components.ErrorRetryView as ErrorView
import locals.LocalNavigator
import paging.OnBottomReached as LoadMoreHandler
import app.support2.LocalIsLoading
import app.ui.scaffold.TorleTorScaffold as AppScaffold
import screens.BaseScreen
import app.ui.locals.LocalCurrentUser
import androidx.compose.material.Text
import androidx.compose.foundation.isSystemInDarkTheme
import timeline.TimelineList

/**
 * Extends BaseScreen and holds no state of its own, so everything that changes lives either in the
 * view model or in Compose state inside Screen.
 */
internal object EditHistoryScreen : BaseScreen() {

    /**
     * Route is the only part that touches the view model, which leaves Screen drivable with plain
     * state and lambdas.
     */
    @Composable
    fun Route(editHistoryViewModel: EditHistoryViewModel = hiltViewModel()) {
        // Collecting with lifecycle awareness stops updates while the host is below the started
        // state and resumes them with the latest value when it returns.
        val uiState by editHistoryViewModel.uiState.collectAsStateWithLifecycle()

        // Each method reference is remembered and keyed on the view model, so recompositions hand
        // Screen the same lambda instances; a fresh reference on every pass could force the list
        // to recompose more than needed.
        val handleMuteGroup = remember(editHistoryViewModel) { editHistoryViewModel::onIntent }
        val handleReload = remember(editHistoryViewModel) { editHistoryViewModel::getStatusAndHistory }
        val handleOnLoadMore = remember(editHistoryViewModel) { editHistoryViewModel::getNextHistory }
        val handleVideoAdImpression = remember(editHistoryViewModel) { editHistoryViewModel::trackAdImpression }
        val handleShowAdExpiredBannerError = remember(editHistoryViewModel) { editHistoryViewModel::showInfoBarMessage }
        val handleReplyIntent = remember(editHistoryViewModel) { editHistoryViewModel::handleReplyIntent }
        val handleLikeIntent = remember(editHistoryViewModel) { editHistoryViewModel::handleLikeIntent }
        val handleBookmarkIntent = remember(editHistoryViewModel) { editHistoryViewModel::handleBookmarkIntent }
        val handleUpvoteIntent = remember(editHistoryViewModel) { editHistoryViewModel::handleUpvoteIntent }
        val handleDownvoteIntent = remember(editHistoryViewModel) { editHistoryViewModel::handleDownvoteIntent }
        val handleVotePoll = remember(editHistoryViewModel) { editHistoryViewModel::handleVotePollIntent }
        val handleMuteConversationIntent = remember(editHistoryViewModel) { editHistoryViewModel::handleMuteConversationIntent }
        val handleNotInterestedInThisItemIntent = remember(editHistoryViewModel) { editHistoryViewModel::handleNotInterestedInThisItemIntent }
        val handleAdClickedIntent = remember(editHistoryViewModel) { editHistoryViewModel::handleAdClickedIntent }
        val handleFollowUserIntent = remember(editHistoryViewModel) { editHistoryViewModel::handleFollowUserIntent }
        val handleVisibleItemsChanged = remember(editHistoryViewModel) { editHistoryViewModel::onVisibleItemsChanged }

        // Arguments are positional and must follow Screen's parameter order, which differs from
        // the declaration order above: impression and expired-banner handlers come before reload
        // and load-more.
        Screen(
            uiState,
            handleMuteGroup,
            handleVideoAdImpression,
            handleShowAdExpiredBannerError,
            handleReload,
            handleOnLoadMore,
            handleReplyIntent,
            handleLikeIntent,
            handleBookmarkIntent,
            handleUpvoteIntent,
            handleDownvoteIntent,
            handleVotePoll,
            handleMuteConversationIntent,
            handleNotInterestedInThisItemIntent,
            handleAdClickedIntent,
            handleFollowUserIntent,
            handleVisibleItemsChanged,
        )
    }

    /**
     * Opted into the experimental Material API because the content uses Material components that
     * require it.
     */
    @OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
    @Composable
    fun Screen(
        uiState: EditHistoryUiState,
        onMuteGroup: (GroupIntent.Mute) -> Unit,
        onVideoAdImpression: (AdContext, String) -> Unit,
        onShowAdExpiredBannerError: () -> Unit,
        onReload: (Boolean) -> Unit,
        onLoadMore: () -> Unit,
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
    ) {
        val navigator = LocalNavigator.current
        val context = LocalContext.current
        // Created outside the scaffold content, so the scroll position survives recompositions of
        // that content and is shared by the list and the load-more handler below.
        val listState = rememberLazyListState()
        // Holds the group waiting for mute confirmation; null means no dialog is shown.
        val muteGroupDialogState = remember { mutableStateOf<TruthGroup?>(null) }
        AppScaffold(
            topBar = { EditHistoryTopBar() },
            bottomBar = { EditHistoryBottomBar() },
        ) { paddingValues ->
            val selectedGroup = muteGroupDialogState.value
            // The group is read into a local first so both dialog callbacks use the same non-null
            // value, even if the state changes before the user answers.
            if (selectedGroup != null) {
                TruthDialog.MuteGroupDialog(
                    { muteGroupDialogState.value = null },
                    {
                        // The state is cleared before the intent is sent, so the dialog closes
                        // whatever the view model then does with the request.
                        muteGroupDialogState.value = null
                        // Only the group's id and display name go to the view model; the rest of
                        // the group object is dropped here.
                        onMuteGroup(GroupIntent.Mute(selectedGroup.id, selectedGroup.displayName))
                    },
                )
            }
            // A title and body pair set by the timeline's message callback; MessageDialog receives
            // the current value and clears it on dismiss.
            val messageState = remember { mutableStateOf<Pair<String, String>?>(null) }
            Dialogs.MessageDialog(
                { messageState.value = null },
                messageState.value,
            )
            // Each flag compares against one LoadingState, so at most one of refreshing, loading
            // and failed is true at a time.
            val refreshing = uiState.loadingState == LoadingState.REFRESHING
            val loading = uiState.loadingState == LoadingState.LOADING
            val failed = uiState.loadingState == LoadingState.FAILED
            // Emptiness is judged by the items alone, so a list that loaded successfully but has
            // no entries counts as empty.
            val empty = uiState.feedItems.isEmpty()
            // A pull gesture calls onReload(true), while the error view's retry calls
            // onReload(false), which lets the view model tell the two kinds of reload apart.
            BoxWithRefresh(
                refreshing,
                { onReload(true) },
                contentPadding = paddingValues,
            ) {
                // Descendants can read LocalIsLoading to reflect the initial load without
                // receiving it as a parameter.
                CompositionLocalProvider(LocalIsLoading provides loading) {
                    // The combined failed-or-empty flag and the constant false are passed first;
                    // the error, progress, empty and list content are chosen from them.
                    StateContent(
                        failed || empty,
                        false,
                        {
                            // The scaffold padding is applied here again, so the error view clears
                            // the bars just like the list does.
                            ErrorView(
                                Modifier.padding(paddingValues).padding(horizontal = 24.dp),
                                onRetry = { onReload(false) },
                            )
                        },
                        { androidx.compose.material.CircularProgressIndicator() },
                        emptyContent = {
                            Text(
                                stringResource(R.string.edit_history_empty),
                                Modifier.fillMaxWidth(1.0f)
                                    .padding(paddingValues)
                                    .padding(horizontal = 24.dp),
                            )
                        },
                    ) {
                        // Receives the same paddingValues, so the first and last rows can scroll
                        // clear of the top and bottom bars.
                        TimelineList(
                            uiState.feedItems,
                            paddingValues,
                            uiState.userRelationships,
                            uiState.groupRelationships,
                            listState,
                            null,
                            { _, _, _, _ ->
                                // the media viewer (MediaViewer) is not in this build; the rows show no media
                            },
                            onVideoAdImpression,
                            onShowAdExpiredBannerError,
                            isSystemInDarkTheme(),
                            { message -> messageState.value = message },
                            itemSpacing = 10.dp,
                            verticalArrangement = Arrangement.Top,
                            currentUserId = LocalCurrentUser.current?.id,
                            timelineType = TimelineType.EDIT_HISTORY,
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
                            onVisibleItemsChanged = onVisibleItemsChanged,
                            onHashtagClick = {},
                            onMentionClick = {},
                        )
                        // Watches the same listState as TimelineList and calls onLoadMore to page
                        // in more history as the user scrolls.
                        LoadMoreHandler(listState, 3, onLoadMore)
                    }
                }
            }
        }
    }
}
