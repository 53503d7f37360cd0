/*
 * Adds the group-creation edit destination to a navigation graph and draws it from the view
 * model's state. The destination's content calls Route. Route gets the view model from the
 * creation graph's back stack entry, collects its UI state and passes each field, plus the
 * view-model callbacks, into the stateless Screen. Screen wraps the group form in a full-screen
 * loading overlay and adds a save button whose enabled flag comes from the state.
 */
package app.group.create

import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.R
import app.compose.ui.addPaddingValues
import app.errors.ErrorMessage
import app.groups.components.EditGroupDetails
import app.navhost.routes.composable
import app.navigation.routes.GroupsGraph
import app.ui.scaffold.AppScaffold
import screens.BaseScreen
import buttons.LargeButton
import buttons.PrimaryStyle
import com.torletor.core.common.ui.loadingstate.UiLoadingState
import ui.loading.fullScreenLoadingView as FullScreenLoadingView

/**
 * Only works inside a graph whose back stack holds GroupsGraph.GroupCreateGraph, because Route
 * looks up that graph's entry when it composes.
 */
fun NavGraphBuilder.createGroupEditDestination(navController: NavController) {
    composable(GroupsGraph.GroupCreateGraph.GroupCreateEdit) {
        CreateGroupEditScreen.Route(navController)
    }
}

/**
 * Extends BaseScreen; everything it does here goes through Route and Screen.
 */
private object CreateGroupEditScreen : BaseScreen() {

    @Composable
    fun Route(
        navController: NavController,
        // The view model is scoped to the group creation graph's back stack entry
        viewModel: CreateGroupViewModel = hiltViewModel(
            remember(LocalViewModelStoreOwner.current) {
                // remember is keyed on the current ViewModelStoreOwner, so the lookup runs again
                // only when the owner changes. getBackStackEntry throws IllegalArgumentException
                // if the graph route is not on the back stack.
                navController.getBackStackEntry(GroupsGraph.GroupCreateGraph.route())
            }
        )
    ) {
        // collectAsState recomposes Route each time uiState emits, so every argument below follows
        // the latest state.
        val state by viewModel.uiState.collectAsState()

        // All arguments are positional, so their order must match Screen's parameter list.
        // Swapping two of the Int or Boolean values would still compile. Removing the header image
        // goes through onCoverChanged(null).
        Screen(
            state.uiLoadingState,
            state.headerUri,
            state.avatarUri,
            state.displayName,
            state.note,
            state.groupNameMaxChars,
            state.groupDescriptionMaxChars,
            state.isGroupNameError,
            state.isGroupDescriptionError,
            state.groupNameError,
            state.enableSubmitGroup,
            viewModel::onNameChanged,
            viewModel::onDescriptionChanged,
            { viewModel.onCoverChanged(null) },
            viewModel::submitGroup,
            viewModel::onAddHeaderPhotoClicked,
            viewModel::onAddAvatarPhotoClicked
        )
    }

    /**
     * Takes plain values and callbacks rather than the view model, so it renders whatever it is
     * given.
     */
    @Composable
    fun Screen(
        state: UiLoadingState?,
        headerUri: Uri?,
        avatarUri: Uri?,
        displayName: String,
        note: String,
        groupNameMaxChars: Int,
        groupDescriptionMaxChars: Int,
        isGroupNameError: Boolean,
        isGroupDescriptionError: Boolean,
        groupNameError: ErrorMessage?,
        enableSubmitGroup: Boolean,
        onGroupNameChanged: (String) -> Unit,
        onGroupDescriptionChanged: (String) -> Unit,
        onRemoveHeaderImage: () -> Unit,
        createGroup: () -> Unit,
        onAddHeaderPhotoClicked: () -> Unit,
        onAddAvatarPhotoClicked: () -> Unit,
    ) {

        // Read during composition because ErrorMessage.asString needs a Context to resolve the
        // error text.
        val context = LocalContext.current

        // The overlay appears only when state equals LOADING; a null or any other state shows the
        // form. onCancel does nothing, so the overlay stays until the state changes.
        FullScreenLoadingView(
            state == UiLoadingState.LOADING,
            onCancel = {},
            R.string.loading
        ) {

            // The scaffold's padding gets 12dp of vertical padding added before it reaches the
            // form. isDisplayNameError and isNoteError are always false; only isGroupNameError and
            // isGroupDescriptionError come from the state. The save label is uppercased with the
            // current platform locale.
            AppScaffold(
                topBar = {},
            ) { paddingValues ->

                EditGroupDetails(
                    headerBitmapUri = headerUri,
                    avatarBitmapUri = avatarUri,

                    displayName = displayName,
                    note = note,
                    isDisplayNameError = false,
                    isNoteError = false,

                    groupDisplayNameMaxLength = groupNameMaxChars,
                    groupNoteMaxLength = groupDescriptionMaxChars,

                    isMentorProfile = false,
                    isBusinessProfile = true,

                    isGroupNameError = isGroupNameError,
                    isGroupDescriptionError = isGroupDescriptionError,

                    isLoading = false,

                    errorMessage = groupNameError?.asString(context),
                    safelyAccount = null,

                    contentPadding = paddingValues.addPaddingValues(PaddingValues(vertical = 12.dp)),

                    onGroupNameChanged = onGroupNameChanged,
                    onGroupDescriptionChanged = onGroupDescriptionChanged,
                    onAddHeaderPhotoClicked = onAddHeaderPhotoClicked,
                    onAddAvatarPhotoClicked = onAddAvatarPhotoClicked,
                    onRemoveHeaderImage = onRemoveHeaderImage,
                    submitButton = {
                        LargeButton(
                            stringResource(id = R.string.save_group).uppercase(Locale.current.platformLocale),
                            PrimaryStyle,
                            Modifier.padding(top = 24.dp),
                            enabled = enableSubmitGroup,
                            onClick = createGroup
                        )
                    },
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
            }
        }
    }
}
