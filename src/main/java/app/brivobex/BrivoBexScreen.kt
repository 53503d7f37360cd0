/*
 * Shows a feed screen whose data and actions come from a Hilt-provided BrivoBexViewModel. Route
 * collects the view model's UI state and passes it, with one callback per user action, into
 * Screen. Screen picks the refresh, loading, error, empty or feed view from the state's loading
 * state and feed items. It keeps two pieces of local dialog state, a group awaiting a mute
 * confirmation and a message pair for a generic dialog. Taps on media go straight to MediaOpener;
 * every other feed action is handed back to the view model.
 */
package app.brivobex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.LocalIsRefreshing
import app.lazy.StandardGenericError
import app.dialog.TruthDialog
import app.feed.hashTagFeed
import app.mediaviewer.MediaOpener
import locals.LocalNavHandler as LocalAppNavigator
import app.navigation.routes.BrivoBexDestination
import screens.BaseScreen as ComposeScreen
import app.ui.window.isLargeScreen
import app.ui.layout.plus
import app.ui.scaffold.TorleTorScaffold
import com.torletor.app.features.discover.UiStateOrContent
import app.groups.actions.GroupModerationAction as GroupIntent
import com.torletor.core.common.ui.loadingstate.LoadingState
import app.chat.model.AdContext
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.ui.common.components.basic.BoxWithRefresh
import com.torletor.core.ui.timeline.intent.TruthIntent

/**
 * Screen entry points are kept on a single object, so any state comes from the view model or from
 * Compose.
 */
object BrivoBexScreen : ComposeScreen() {

    /**
     * Binds the view model to Screen; Screen itself reads no view model and gets everything
     * through parameters.
     */
    @Composable
    fun Route() {
        // hiltViewModel scopes the instance to the current ViewModelStoreOwner, such as the
        // navigation back stack entry, so it survives recomposition and configuration changes.
        val viewModel = hiltViewModel<BrivoBexViewModel>()
        // Reading value inside composition subscribes Route, so each new state emitted by uiState
        // recomposes it and passes the new state to Screen.
        val uiState = viewModel.uiState.collectAsState().value

        // Pull-to-refresh calls getBrivoBex with true, while the error view's retry calls it with
        // no argument.
        Screen(
            uiState = uiState,
            adsImpressionScope = viewModel.screenName,
            onRefresh = { viewModel.getBrivoBex(true) },
            onTryAgain = viewModel::getBrivoBex,
            onMuteGroupIntent = viewModel::handleMuteGroupIntent,
            onSendAdImpression = viewModel::trackAdImpression,
            onShowAdExpiredBanner = viewModel::showInfoBarMessage,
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
        )
    }

    /**
     * Has no view model of its own: it renders uiState and reports every user action through the
     * matching callback.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun Screen(
        uiState: BrivoBexUiState,
        adsImpressionScope: String,
        onRefresh: () -> Unit,
        onTryAgain: () -> Unit,
        onMuteGroupIntent: (GroupIntent.Mute) -> Unit,
        onSendAdImpression: (AdContext, String) -> Unit,
        onShowAdExpiredBanner: () -> Unit,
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
        // Holds the group whose mute dialog is showing; null means no dialog.
        var selectedGroup by remember { mutableStateOf<TruthGroup?>(null) }
        // The context and navigator are read here, in composition, because the media-open callback
        // runs later outside composition and cannot read composition locals itself.
        val context = LocalContext.current
        val navigator = LocalAppNavigator.current

        // The same REFRESHING check drives the scaffold, the pull-to-refresh box and
        // LocalIsRefreshing, so all three agree on whether a refresh is running.
        TorleTorScaffold(
            topBar = { BrivoBexTopBar() },
            snackbarHost = { BrivoBexSnackbarHost() },
            isRefreshing = uiState.loadingState == LoadingState.REFRESHING,
        ) { paddingValues ->
            BoxWithRefresh(
                refreshing = uiState.loadingState == LoadingState.REFRESHING,
                onRefresh = onRefresh,
                contentPadding = paddingValues,
            ) {
                // Copying the delegated state into a local val lets Kotlin smart-cast it to
                // non-null; a by-delegated var cannot be smart-cast.
                val group = selectedGroup
                if (group != null) {
                    // Confirm clears the selection before sending the mute intent, so the dialog
                    // closes and the intent is sent using the group captured on this pass.
                    TruthDialog.MuteGroupDialog(
                        onDismiss = { selectedGroup = null },
                        onConfirm = {
                            selectedGroup = null
                            onMuteGroupIntent(
                                GroupIntent.Mute(
                                    groupId = group.groupId,
                                    groupDisplayName = group.displayName
                                )
                            )
                        }
                    )
                }

                // Set by the feed's message callback and cleared when the dialog is dismissed; the
                // Int pair is passed to TruthDialog.Generic unchanged.
                var pendingMessage by remember { mutableStateOf<Pair<Int, Int>?>(null) }
                TruthDialog.Generic(
                    dismissDialog = { pendingMessage = null },
                    pair = pendingMessage
                )

                // Descendants such as feed items can read LocalIsRefreshing without getting the
                // flag as a parameter.
                CompositionLocalProvider(LocalIsRefreshing provides (uiState.loadingState == LoadingState.REFRESHING)) {
                    // LOADING and FAILED come from the loading state, but emptiness is judged only
                    // by whether feedItems is empty.
                    UiStateOrContent(
                        isLoading = uiState.loadingState == LoadingState.LOADING,
                        isError = uiState.loadingState == LoadingState.FAILED,
                        isEmpty = uiState.feedItems.isEmpty(),
                        errorState = {
                            StandardGenericError(
                                Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                                onRetry = onTryAgain
                            )
                        },
                        loadingState = { BrivoBexLoading() },
                        emptyState = { BrivoBexEmpty() },
                    ) {
                        // Remembered inside the content lambda, so the scroll position lasts only
                        // while this content stays in composition.
                        val listState = rememberLazyListState()
                        // The scaffold padding is combined with an extra 8.dp at the top, and the
                        // items are spaced 16.dp apart. The positional arguments must stay in the
                        // order hashTagFeed declares them.
                        uiState.feedItems.hashTagFeed(
                            paddingValues.plus(PaddingValues(top = 8.dp)),
                            uiState.userRelationships,
                            uiState.groupRelationships,
                            listState,
                            adsImpressionScope,
                            { status, media, index, adContext ->
                                MediaOpener.openMedia(context, navigator, status, media, index, adContext)
                            },
                            onSendAdImpression,
                            onShowAdExpiredBanner,
                            isLargeScreen(),
                            { message -> pendingMessage = message },
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                            currentRoute = BrivoBexDestination.route,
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
                            onHashtagClicked = {},
                            onMentionClicked = {},
                        )
                    }
                }
            }
        }
    }

}
