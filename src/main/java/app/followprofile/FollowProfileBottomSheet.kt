/*
 * Connects the follow-profile sheet to its Hilt-provided view model. Route collects uiState and
 * hands it, with the follow callback, to a stateless Screen that renders the content.
 */
package app.followprofile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

object FollowProfileBottomSheet {
    @Composable
    fun Route(viewModel: FollowProfileViewModel = hiltViewModel()) {
        // Collection follows the lifecycle, so state is only gathered while the screen is at least
        // started.
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        Screen(
            state = state,
            onFollowClicked = viewModel::onFollowClicked
        )
    }

    @Composable
    private fun Screen(
        state: FollowProfileUiState,
        onFollowClicked: () -> Unit
    ) {
        FollowProfileBottomSheetContent(
            userAcct = state.userAcct,
            onFollowClicked = onFollowClicked
        )
    }
}
