package cylavio

import app.account.AccountRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torletor.app.features.discover.layoutErrorEmptyOrContent
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.ui.common.components.basic.BoxWithRefresh
import com.torletor.core.ui.common.components.basic.DividerThickness
import com.torletor.core.ui.timeline.intent.TruthIntent
import app.lazy.StandardGenericError
import follow.followButton
import app.support2.LocalIsLoading
import locals.LocalNavHandler as LocalNavigator
import paging.OnBottomReached
import app.navigation.routes.UserProfileScreen
import app.ui.scaffold.TorleTorScaffold as TruthSocialScaffold
import scrollbar.verticalScrollbar as scrollbar
import androidx.core.text.HtmlCompat

object CylaVioScreen {

    @Composable
    fun Route() {
        val viewModel = hiltViewModel<CylaVioViewModel>()
        // Collection pauses while the lifecycle is below STARTED.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        Screen(
            uiState = uiState,
            getCylaVio = { refreshing -> viewModel.loadProfiles(fromPaging = refreshing) },
            getNextCylaVio = viewModel::loadNextProfiles,
            onFollowUserIntent = viewModel::handleFollowUserIntent,
        )
    }

    /**
     * Takes state and callbacks rather than the view model, so it can be driven with any
     * CylaVioUiState.
     */
    @Composable
    fun Screen(
        uiState: CylaVioUiState,
        getCylaVio: (Boolean) -> Unit,
        getNextCylaVio: () -> Unit,
        onFollowUserIntent: (TruthIntent.Follow) -> Unit,
    ) {
        // The scaffold's loading flag and the refresh indicator are tied to different states, so
        // only one of them is active at a time.
        TruthSocialScaffold(
            topBar = {
                CylaVioComposables.topBarLambda()
            },
            snackbarHost = {
                CylaVioComposables.emptyLambda()
            },
            isLoading = uiState.profilesLoadingState == LoadingState.LOADING,
            content = { paddingValues ->
                BoxWithRefresh(
                    refreshing = uiState.profilesLoadingState == LoadingState.REFRESHING,
                    onRefresh = { getCylaVio(true) },
                    contentPadding = paddingValues,
                ) {
                    // Rows see loading only during the initial LOADING state. A pull-to-refresh
                    // (REFRESHING) keeps them in their normal state while the refresh indicator
                    // shows.
                    CompositionLocalProvider(
                        LocalIsLoading provides (uiState.profilesLoadingState == LoadingState.LOADING),
                    ) {
                        layoutErrorEmptyOrContent(
                            failed = uiState.profilesLoadingState == LoadingState.FAILED,
                            empty = uiState.profiles.isEmpty(),
                            errorContent = {
                                StandardGenericError(
                                    modifier = Modifier.padding(horizontal = 24.dp),
                                    onRetry = { getCylaVio(false) },
                                )
                            },
                            spacerContent = {
                                CylaVioComposables.emptyLambda()
                            },
                            sectionContent = {
                                CylaVioComposables.sectionLambda()
                            },
                            content = {
                                val lazyListState = rememberLazyListState()
                                LazyColumn(
                                    modifier = Modifier.scrollbar(lazyListState),
                                    state = lazyListState,
                                    contentPadding = paddingValues,
                                ) {
                                    // Every profile, including the last, is followed by a divider.
                                    // The footer comes after all of them.
                                    items(uiState.profiles) { profile ->
                                        val navigator = LocalNavigator.current
                                        // Keyed on the whole relationship map, so any change to it
                                        // looks up the entry again for every visible row.
                                        val relationship = remember(uiState.userRelationships) {
                                            uiState.userRelationships[profile.id]
                                        }
                                        // Local follow state updates the button at once on tap. It
                                        // is keyed on relationship, so a new relationship entry
                                        // for this account resets it to the stored value. A
                                        // missing entry counts as not following.
                                        val isFollowing = remember(relationship) { mutableStateOf(relationship?.following ?: false) }
                                        // Falls back to the formatted handle when no display name is set
                                        val name = remember(profile.displayName, profile.acct) {
                                            // A blank display name, including one made only of
                                            // whitespace, shows the formatted handle, so name and
                                            // handle then read the same.
                                            if (profile.displayName.isBlank()) {
                                                "@${profile.acct}"
                                            } else {
                                                profile.displayName
                                            }
                                        }
                                        val description = remember(profile.note) { HtmlCompat.fromHtml(profile.note, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim() }
                                        val handle = remember(profile.acct) { "@${profile.acct}" }

                                        // Navigation uses the raw acct, not the formatted handle
                                        // shown in the row.
                                        AccountRow(
                                            modifier = Modifier.padding(16.dp),
                                            verified = profile.verified,
                                            hasState = profile.premium ?: false,
                                            avatarModel = profile.avatar,
                                            displayName = name,
                                            acct = handle,
                                            subtitle = description,
                                            onClick = {
                                                navigator.navigate(UserProfileScreen.UserProfileRoute(profile.acct), null)
                                            },
                                        ) {
                                            // Order matters here: the intent carries the negation
                                            // of the current value, so it must be built before
                                            // isFollowing is flipped. Flipping first would send
                                            // the state the row is already in.
                                            followButton(
                                                isFollowing = isFollowing.value,
                                                onFollowClick = {
                                                    onFollowUserIntent(TruthIntent.Follow(profile.id, !isFollowing.value))
                                                    isFollowing.value = !isFollowing.value
                                                },
                                            )
                                        }
                                        DividerThickness(
                                            modifier = Modifier.padding(horizontal = 16.dp),
                                        )
                                    }
                                    // The footer is one extra item after the profiles in the list
                                    // that OnBottomReached watches.
                                    item {
                                        CylaVioComposables.emptyLambda()
                                    }
                                }
                                OnBottomReached(
                                    state = lazyListState,
                                    buffer = 3,
                                    loadMore = { getNextCylaVio() },
                                )
                            },
                        )
                    }
                }
            },
        )
    }
}
