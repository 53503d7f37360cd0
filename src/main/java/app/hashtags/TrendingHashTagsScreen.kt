/*
 * Renders the trending hashtags screen from the view model's state flow. Screen collects uiState
 * and passes the State object down, so HashtagListContent and HashtagList read its value during
 * composition and recompose when it changes. LOADING turns on the scaffold overlay,
 * LocalOverlayVisible and a progress indicator; REFRESHING drives the pull-to-refresh indicator;
 * FAILED selects the error content. Pull-to-refresh and retry both call getTrendingHashTags, the
 * first with isRefreshing = true and the second with its defaults. Tapping a row navigates to that
 * hashtag's route.
 */
package app.hashtags

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import screens.BaseScreen
import app.compositionlocal.LocalOverlayVisible
import app.hashtag.HashtagRow
import app.lazy.StandardGenericError
import com.torletor.core.common.ui.loadingstate.LoadingState
import app.navigation.routes.HashtagRoute
import locals.LocalNavHandler as LocalNavigator
import scrollbar.verticalScrollbar
import buttons.BackButton as NavigationBackButton
import app.ui.scaffold.TorleTorScaffold
import app.R
import com.torletor.app.features.discover.layoutErrorEmptyOrContent
import com.torletor.core.ui.common.components.basic.BoxWithRefresh
import com.torletor.core.ui.common.components.basic.AppDivider as HorizontalDividerThin

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
object TrendingHashTagsScreen : BaseScreen() {

    /** Entry point that resolves the view model through Hilt. */
    @Composable
    fun Route(viewModel: TrendingHashTagsViewModel = hiltViewModel()) {
        Screen(viewModel)
    }

    @Composable
    fun Screen(viewModel: TrendingHashTagsViewModel) {
        // collectAsState gives a State that the children read by value, so each new uiState from
        // the view model recomposes those readers.
        val uiState = viewModel.uiState.collectAsState()
        TorleTorScaffold(
            title = { Text(text = stringResource(R.string.trending_hashtags)) },
            navigationIcon = { NavigationBackButton() },
            isOverlayVisible = uiState.value.hashTagsLoadingState == LoadingState.LOADING
        ) { paddingValues ->
            val refresh = {
                viewModel.getTrendingHashTags(isRefreshing = true)
            }
            // The refreshing flag is true only for REFRESHING, so a first load shows the overlay
            // instead of the pull indicator.
            BoxWithRefresh(
                refreshing = uiState.value.hashTagsLoadingState == LoadingState.REFRESHING,
                onRefresh = refresh,
                contentPadding = paddingValues
            ) {
                // Provides the same LOADING check that the scaffold gets, so composables under the
                // list can read whether the overlay is shown.
                CompositionLocalProvider(
                    LocalOverlayVisible provides (uiState.value.hashTagsLoadingState == LoadingState.LOADING)
                ) {
                    HashtagListContent(
                        uiState = uiState,
                        onRetry = { viewModel.getTrendingHashTags() },
                        paddingValues = paddingValues
                    )
                }
            }
        }
    }
}

@Composable
private fun HashtagListContent(
    uiState: State<TrendingHashTagsUiState>,
    onRetry: () -> Unit,
    paddingValues: PaddingValues
) {
    // The failure and emptiness checks go in as separate flags, and the spinner in spacerContent
    // is drawn only while the state is LOADING.
    layoutErrorEmptyOrContent(
        failed = uiState.value.hashTagsLoadingState == LoadingState.FAILED,
        empty = uiState.value.hashTags.isEmpty(),
        errorContent = {
            StandardGenericError(
                modifier = Modifier.padding(horizontal = 24.dp),
                onRetry = onRetry
            )
        },
        sectionContent = { Text(text = stringResource(R.string.discover_no_content)) },
        spacerContent = { if (uiState.value.hashTagsLoadingState == LoadingState.LOADING) CircularProgressIndicator() },
        content = {
            val listState = rememberLazyListState()
            LazyColumn(
                modifier = Modifier.verticalScrollbar(listState).fillMaxWidth(),
                state = listState,
                contentPadding = paddingValues
            ) {
                HashtagList(uiState = uiState)
            }
        }
    )
}

/**
 * Adds one row and one divider per hashtag in list order, then a single trailing spacer item.
 */
private fun LazyListScope.HashtagList(uiState: State<TrendingHashTagsUiState>) {
    items(uiState.value.hashTags) { hashtag ->
        val navController = LocalNavigator.current
        HashtagRow(
            hashtag = hashtag,
            modifier = Modifier
                .clickable {
                    // The route is built from hashtag.name, so rows navigate by name, and the
                    // second navigate argument is passed as null.
                    navController.navigate(HashtagRoute.HashtagInstance(hashtag.name), null)
                }
                .padding(horizontal = 16.dp, vertical = 12.dp)
        )
        HorizontalDividerThin(modifier = Modifier.padding(horizontal = 16.dp))
    }
    // The 250 dp spacer after the last row lets that row scroll up from the bottom edge, and with
    // no hashtags it is the only item.
    item {
        Spacer(modifier = Modifier.height(250.dp))
    }
}
