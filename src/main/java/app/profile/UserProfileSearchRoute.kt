/*
 * Draws the search screen for one account's truths, driven entirely by the state that
 * UserProfileSearchViewModel exposes as uiState. On its first composition it tells the view model
 * that searching is on. Each keystroke goes to onSearchValueUpdate, and the field shows whatever
 * searchValue the state holds. The loading state decides whether the progress bar shows and what
 * renderContent draws. Refresh and "try again" both call onRefresh with the current text, while
 * the post actions go straight to the view model's handlers. The dialog, image, ad-impression and
 * group callbacks are left empty, so those taps do nothing on this screen.
 */
package app.profile

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import com.torletor.core.common.ui.loadingstate.LoadingState
import app.profile.search.renderContent
import locals.LocalNavHandler

/**
 * Search within one account's truths (the route's acct): a search field, then the account's truths
 * that match, newest first, through the first commit's results (renderContent: the next page near
 * the end, pull to refresh); a truth opens its detail, and its actions go through the timeline's handlers.
 */
@Composable
fun Route(viewModel: UserProfileSearchViewModel = hiltViewModel()) {
    // Used only by the back arrow, which pops this screen with navigateUp.
    val navHandler = LocalNavHandler.current
    // Collection pauses while the lifecycle is below STARTED, and each new state recomposes the
    // screen.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Keyed on Unit, so this runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.updateSearchState(isSearching = true, isLoading = false) }
    Column(Modifier.fillMaxSize().testTag("profile_search")) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon's content description is the profile_back string.
            IconButton(onClick = { navHandler.navigateUp() }) { Icon(Icons.Filled.ArrowBack, stringResource(R.string.profile_back)) }
            // The field is fully controlled: it shows only uiState.searchValue, so typed text
            // appears after the view model has stored it. The placeholder puts "@" before the
            // account, so a userAccount of "user1" reads "@user1" inside the hint. weight(1f) lets
            // the field fill the rest of the row after the back button.
            OutlinedTextField(
                value = uiState.searchValue,
                onValueChange = viewModel::onSearchValueUpdate,
                placeholder = { Text(stringResource(R.string.profile_search_hint, "@" + uiState.userAccount)) },
                leadingIcon = { Icon(Icons.Filled.Search, null) },
                singleLine = true,
                modifier = Modifier.weight(1f).padding(end = 8.dp).testTag("profile_search_field"),
            )
        }
        // The bar shows for both a first load and a refresh, while renderContent gets the two
        // states separately. Its empty state is shown only for a non-blank query that succeeded
        // with no items, so a blank field never shows it.
        if (uiState.loadingState == LoadingState.LOADING || uiState.loadingState == LoadingState.REFRESHING) {
            LinearProgressIndicator(Modifier.fillMaxWidth())
        }
        // The matches, as the first commit's search results draw them (renderContent).
        renderContent(
            isLoading = uiState.loadingState == LoadingState.LOADING,
            isRefreshing = uiState.loadingState == LoadingState.REFRESHING,
            isEmpty = uiState.searchValue.isNotBlank() && uiState.loadingState == LoadingState.SUCCEEDED && uiState.feedItems.isEmpty(),
            hasError = uiState.loadingState == LoadingState.FAILED,
            adScopeKey = uiState.adScopeKey,
            relationshipsUiState = uiState.relationships,
            truths = uiState.feedItems,
            paddingValues = PaddingValues(0.dp),
            onLoadMore = viewModel::onLoadMore,
            onTryAgain = { viewModel.onRefresh(uiState.searchValue) },
            onShowDialog = {},
            onImageClicked = { _, _, _, _ -> },
            onVideoAdImpression = { _, _ -> },
            onShowAdExpiredBannerError = {},
            onRefresh = { viewModel.onRefresh(uiState.searchValue) },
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
            onJoinGroupIntent = {},
            onLeaveGroupIntent = {},
        )
    }
}
