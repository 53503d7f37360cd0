/*
 * Shows a bottom sheet that lists suggested accounts, each with a follow button that calls back
 * into a Hilt-provided view model. Route collects the view model's UI state, picks the account set
 * to show, and passes it with the view model's follow and unfollow functions to Screen. Screen
 * lays out a cancel header above the list. Each row's follow click goes through onFollowToggle,
 * which chooses follow or unfollow from the flag the row reports. Back presses and the cancel
 * button both call navigateUp.
 */
package app.compose.lambdas2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.ui.common.components.basic.WidthSpacer

import app.account.UserRow as UserRowWithDefaults
import buttons.TertiaryButtonStyle
import buttons.TruthButton
import screens.BaseScreen as Destination
import locals.LocalNavHandler
import resources.R
import app.compose.content.BottomSheetLayout
import app.theme2.displayTextStyle
import app.theme2.smallTextStyle

/**
 * The ExperimentalMaterialApi opt-in is required because Screen uses the Material modal bottom
 * sheet state API.
 */
@ExperimentalMaterialApi
object FollowProfilesBottomSheet : Destination() {

    /**
     * Ties the screen to navigation and the view model, so Screen receives only plain state and
     * callbacks.
     */
    @Composable
    fun Route(viewModel: FollowProfilesViewModel = hiltViewModel()) {
        val nav = LocalNavHandler.current
        val state by viewModel.uiState.collectAsState()
        // Only the first entry of the map is shown. An empty map gives an empty set, so the sheet
        // shows its title, a subtitle formatted with 0, and no rows.
        val autoFollows = state.autoFollowAccounts.values.firstOrNull() ?: setOf()

        // The Unit key runs trackSkip once when the route enters composition, not on each
        // recomposition, and whether or not the user acts.
        LaunchedEffect(Unit) {
            viewModel.trackSkip()
        }

        // This handler is always enabled, unlike the one inside Screen.
        BackHandler { nav.navigateUp() }
        // The method references are bound to this view model instance.
        Screen(state, autoFollows, viewModel::follow, viewModel::unfollow, onDismiss = nav::navigateUp)
    }

    @Composable
    fun Screen(
        uiState: FollowProfilesUiState,
        autoFollows: Set<TorleTorUser>,
        follow: (TorleTorUser) -> Unit,
        unfollow: (TorleTorUser) -> Unit,
        onDismiss: () -> Unit,
    ) {
        // skipHalfExpanded limits the state to Hidden and Expanded.
        val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

        // Enabled only while the sheet is visible. The route-level handler above is
        // always on, and both end in navigateUp.
        BackHandler(enabled = sheetState.isVisible, onBack = onDismiss)

        BottomSheetLayout(
            modifier = Modifier.navigationBarsPadding().fillMaxWidth(),
            header = {
                Header(onDismiss)
            },
        ) {
            // BottomSheetContent is a ColumnScope extension, so it can only be called inside this
            // column content lambda.
            BottomSheetContent(autoFollows, uiState, follow, unfollow)
        }
    }

    @Composable
    private fun Header(onDismiss: () -> Unit) {
        // The button is always enabled and only dismisses, with no other state change.
        TruthButton(
            text = stringResource(id = R.string.common_cancel),
            style = TertiaryButtonStyle,
            modifier = Modifier
                .padding(horizontal = 16.dp),
            enabled = true,
            onClick = onDismiss
        )
    }

    @Composable
    private fun ColumnScope.BottomSheetContent(
        autoFollows: Set<TorleTorUser>,
        uiState: FollowProfilesUiState,
        follow: (TorleTorUser) -> Unit,
        unfollow: (TorleTorUser) -> Unit,
    ) {
        // Vertical scrollable that consumes none of the drag delta
        val scrollableState = rememberScrollableState { 0f }
        Column(
            modifier = Modifier.scrollable(scrollableState, Orientation.Vertical),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.follow_profiles_modal_title), style = MaterialTheme.typography.displayTextStyle)
            // The set size is passed as the string's format argument, so the subtitle's count
            // always matches the number of rows below it.
            Text(stringResource(R.string.follow_profiles_modal_subtitle, autoFollows.size), style = MaterialTheme.typography.smallTextStyle)
            WidthSpacer(16.dp)
            // Each user gets its own remembered values, keyed on that user's place in the loop.
            autoFollows.forEach { user ->
                val relationship = remember(uiState.userRelationships) {
                    // Lookup is by userId. A missing entry gives null, which shows as not
                    // followed.
                    uiState.userRelationships[user.userId]
                }
                // Keyed on the relationship, so a new relationship from uiState rebuilds the flag
                // from its following value.
                val isFollowed = remember(relationship) {
                    mutableStateOf(relationship?.following ?: false)
                }
                // The row receives only the following flag. Every other relationship field comes
                // from EMPTY.
                UserRowWithDefaults(
                    user = user,
                    relationship = UserRelationship.EMPTY.copy(following = isFollowed.value),
                    onFollowButtonClicked = { isFollowed ->
                        onFollowToggle(follow, user, unfollow, isFollowed)
                    },
                    onClick = {},
                    modifier = Modifier.padding(vertical = 12.dp),
                )
            }
        }
    }

    /**
     * For example, a row reporting isFollowed = false makes !isFollowed true, so follow(user)
     * runs. A row reporting true runs unfollow(user).
     */
    private fun onFollowToggle(follow: (TorleTorUser) -> Unit, user: TorleTorUser, unfollow: (TorleTorUser) -> Unit, isFollowed: Boolean) {
        when (!isFollowed) {
            true -> follow(user)
            false -> unfollow(user)
        }
    }
}
