package app.groups.components

import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The group details form as the create-group and manage-group screens call it: the first commit's
 * EditGroupDetails (its header and avatar pickers over the header, the counted name and description
 * fields) with the screen's message under the name and its button under the fields. The profile
 * kinds and the account have no part in a group's form.
 */
@Composable
fun EditGroupDetails(
    headerBitmapUri: Uri?,
    avatarBitmapUri: Uri?,
    displayName: String,
    note: String,
    isDisplayNameError: Boolean,
    isNoteError: Boolean,
    groupDisplayNameMaxLength: Int,
    groupNoteMaxLength: Int,
    isMentorProfile: Boolean,
    isBusinessProfile: Boolean,
    isGroupNameError: Boolean,
    isGroupDescriptionError: Boolean,
    isLoading: Boolean,
    errorMessage: String?,
    safelyAccount: Any?,
    contentPadding: PaddingValues,
    onGroupNameChanged: (String) -> Unit,
    onGroupDescriptionChanged: (String) -> Unit,
    onAddHeaderPhotoClicked: () -> Unit,
    onAddAvatarPhotoClicked: () -> Unit,
    onRemoveHeaderImage: () -> Unit,
    submitButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    EditGroupDetails(
        groupAvatar = avatarBitmapUri,
        headerPhoto = headerBitmapUri,
        groupName = displayName,
        groupDescription = note,
        inviteOnly = false,
        isUpdateGroupDetailsLoading = isLoading,
        nameMaxLength = groupDisplayNameMaxLength,
        descriptionMaxLength = groupNoteMaxLength,
        isReadOnly = false,
        isAddingHeaderPhoto = false,
        enableHeaderPhoto = true,
        enableDescription = true,
        isPrivate = false,
        nameHint = errorMessage,
        descriptionHint = null,
        contentPadding = contentPadding,
        onGroupNameChanged = onGroupNameChanged,
        onGroupDescriptionChanged = onGroupDescriptionChanged,
        onAddHeaderPhotoClicked = onAddHeaderPhotoClicked,
        onAddAvatarPhotoClicked = onAddAvatarPhotoClicked,
        onRemoveHeaderImage = onRemoveHeaderImage,
        bottomButtonContent = submitButton,
        modifier = modifier,
        isGroupNameError = isGroupNameError,
        isGroupDescriptionError = isGroupDescriptionError,
    )
}
