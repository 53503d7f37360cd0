/*
 * Renders an onboarding step where the user follows suggested profiles, wiring a view model's UI
 * state and actions into stateless composables. Route collects the state flow with lifecycle
 * awareness and turns view-model methods into callbacks. Screen picks a loading, empty or list
 * layout from the loading state. The list shows a title, a header for the first auto-follow
 * category, and the suggested users, and asks for more profiles near the bottom. One LazyListState
 * is shared by the top bar, the list and the paging trigger, and the continue button reads the
 * relationship map to decide whether it is enabled.
 */
package app.compose.lambdas2

import androidx.compose.runtime.CompositionLocalProvider
import app.support2.LocalIsLoading
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import com.torletor.core.common.ui.loadingstate.UiLoadingState
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.ui.common.components.basic.VerticalSpacer
import com.torletor.app.features.discover.UiStateOrContent
import app.onboarding.components.OnboardingTopAppBar as OnBoardingTopAppBar
import app.onboarding.components.BottomBarColumn
import app.ui.scaffold.TorleTorScaffold
import buttons.PrimaryStyle
import buttons.TruthButton
import paging.OnBottomReached
import app.ui.layout.plus
import com.torletor.app.ui.lazy.loadingItem
import com.torletor.app.ui.lazy.spacerItem
import app.theme2.themedColor
import screens.BaseScreen
import modifiers.scrollbar
import app.theme2.AppColors
import app.theme2.subtitleStyle
import app.theme2.titleStyle
import app.account.UserRow
import locals.LocalNavHandler
import app.navigation.routes.OnboardingDestination.OnboardingNewsBottomSheetDestination.OnboardingNewsBottomSheetRoute

/**
 * Route is the entry point that obtains the view model, while Screen takes only plain values and
 * lambdas, so it can be composed without a view model.
 */
object FollowProfilesScreen : BaseScreen() {

    @Composable
    fun Route(viewModel: FollowProfilesViewModel = hiltViewModel()) {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        val navHandler = LocalNavHandler.current
        // nextStep calls navigateBack, so finishing this step goes through the view model's back
        // navigation rather than a forward route.
        val onNextStep: () -> Unit = { viewModel.navigateBack() }
        // Every bottom-reached event calls loadMoreProfiles with false.
        val onLoadMore: () -> Unit = { viewModel.loadMoreProfiles(false) }
        val onFollow: (TorleTorUser) -> Unit = { viewModel.follow(it) }
        val onUnfollow: (TorleTorUser) -> Unit = { viewModel.unfollow(it) }
        val onToggleCategory: (String, Boolean) -> Unit = { category, enabled ->
            viewModel.toggleFollowCategory(category, enabled)
        }
        // Opens the news bottom sheet through the navigation handler from the composition local,
        // passing null as the second argument.
        val showBottomSheet = { navHandler.navigate(OnboardingNewsBottomSheetRoute, null) }
        Screen(
            uiState = state,
            nextStep = onNextStep,
            loadMoreProfiles = onLoadMore,
            follow = onFollow,
            unfollow = onUnfollow,
            toggleFollowCategory = onToggleCategory,
            onShowBottomSheet = showBottomSheet,
        )
    }

    @Composable
    fun Screen(
        uiState: FollowProfilesUiState,
        nextStep: () -> Unit,
        loadMoreProfiles: () -> Unit,
        follow: (TorleTorUser) -> Unit,
        unfollow: (TorleTorUser) -> Unit,
        toggleFollowCategory: (String, Boolean) -> Unit,
        onShowBottomSheet: () -> Unit,
    ) {
        // Remembered at Screen level, above the layout switch, so the same scroll state persists
        // across loading, empty and content layouts and is shared with the top bar.
        val listState = rememberLazyListState()
        // Publishes whether the state is LOADING through LocalIsLoading, so nested components can
        // read it without an extra parameter.
        CompositionLocalProvider(LocalIsLoading provides (uiState.loadingState == UiLoadingState.LOADING)) {
            TorleTorScaffold(
                topBar = {
                    OnBoardingTopAppBar(listState, false, onClick = null)
                },
                bottomBar = {
                    BottomBarColumn {
                        // Counts the map entries whose following flag is set. For example, four
                        // followed profiles keep the button disabled, and a fifth enables it.
                        val followingCount = uiState.userRelationships.count { it.value.following }
                        // Continuing requires at least five followed profiles
                        TruthButton(
                            text = stringResource(R.string.onboarding_follows_continue),
                            style = PrimaryStyle,
                            enabled = followingCount >= 5,
                            onClick = nextStep,
                        )
                    }
                },
                isLoading = uiState.loadingState == UiLoadingState.LOADING,
            ) { paddingValues ->
                val isLoading = uiState.loadingState == UiLoadingState.LOADING
                // Counts as empty only after a successful load with no profiles. An empty list
                // while LOADING or FAILED is not treated as empty.
                val isEmpty = uiState.loadingState == UiLoadingState.SUCCEEDED && uiState.profiles.isEmpty()
                val isFailed = uiState.loadingState == UiLoadingState.FAILED
                // isLoading, isEmpty and isFailed each test a different loadingState value, so at
                // most one of them is true at a time.
                UiStateOrContent(
                    isError = isFailed,
                    isEmpty = isEmpty,
                    modifier = Modifier.padding(paddingValues).fillMaxSize().imePadding(),
                    isLoading = isLoading,
                    loadingState = { OnBoardingLoadingState(paddingValues.plus(PaddingValues(16.dp))) },
                    emptyState = { OnBoardingEmptyState(paddingValues.plus(PaddingValues(16.dp))) },
                    errorState = {
                        OnBoardingFollowsContent(
                            uiState = uiState,
                            paddingValues = paddingValues.plus(PaddingValues(16.dp)),
                            follow = follow,
                            unfollow = unfollow,
                            toggleFollowCategory = toggleFollowCategory,
                            onShowBottomSheet = onShowBottomSheet,
                            loadMoreProfiles = loadMoreProfiles,
                            listState = listState,
                        )
                    },
                ) {
                    // Scaffold padding plus 16dp on every side goes in as the list's
                    // contentPadding, not as a modifier, so the padding scrolls with the items.
                    OnBoardingFollowsContent(
                        uiState = uiState,
                        paddingValues = paddingValues.plus(PaddingValues(16.dp)),
                        follow = follow,
                        unfollow = unfollow,
                        toggleFollowCategory = toggleFollowCategory,
                        onShowBottomSheet = onShowBottomSheet,
                        loadMoreProfiles = loadMoreProfiles,
                        listState = listState,
                    )
                }
            }
        }
    }

    @Composable
    private fun OnBoardingFollowsContent(
        uiState: FollowProfilesUiState,
        paddingValues: PaddingValues,
        follow: (TorleTorUser) -> Unit,
        unfollow: (TorleTorUser) -> Unit,
        toggleFollowCategory: (String, Boolean) -> Unit,
        onShowBottomSheet: () -> Unit,
        loadMoreProfiles: () -> Unit,
        listState: LazyListState,
    ) {
        // Header rows and user rows share one lazy list, so the title and follow-all header scroll
        // away together with the suggestions.
        LazyColumn(
            modifier = Modifier.scrollbar(listState),
            state = listState,
            contentPadding = paddingValues,
        ) {
            item { ScreenTitle() }
            spacerItem(28)
            item {
                val followedMap = uiState.autoFollowAccounts
                // True when the first category still has a user who is not followed
                val hasUnfollowedUsers = followedMap.entries.firstOrNull()?.value?.any { user ->
                    uiState.userRelationships[user.userId]?.following != true
                } ?: false
                // Only the first entry of autoFollowAccounts is used. With an empty map the header
                // gets an empty set, and hasUnfollowedUsers falls back to false.
                val firstCategoryUsers = followedMap.values.firstOrNull() ?: emptySet()
                // Keyed on the whole uiState, so the lambda is rebuilt on every state change and
                // reads the current first category key when invoked.
                val onToggleFollowAll: (Boolean) -> Unit = remember(toggleFollowCategory, uiState) {
                    { enabled ->
                        toggleFollowCategory(uiState.autoFollowAccounts.keys.firstOrNull() ?: "", enabled)
                    }
                }
                // The header receives the flag, the users of that category, the follow-all toggle
                // and the bottom-sheet opener.
                NewsFollowHeader(hasUnfollowedUsers, firstCategoryUsers, onToggleFollowAll, onShowBottomSheet)
            }
            spacerItem(32)
            item {
                Text(text = stringResource(R.string.onboarding_follows_suggested))
            }
            spacerItem(16)
            // Suggested users come after the fixed header items and spacers, so paging only
            // appends below them.
            suggestedUserItems(uiState, follow, unfollow)
        }
        // Requests more profiles as the list nears its end
        OnBottomReached(listState, 3) { loadMoreProfiles() }
    }

    /**
     * Adds one lazy item per profile, looks up each profile's relationship by userId, and appends
     * a loading row when the state is LOADING.
     */
    private fun LazyListScope.suggestedUserItems(
        uiState: FollowProfilesUiState,
        follow: (TorleTorUser) -> Unit,
        unfollow: (TorleTorUser) -> Unit,
    ) {
        // Converted with toList so that items receives a List in the iteration order of profiles.
        val users = uiState.profiles.toList()
        items(users) { user ->
            val relationship = remember(uiState.userRelationships) {
                // Null when the map has no entry for this user. The lookup is recomputed whenever
                // the relationship map changes.
                uiState.userRelationships[user.userId]
            }
            val isFollowing by remember(relationship) {
                // Initial follow flag for the row, recreated whenever the looked-up relationship
                // changes. A missing relationship yields false.
                mutableStateOf(relationship?.following ?: false)
            }
            // Users without a stored relationship get UserRelationship.EMPTY with following taken
            // from isFollowing, so the row always receives a non-null relationship.
            SuggestedUserRow(
                user = user,
                relationship = relationship ?: UserRelationship.EMPTY.copy(following = isFollowing),
                onFollowToggle = remember(follow, user, unfollow) {
                    // The toggle reports whether the user is currently followed
                    { following ->
                        if (!following) {
                            follow(user)
                        } else {
                            unfollow(user)
                        }
                    }
                },
            )
        }
        // Shows a loading row at the end of the list when the whole screen state is LOADING.
        if (uiState.loadingState == UiLoadingState.LOADING) {
            loadingItem()
        }
    }

    /**
     * Shows only the title block, padded like the list, so the heading stays in the same place
     * while the list is absent.
     */
    @Composable
    private fun OnBoardingLoadingState(paddingValues: PaddingValues) {
        Row(modifier = Modifier.padding(paddingValues)) {
            ScreenTitle()
        }
    }

    /**
     * Laid out the same way as the loading layout, with the title only and matching padding.
     */
    @Composable
    private fun OnBoardingEmptyState(paddingValues: PaddingValues) {
        Row(modifier = Modifier.padding(paddingValues)) {
            ScreenTitle()
        }
    }

    /**
     * Title and subtitle used by the list and both placeholder layouts. The subtitle colour
     * switches between the light and dark theme values.
     */
    @Composable
    private fun ScreenTitle() {
        Column(modifier = Modifier) {
            val heading = stringResource(R.string.onboarding_follows_title)
            Text(text = heading, style = MaterialTheme.typography.titleStyle)
            VerticalSpacer(8)
            val secondary = stringResource(R.string.onboarding_follows_subheading)
            Text(
                text = secondary,
                color = themedColor(AppColors.textSecondaryLight, AppColors.textSecondaryDark),
                style = MaterialTheme.typography.subtitleStyle,
            )
        }
    }

    /**
     * Wraps UserRow with 12dp vertical padding and the bio hidden. Clicking the row itself does
     * nothing, and follow clicks go to onFollowToggle.
     */
    @Composable
    private fun SuggestedUserRow(
        user: TorleTorUser,
        relationship: UserRelationship,
        onFollowToggle: (Boolean) -> Unit,
    ) {
        val rowModifier = Modifier.padding(vertical = 12.dp)
        UserRow(
            user = user,
            relationship = relationship,
            onFollowButtonClicked = onFollowToggle,
            onClick = {},
            modifier = rowModifier,
            showBio = false,
        )
    }
}
