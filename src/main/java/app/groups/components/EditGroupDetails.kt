package app.groups.components

import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Holds no state of its own. The caller owns every value and callback, and all of them are
 * forwarded to EditGroupDetailsContent.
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
) {
    // isPreview is always false on this path. inviteOnly is handed over as initialInviteOnly, and
    // the loading flag goes in as specialQuickResult. Parameter names differ between the two
    // functions, so map each argument by the name it is passed under.
    EditGroupDetailsContent(
        modifier = modifier,
        groupAvatar = groupAvatar,
        headerPhoto = headerPhoto,
        initialInviteOnly = inviteOnly,
        specialQuickResult = isUpdateGroupDetailsLoading,
        isEditDisabled = isReadOnly,
        isAddingHeaderPhoto = isAddingHeaderPhoto,
        isPreview = false,
        enableDescription = enableHeaderPhoto,
        enableHeaderPhoto = enableDescription,
        isReadOnly = isPrivate,
        nameHint = nameHint,
        descriptionHint = descriptionHint,
        paddingValues = contentPadding,
        addHeaderPhotoClicked = onAddHeaderPhotoClicked,
        editGroupAvatarClicked = onAddAvatarPhotoClicked,
        clearHeaderImageClicked = bottomButtonContent,
        closeHeaderImage = onRemoveHeaderImage,
        groupName = groupName,
        groupDescription = groupDescription,
        nameMaxLength = nameMaxLength,
        descriptionMaxLength = descriptionMaxLength,
        onGroupNameChange = onGroupNameChanged,
        onGroupDescriptionChange = onGroupDescriptionChanged,
    )
}
