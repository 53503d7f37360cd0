/*
 * Renders the suggested-accounts onboarding step in Compose. It reads the suggestions flow from a
 * view model scoped to the hosting activity and passes the screen's callbacks back to that view
 * model. Retry, paging and follow toggles call the view model directly, while skip moves to the
 * next onboarding step.
 */
package com.torletor.app.features.onboarding

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import n7.BaseComposeFragment
import n7.SuggestedAccountsScreen

class OnBoardingSuggestedAccountsFragment : BaseComposeFragment() {

    /**
     * The view model comes from the hosting activity's store, so this fragment and the
     * notification step get the same instance.
     */
    private val viewModelDelegate = createViewModelLazy(
        OnBoardingViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory },
    )
    private val viewModel: OnBoardingViewModel by viewModelDelegate
    override val screenName: String = "on_boarding_suggested_accounts_screen"

    @Composable
    override fun ComposeContent() {
        // Each emission of the suggestions flow recomposes the screen with the new state.
        val suggestionsState by viewModel.getSuggestionsFlow().collectAsState()

        Scaffold(
            topBar = { CenterAlignedTopAppBar() },
        ) { innerPadding ->
            SuggestedAccountsScreen(
                state = suggestionsState,
                onRetry = { viewModel.loadInitialSuggestions() },
                onLoadNextPageIfNeeded = { viewModel.loadNextSuggestions() },
                onFollowToggled = { suggestedAccount, shouldFollow ->
                    if (shouldFollow) {
                        // The boolean from the screen chooses follow (true) or unfollow (false)
                        // for the same account.
                        viewModel.followSuggestion(suggestedAccount)
                    } else {
                        viewModel.unfollowSuggestion(suggestedAccount)
                    }
                },
                onAccountClick = {},
                onSkip = {
                    runCatching {
                        // Any exception thrown by navigate is caught and dropped, so the screen
                        // stays where it is instead of crashing.
                        findNavController().navigate(OnBoardingSuggestedAccountsFragmentDirections.actionToNextStep())
                    }
                },
                modifier = C.c_2.k(
                    Modifier
                        .fillMaxSize()
                        .padding(innerPadding),
                ),
            )
        }
    }

}
