/*
 * Renders the search screen inside a group's profile and connects it to
 * GroupProfileSearchViewModel. Route collects the view model's UI state and hands Screen one
 * callback per user action, each bound to a view-model method. Screen keeps two pieces of local
 * state, the typed text and a group awaiting a mute choice, and sends every change out through
 * those callbacks. Typing updates the local text, then reports the searching flag and the new
 * query to the view model. The view model's next state then decides whether the results area shows
 * a spinner, an error, an empty message or the feed.
 */
package app.groups.profile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import app.dialog.TruthDialog
import app.feed.hashTagFeed
import app.groups.hashtag.LoadMoreOnScrollEnd
import app.ui.components.ErrorRetryView
import app.ui.window.isLargeScreen
import infobar.InfoBarHost
import app.navigation.routes.GroupsGraph
import app.chat.model.Identified
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.testTag
import app.mediaviewer.MediaOpener
import locals.LocalNavHandler as LocalNavigator
import app.preferences.PreferencesManager
import app.theme2.AppColors
import app.theme2.lightDarkColor
import app.theme2.mediumTextStyle as searchInput
import app.ui.basic.TruthSearchTopAppBar
import app.ui.scaffold.TorleTorScaffold
import screens.BaseScreen
import buttons.BackButton
import app.groups.actions.GroupModerationAction as GroupIntent
import com.torletor.core.common.ui.loadingstate.LoadingState
import app.chat.model.AdContext
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.ui.timeline.intent.TruthIntent

/**
 * Holds the route entry point and the stateless screen; shared screen behaviour comes from
 * BaseScreen.
 */
internal object GroupProfileSearchScreen : BaseScreen() {

    @Composable
    fun Route(viewModel: GroupProfileSearchViewModel = hiltViewModel()) {
        val context = LocalContext.current
        val navigator = LocalNavigator.current
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        Screen(
            uiState = uiState,
            truths = uiState.truths,
            preferencesManager = viewModel.preferencesManager,
            onMuteGroupClicked = viewModel::handleMuteGroupIntent,
            onSearchValueUpdate = viewModel::onSearchValueUpdate,
            onImageClicked = { status, media, index, adContext ->
                MediaOpener.openMedia(context, navigator, status, media, index, adContext)
            },
            onVideoAdImpression = viewModel::trackAdImpression,
            onShowAdExpiredBannerError = viewModel::showInfoBarMessage,
            setIsSearching = viewModel::setSearching,
            onRefresh = viewModel::refresh,
            onLoadMore = viewModel::loadMore,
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
            onJoinGroupIntent = viewModel::joinGroup,
            onLeaveGroupIntent = viewModel::leaveGroup,
        )
    }

    @Composable
    fun Screen(
        uiState: GroupProfileSearchUiState,
        truths: List<Identified>,
        preferencesManager: PreferencesManager,
        onMuteGroupClicked: (GroupIntent.Mute, Boolean) -> Unit,
        onSearchValueUpdate: (String) -> Unit,
        onImageClicked: (String, List<MediaAttachment>, Int, AdContext?) -> Unit,
        onVideoAdImpression: (AdContext, String) -> Unit,
        onShowAdExpiredBannerError: () -> Unit,
        setIsSearching: (Boolean, Boolean) -> Unit,
        onRefresh: (String) -> Unit,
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
        onJoinGroupIntent: (String) -> Unit,
        onLeaveGroupIntent: (String) -> Unit,
    ) {
        val navigator = LocalNavigator.current
        val focusManager = LocalFocusManager.current
        // Focus is cleared first so the field stops reporting focus and the keyboard closes. The
        // searching flags are then reset to (false, false) before the route is popped, so the view
        // model does not stay in searching mode after leaving.
        val onBack = {
            focusManager.clearFocus()
            setIsSearching(false, false)
            navigator.navigateUp()
        }
        // When non-null, this group drives the mute dialog below; both dialog buttons set it back
        // to null, which removes the dialog.
        val selectedGroup = remember { mutableStateOf<TruthGroup?>(null) }
        val keyboardController = LocalSoftwareKeyboardController.current
        // Seeded once from uiState.searchQuery at first composition; remember has no key, so later
        // changes to the query in uiState do not overwrite what the user is typing.
        val searchValue = remember { mutableStateOf(uiState.searchQuery) }

        // The first lambda dismisses the dialog; the second dismisses it and sends a Mute intent
        // for this group.
        selectedGroup.value?.let { group ->
            TruthDialog.MuteGroupDialog(
                { clearSelectedGroup(selectedGroup) },
                { onMuteGroupClick(onMuteGroupClicked, group, selectedGroup) },
            )
        }

        TorleTorScaffold(
            topBar = {
                Column {
                    // Gives the search field's text the search input style, with its colour picked
                    // for light or dark theme.
                    CompositionLocalProvider(
                        LocalTextStyle provides MaterialTheme.typography.searchInput.copy(
                            color = lightDarkColor(AppColors.textLight, AppColors.textDark),
                        ),
                    ) {
                        // Search is enabled only when the field is empty or no search has run yet;
                        // for example, text "cat" with hasSearched true disables it. The query
                        // already reaches the view model on each keystroke, so onSearch only hides
                        // the keyboard.
                        TruthSearchTopAppBar(
                            value = searchValue.value,
                            onValueChange = {
                                onSearchTextChanged(searchValue, setIsSearching, onSearchValueUpdate, uiState, it)
                            },
                            autoFocus = false,
                            modifier = Modifier.onFocusChanged {
                                // Only gaining focus has an effect; see onFocusChanged below.
                                onFocusChanged(setIsSearching, keyboardController, it)
                            },
                            placeholder = { ResultsCountText(uiState) },
                            actions = {
                                Box(modifier = Modifier.size(32.dp)) {
                                    // The 32dp box fixes the size of the back action; tapping it
                                    // runs the same onBack as above.
                                    BackButton(onBackClick = { onBack() })
                                }
                            },
                            onClear = { clearSearchText(searchValue, onSearchValueUpdate) },
                            searchEnabled = searchValue.value.isEmpty() || !uiState.hasSearched,
                            onSearch = { _, _ -> keyboardController?.hide() },
                        )
                    }
                }
            },
            bottomBar = {},
            snackbarHost = { InfoBarHost() },
        ) { paddingValues: PaddingValues ->
            val isLoading = uiState.loadingState == LoadingState.LOADING ||
                uiState.loadingState == LoadingState.REFRESHING
            // isLoading (the line above) covers both the first load and a refresh, so either can
            // show the spinner below.
            val isError = uiState.loadingState == LoadingState.FAILED
            // The found truths through the timeline's truth list, paged as it nears its end.
            val listState = rememberLazyListState()
            // The test tag lets UI tests find the results container.
            Box(Modifier.padding(paddingValues).fillMaxSize().testTag("group_profile_search_results")) {
                // Branch order matters. The spinner shows only when nothing is loaded yet, so a
                // refresh over 10 results keeps the list visible. Failure is checked before the
                // results, so FAILED with 10 results still shows the error view. The no-results
                // text needs hasSearched, so an untouched screen with no results falls through to
                // an empty feed.
                when {
                    isLoading && truths.isEmpty() -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                    // Retry uses the query stored in uiState, not the local text field value.
                    isError -> ErrorRetryView(Modifier.align(Alignment.Center), onRetry = { onRefresh(uiState.searchQuery) })
                    uiState.hasSearched && truths.isEmpty() ->
                        Text(stringResource(R.string.group_profile_search_no_results), Modifier.align(Alignment.Center).padding(24.dp))
                    else -> {
                        // Empty PaddingValues are passed because the enclosing Box already applies
                        // the scaffold padding. Hashtag and mention clicks are no-ops on this
                        // screen.
                        truths.hashTagFeed(
                            PaddingValues(), uiState.relationships.userRelationships, uiState.relationships.groupRelationships,
                            listState, uiState.adScopeKey, onImageClicked, onVideoAdImpression, onShowAdExpiredBannerError,
                            isLargeScreen(), {}, currentRoute = GroupsGraph.GroupProfile.GroupProfileSearch.route(),
                            onReplyIntent = onReplyIntent, onLikeIntent = onLikeIntent, onBookmarkIntent = onBookmarkIntent,
                            onUpvoteIntent = onUpvoteIntent, onDownvoteIntent = onDownvoteIntent, onVotePoll = onVotePoll,
                            onMuteConversationIntent = onMuteConversationIntent,
                            onNotInterestedInThisItemIntent = onNotInterestedInThisItemIntent, onAdClickedIntent = onAdClickedIntent,
                            onFollowUserIntent = onFollowUserIntent, onVisibleItemsChanged = onVisibleItemsChanged,
                            onHashtagClicked = {}, onMentionClicked = {},
                        )
                        // Sits in the feed branch, so loadMore can only fire while results are
                        // shown. It watches the same listState that the feed uses.
                        LoadMoreOnScrollEnd(listState, 3) { onLoadMore() }
                    }
                }
            }
        }
    }
}

/**
 * Setting the value to null closes the mute dialog.
 */
private fun clearSelectedGroup(selectedGroup: MutableState<TruthGroup?>) {
    selectedGroup.value = null
}

private fun onMuteGroupClick(
    onMuteGroupClicked: (GroupIntent.Mute, Boolean) -> Unit,
    group: TruthGroup,
    selectedGroup: MutableState<TruthGroup?>,
) {
    // The dialog is dismissed before the intent is sent, so it closes whatever the callback does
    // next.
    clearSelectedGroup(selectedGroup)
    // Builds the Mute intent from the group's id and display name and passes true with it.
    onMuteGroupClicked(GroupIntent.Mute(group.groupId, group.displayName), true)
}

/**
 * Order: the local value is set first so the field shows the keystroke at once. Then the searching
 * flag is set from whether the text is non-empty, with the current hasSearched passed along
 * unchanged. Last, the view model gets the new query. Example: deleting the last character calls
 * setIsSearching(false, hasSearched), then onSearchValueUpdate("").
 */
private fun onSearchTextChanged(
    searchValue: MutableState<String>,
    onSearchChanged: (Boolean, Boolean) -> Unit,
    onSearchValueUpdate: (String) -> Unit,
    uiState: GroupProfileSearchUiState,
    it: String,
) {
    searchValue.value = it
    onSearchChanged(it.length > 0, uiState.hasSearched)
    onSearchValueUpdate(it)
}

/**
 * Losing focus does nothing here. The searching flags are turned off elsewhere, by onBack or by
 * the text becoming empty.
 */
private fun onFocusChanged(
    setSearching: (Boolean, Boolean) -> Unit,
    keyboardController: SoftwareKeyboardController?,
    it: FocusState,
) {
    if (it.isFocused) {
        setSearching(true, false)
        keyboardController?.show()
    }
}

/**
 * Resets both the local field and the view model's query to empty. It does not touch the searching
 * flags.
 */
private fun clearSearchText(searchValue: MutableState<String>, onSearchValueUpdate: (String) -> Unit) {
    searchValue.value = ""
    onSearchValueUpdate("")
}

/**
 * Placeholder text formatted with the group's name. It uses the same style as the input, keeps to
 * one line and ends with an ellipsis when too long.
 */
@Composable
private fun ResultsCountText(uiState: GroupProfileSearchUiState) {
    Text(
        text = stringResource(R.string.group_profile_search_placeholder, uiState.groupName),
        color = AppColors.textSecondary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.searchInput,
    )
}
