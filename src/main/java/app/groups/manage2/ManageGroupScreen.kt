/*
 * Connects the group-management view model to a stateless Compose screen for editing a group's
 * name, description, header and avatar. Route reads the group id from the navigation bundle and
 * collects the view model's UI state. It then passes each field and a view-model method reference
 * into Screen, which owns only the flag for the save-on-exit dialog. Leaving with unsaved changes,
 * or an exit the view model requested, goes through that dialog. Its leave choice then calls
 * navigateAway, which Route binds to the view model's dismiss handler while an exit is pending and
 * to navigating up otherwise.
 */
package app.groups.manage2

import android.net.Uri
import android.os.Bundle
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torletor.app.features.discover.UiStateOrContent
import com.torletor.core.common.ui.loadingstate.UiLoadingState
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.GroupRole
import com.torletor.core.ui.common.components.basic.TruthTopAppBar
import app.groups.components.EditGroupDetails
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.platform.testTag
import app.groups.components.GroupManagementMenu
import app.navhost.NavHandler as Navigator
import locals.LocalNavHandler as LocalNavigator
import app.navigation.routes.GroupsGraph
import screens.BaseScreen as NavGraphRoute
import app.dialog.TruthDialog
import app.R
import app.theme2.AccentColors as AppColors
import app.theme2.mediumTextStyle as topBarAction
import buttons.BackButton
import app.theme2.themedColor
import app.ui.components.TruthScaffold

// ============================================================
// ManageGroupScreen
// ============================================================
object ManageGroupScreen : NavGraphRoute() {

    /**
     * Binds the state-holding view model to Screen so that Screen can be previewed or tested with
     * plain values and lambdas.
     */
    @Composable
    fun Route(
        bundle: Bundle?,
        viewModel: ManageGroupViewModel = hiltViewModel(),
    ) {
        // The navigator is needed for the delete route and for the plain navigate-up path.
        val navigator: Navigator = LocalNavigator.current
        // Each new UI state emitted by the view model recomposes Route and passes fresh values
        // into Screen.
        val state by viewModel.uiState.collectAsState()
        // Falls back to an empty string when the bundle is null or has no "groupId" entry. Keying
        // remember on the bundle re-reads the id only when a different bundle instance arrives.
        val groupId = remember(bundle) { bundle?.getString("groupId", "") ?: "" }

        // The character-count arguments receive the view model's maximum lengths, and isLoading is
        // true only for the LOADING state.
        Screen(
            groupId = groupId,
            groupDescription = state.groupDescription,
            groupNameError = state.groupNameError,
            groupRelationships = state.groupRelationships,
            groupName = state.groupName,
            uiLoadingState = state.uiLoadingState,
            groupDescriptionError = state.groupDescriptionError,
            nameCharacterCount = state.groupNameMaxLength,
            descriptionCharacterCount = state.groupDescriptionMaxLength,
            pendingRequestsCount = state.pendingMembersCount,
            headerUri = state.headerUri,
            avatarUri = state.avatarUri,
            hasChanges = state.hasUnsavedChanges,
            isLoading = state.uiLoadingState == UiLoadingState.LOADING,
            isGroupNameError = state.isGroupNameError,
            isGroupDescriptionError = state.isGroupDescriptionError,
            isHeaderUploading = state.isCompressingHeaderPhoto,
            isAvatarUploading = state.isCompressingAvatarPhoto,
            onGroupNameChanged = viewModel::setName,
            onGroupDescriptionChanged = viewModel::setDescription,
            navigateToManageGroupDeleteGroup = {
                navigator.navigate(GroupsGraph.GroupManage.GroupDelete.GroupDeleteRoute(groupId), null)
            },
            isBottomNavExitPending = state.exitScreenRequested,
            navigateAway = if (state.exitScreenRequested) {
                // While the view model reports a requested exit, confirming the dialog calls
                // onDismiss instead of popping the back stack.
                viewModel::onDismiss
            } else {
                // With no pending exit request, leaving just navigates up.
                navigator::navigateUp
            },
            resetNavigationCallback = viewModel::observeBottomNav,
            updateGroup = viewModel::updateGroup,
            onAddHeaderPhotoClicked = viewModel::onBannerPickerClick,
            onAddAvatarPhotoClicked = viewModel::onAvatarPickerClick,
            onRemoveHeaderImage = { viewModel.setHeaderImageUri(Uri.parse("")) },
        )
    }

    /**
     * Stateless apart from the dialog flag: every value comes in as a parameter and every user
     * action goes out through a callback.
     */
    @Composable
    fun Screen(
        groupId: String,
        groupDescription: String,
        groupNameError: String?,
        groupRelationships: Map<String, GroupRelationship>,
        groupName: String,
        uiLoadingState: UiLoadingState,
        groupDescriptionError: String?,
        nameCharacterCount: Int,
        descriptionCharacterCount: Int,
        pendingRequestsCount: Int,
        headerUri: Uri?,
        avatarUri: Uri?,
        hasChanges: Boolean,
        isLoading: Boolean,
        isGroupNameError: Boolean,
        isGroupDescriptionError: Boolean,
        isHeaderUploading: Boolean,
        isAvatarUploading: Boolean,
        onGroupNameChanged: (String) -> Unit,
        onGroupDescriptionChanged: (String) -> Unit,
        navigateToManageGroupDeleteGroup: () -> Unit,
        isBottomNavExitPending: Boolean,
        navigateAway: () -> Unit,
        resetNavigationCallback: () -> Unit,
        updateGroup: () -> Unit,
        onAddHeaderPhotoClicked: () -> Unit,
        onAddAvatarPhotoClicked: () -> Unit,
        onRemoveHeaderImage: () -> Unit,
    ) {
        // Keyed on both the id and the map, so a new relationships map or a changed id rebuilds
        // the derived check.
        val isGroupOwner by remember(groupId, groupRelationships) {
            // Only the Owner role passes. A missing entry or any other role gives false, which
            // hides the delete button.
            derivedStateOf { groupRelationships[groupId]?.role == GroupRole.Owner }
        }
        // The flag is recreated with the value of isBottomNavExitPending whenever that value
        // changes. A bottom-nav exit request therefore opens the dialog at once, and clearing the
        // request closes it. The back button can also set the flag locally.
        var showDialog by remember(isBottomNavExitPending) { mutableStateOf(isBottomNavExitPending) }

        // Confirmation shown before leaving with unsaved changes
        if (showDialog) {
            // The first lambda keeps the user on the screen and the second leaves. Both clear the
            // flag first so that the dialog is gone whatever the callback does.
            TruthDialog.SaveGroupOnExit(
                {
                    showDialog = false
                    // Hands control back to the view model's bottom-nav observation so that a
                    // later exit request can raise the dialog again.
                    resetNavigationCallback()
                },
                {
                    showDialog = false
                    // Leaves through whichever target Route chose: onDismiss when an exit was
                    // requested, otherwise navigate up.
                    navigateAway()
                },
            )
        }

        // The content crossfades on loading changes. The incoming fade waits 90 ms, exactly as
        // long as the outgoing fade takes, then runs for 220 ms.
        TruthScaffold(
            topBar = {
                TruthTopAppBar(
                    titleSlot = { Text(text = stringResource(R.string.manage_group)) },
                    navigationIconSlot = {
                        BackButton(Modifier.testTag("manage_group_back")) {
                            // Unsaved edits make back ask first instead of discarding them
                            // silently.
                            if (hasChanges) {
                                // Setting the local flag shows the same dialog that a bottom-nav
                                // exit request opens.
                                showDialog = true
                            } else {
                                // With nothing to lose, back leaves at once through navigateAway.
                                navigateAway()
                            }
                        }
                    },
                    actionsSlot = {
                        val textColor = if (hasChanges) {
                            // Full-strength colour signals that Save has something to save.
                            themedColor(AppColors.primary, AppColors.primaryDark)
                        } else {
                            // At 25% alpha Save looks disabled, but the clickable below still
                            // calls updateGroup whatever hasChanges is.
                            themedColor(
                                AppColors.primary.copy(alpha = 0.25f),
                                AppColors.primaryDark.copy(alpha = 0.25f),
                            )
                        }
                        // Only as wide as Save, so the title keeps the rest of the bar.
                        Row(
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Clipping before clickable keeps the press ripple inside the rounded
                            // 8 dp corners.
                            Box(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(8.dp))
                                    .clickable { updateGroup() }
                                    .testTag("manage_group_save"),
                            ) {
                                // The vertical padding is what gives the touch target its height
                                // inside the bar.
                                Text(
                                    text = stringResource(R.string.save),
                                    modifier = Modifier.padding(vertical = 16.dp),
                                    color = textColor,
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.topBarAction,
                                )
                            }
                        }
                    },
                    hasDivider = false,
                    // The title takes the bar's width up to Save, which stands at its end.
                    expandTitle = true,
                )
            },
        ) { paddingValues ->
            UiStateOrContent(
                loadingState = {},
                loading = uiLoadingState == UiLoadingState.LOADING,
                transitionSpec = {
                    fadeIn(animationSpec = tween(durationMillis = 220, delayMillis = 90)) togetherWith
                        fadeOut(animationSpec = tween(durationMillis = 90))
                },
            ) {
                // The group's details form (EditGroupDetails, as the create screen draws it), then
                // the menu.
                Column(
                    Modifier
                        .padding(paddingValues)
                        .padding(horizontal = 16.dp),
                ) {
                    // The generic display-name and note error flags stay false because group
                    // errors arrive through the group-specific flags. The message shows the name
                    // error first, so a null name error with a description error displays the
                    // description error. The form counts as loading while the state is loading or
                    // either photo is still being compressed.
                    EditGroupDetails(
                        headerBitmapUri = headerUri,
                        avatarBitmapUri = avatarUri,
                        displayName = groupName,
                        note = groupDescription,
                        isDisplayNameError = false,
                        isNoteError = false,
                        groupDisplayNameMaxLength = nameCharacterCount,
                        groupNoteMaxLength = descriptionCharacterCount,
                        isMentorProfile = false,
                        isBusinessProfile = false,
                        isGroupNameError = isGroupNameError,
                        isGroupDescriptionError = isGroupDescriptionError,
                        isLoading = isLoading || isHeaderUploading || isAvatarUploading,
                        errorMessage = groupNameError ?: groupDescriptionError,
                        safelyAccount = null,
                        contentPadding = PaddingValues(),
                        onGroupNameChanged = onGroupNameChanged,
                        onGroupDescriptionChanged = onGroupDescriptionChanged,
                        onAddHeaderPhotoClicked = onAddHeaderPhotoClicked,
                        onAddAvatarPhotoClicked = onAddAvatarPhotoClicked,
                        onRemoveHeaderImage = onRemoveHeaderImage,
                        submitButton = {
                        if (isGroupOwner) {
                            // Filling the form's submit slot places the delete action inside the
                            // form, and only owners see it.
                            DeleteGroupButton(
                                stringResource(R.string.delete_group),
                                navigateToManageGroupDeleteGroup,
                                MaterialTheme.colors.error,
                            )
                        }
                        },
                    )
                    // The last argument is true only when at least one request is pending, so a
                    // count of 3 gives true and 0 gives false.
                    GroupManagementMenu(PaddingValues(12.dp), groupId, pendingRequestsCount > 0)
                }
            }
        }
    }
}
