/*
 * Adapts the group-editing screen's state and callbacks to EditGroupDetailsContent, renaming
 * parameters and deriving a few flags on the way. Most values pass straight through. Only the
 * name-editability, read-only and hint-visibility flags are computed, and avatar loading is fixed
 * to false.
 */
package app.groups.components

import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * nameHint and descriptionHint are passed to the content's error-message parameters, alongside the
 * two error flags that default to false. Header loading follows isAddingHeaderPhoto, while
 * isUpdateGroupDetailsLoading drives the upload state.
 */
@Composable
fun EditGroupDetails(
    groupAvatar: Uri?,
    headerPhoto: Uri?,
    groupName: String,
    groupDescription: String,
    inviteOnly: Boolean,
    isUpdateGroupDetailsLoading: Boolean,
    nameMaxLength: Int,
    descriptionMaxLength: Int,
    isReadOnly: Boolean,
    isAddingHeaderPhoto: Boolean,
    enableHeaderPhoto: Boolean,
    enableDescription: Boolean,
    isPrivate: Boolean,
    nameHint: String?,
    descriptionHint: String?,
    contentPadding: PaddingValues,
    onGroupNameChanged: (String) -> Unit,
    onGroupDescriptionChanged: (String) -> Unit,
    onAddHeaderPhotoClicked: () -> Unit,
    onAddAvatarPhotoClicked: () -> Unit,
    onRemoveHeaderImage: () -> Unit,
    bottomButtonContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    isGroupNameError: Boolean = false,
    isGroupDescriptionError: Boolean = false,
) {
    // A private group that is not read-only gets isGroupNameEditable true while isReadOnly is also
    // passed as true, so the two flags can disagree. The details hint is hidden when either the
    // header photo or the description is disabled, or when the group is invite-only. For example,
    // enableHeaderPhoto=true, enableDescription=true and inviteOnly=false give
    // hideDetailsHint=false, while flipping any one of them gives true.
    EditGroupDetailsContent(
        modifier = modifier,
        avatarUri = groupAvatar,
        headerUri = headerPhoto,
        isHeaderLoading = isAddingHeaderPhoto,
        isAvatarLoading = false,
        isUploading = isUpdateGroupDetailsLoading,
        isGroupNameEditable = !isReadOnly,
        isReadOnly = isReadOnly || isPrivate,
        hideDetailsHint = !enableHeaderPhoto || !enableDescription || inviteOnly,
        isGroupNameError = isGroupNameError,
        isGroupDescriptionError = isGroupDescriptionError,
        groupNameErrorMessage = nameHint,
        groupDescriptionErrorMessage = descriptionHint,
        contentPadding = contentPadding,
        onAddHeaderPhotoClicked = onAddHeaderPhotoClicked,
        onAddAvatarPhotoClicked = onAddAvatarPhotoClicked,
        bottomButtonContent = bottomButtonContent,
        onRemoveHeaderImage = onRemoveHeaderImage,
        groupName = groupName,
        groupDescription = groupDescription,
        groupNameMaxLength = nameMaxLength,
        groupDescriptionMaxLength = descriptionMaxLength,
        onGroupNameChanged = onGroupNameChanged,
        onGroupDescriptionChanged = onGroupDescriptionChanged,
    )
}
