package app.profile

import androidx.compose.foundation.layout.Box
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
import app.feed.items.TruthStatusState
import app.navigation.routes.TruthDetailsDestination
import app.timeline.feeds.FeedTimelineList
import locals.LocalNavHandler

/**
 * Search within one account's truths (the route's acct): a search field, then the account's truths
 * that match, newest first (the first page of results); a truth opens its detail, and likes and
 * replies go through the timeline's handlers.
 */
@Composable
fun Route(viewModel: UserProfileSearchViewModel = hiltViewModel()) {
    val navHandler = LocalNavHandler.current
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    LaunchedEffect(Unit) { viewModel.updateSearchState(isSearching = true, isLoading = false) }
    Column(Modifier.fillMaxSize().testTag("profile_search")) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { navHandler.navigateUp() }) { Icon(Icons.Filled.ArrowBack, stringResource(R.string.profile_back)) }
            OutlinedTextField(
                value = uiState.searchValue,
                onValueChange = viewModel::onSearchValueUpdate,
                placeholder = { Text(stringResource(R.string.profile_search_hint, "@" + uiState.userAccount)) },
                leadingIcon = { Icon(Icons.Filled.Search, null) },
                singleLine = true,
                modifier = Modifier.weight(1f).padding(end = 8.dp).testTag("profile_search_field"),
            )
        }
        if (uiState.loadingState == LoadingState.LOADING || uiState.loadingState == LoadingState.REFRESHING) {
            LinearProgressIndicator(Modifier.fillMaxWidth())
        }
        val truths = uiState.feedItems.filterIsInstance<TruthStatusState>()
        if (uiState.searchValue.isNotBlank() && uiState.loadingState == LoadingState.SUCCEEDED && truths.isEmpty()) {
            Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.TopCenter) {
                Text(stringResource(R.string.profile_search_no_results), style = MaterialTheme.typography.body1)
            }
        } else {
            FeedTimelineList(
                items = truths,
                paddingValues = androidx.compose.foundation.layout.PaddingValues(0.dp),
                onTruthClicked = { navHandler.navigate(TruthDetailsDestination.TruthDetailsRoute(it.status.id)) },
                onLikeIntent = viewModel::handleLikeIntent,
                onReplyIntent = viewModel::handleReplyIntent,
                onUpvoteIntent = viewModel::handleUpvoteIntent,
                onDownvoteIntent = viewModel::handleDownvoteIntent,
            )
        }
    }
}
