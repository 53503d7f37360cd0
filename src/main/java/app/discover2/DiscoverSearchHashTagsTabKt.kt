/*
 * Shows the hashtag tab of discover search. hashtagsTab wraps it in pull-to-refresh and uses the
 * UI state to pick a loading, error or empty placeholder; otherwise it composes
 * hashtagsTabContent. That part lists the hashtags and scrolls to the top when the state asks,
 * reporting back through onScrolledToTop. It also passes onLoadMore and the list state to a
 * bottom-reached handler. Reloads, paging and clicks all leave through callbacks.
 */
package app.discover2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import paging.OnBottomReached as LoadMoreHandler
import modifiers.scrollbar
import app.discover.DiscoverSearchHashTagsTabUiState as HashTagsTabUiState
import app.hashtag.HashtagRow
import app.lazy.StandardGenericError
import com.torletor.app.features.discover.LocalMockLoading as LocalIsLoading
import app.ui.basic.EmptyStateLayout
import app.ui.basic.TitleText
import com.torletor.app.features.discover.UiStateOrContent
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.ui.common.components.basic.BoxWithRefresh
import com.torletor.core.ui.common.components.basic.DividerThickness as Divider

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
public fun hashtagsTab(
    uiState: HashTagsTabUiState,
    listState: LazyListState,
    paddingValues: PaddingValues,
    onReload: (Boolean) -> Unit,
    onLoadMore: () -> Unit,
    onScrolledToTop: () -> Unit,
    onHashtagClick: (String) -> Unit
): Unit {
  // The three flags come from one loadingState value, so at most one of them is true at a time.
  // Emptiness is judged separately, from the hashtag list itself.
  val isRefreshing = uiState.loadingState == LoadingState.REFRESHING
  val isLoading = uiState.loadingState == LoadingState.LOADING
  val isError = uiState.loadingState == LoadingState.FAILED
  val isEmpty = uiState.hashtags.isEmpty()
  // Retry and pull-to-refresh both call onReload with true. Keying remember on onReload keeps each
  // lambda stable until the callback itself changes.
  val onRetry = remember(onReload) { { onReload(true) } }
  val onRefresh = remember(onReload) { { onReload(true) } }
  BoxWithRefresh(
      refreshing = isRefreshing,
      onRefresh = onRefresh,
      contentPadding = paddingValues,
  ) {
    // Tells the nested placeholders whether the first page is still loading.
    CompositionLocalProvider(LocalIsLoading provides isLoading) {
      UiStateOrContent(
          isError = isError,
          isEmpty = isEmpty,
          loadingState = {
            TitleText(
                stringResource(R.string.discover_hashtags_title),
                Modifier.fillMaxWidth().padding(paddingValues).padding(horizontal = 24.dp),
            )
          },
          errorState = {
            StandardGenericError(
                Modifier.padding(paddingValues).padding(horizontal = 24.dp),
                onRetry = onRetry,
            )
          },
          emptyState = {
            EmptyStateLayout(
                stringResource(R.string.discover_hashtags_empty_title),
                stringResource(R.string.discover_hashtags_empty_subtitle),
                Modifier.padding(paddingValues),
            )
          },
      ) {
        hashtagsTabContent(uiState, listState, paddingValues, onLoadMore, onScrolledToTop, onHashtagClick)
      }
    }
  }
}

@Composable
private fun hashtagsTabContent(
    uiState: HashTagsTabUiState,
    listState: LazyListState,
    paddingValues: PaddingValues,
    onLoadMore: () -> Unit,
    onScrolledToTop: () -> Unit,
    onHashtagClick: (String) -> Unit
): Unit {
  // With no hashtags nothing here is composed, so neither the scroll-to-top effect nor the
  // load-more handler is active.
  if (uiState.hashtags.isNotEmpty()) {
    // Reruns whenever scrollToTop changes. onScrolledToTop is called on every run, whether or not
    // a scroll happened, so the request is acknowledged even when the list was already at the top
    // or being dragged.
    LaunchedEffect(uiState.scrollToTop) {
      // Only jump back when the list is idle and not already at the top.
      if (uiState.scrollToTop &&
          !listState.isScrollInProgress &&
          (listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0)) {
        listState.scrollToItem(0)
      }
      onScrolledToTop()
    }
    LazyColumn(
        modifier = Modifier.fillMaxWidth().scrollbar(listState),
        state = listState,
        contentPadding = paddingValues,
    ) {
      items(uiState.hashtags) { hashtag ->
        val clickAction = remember(onHashtagClick, hashtag) { { onHashtagClick(hashtag.name) } }
        HashtagRow(
            hashtag,
            Modifier.clickable(onClick = clickAction).padding(horizontal = 16.dp, vertical = 12.dp),
        )
        Divider(Modifier.padding(horizontal = 16.dp))
      }
      // A trailing spacer the height of the navigation bar inset lets the last row scroll clear of
      // that bar.
      item {
        Spacer(Modifier.navigationBarsPadding())
      }
    }
    LoadMoreHandler(listState, 3, onLoadMore)
  }
}
