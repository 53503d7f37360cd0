/*
 * Shows the group details editor by handing every input to EditGroupDetailsContent, fixing only
 * two edit permissions. Values, limits, hints and callbacks pass straight through, so this
 * function holds no state. Each change to name, description or images goes back to the caller
 * through the matching callback, and the caller then supplies the new values.
 */
package app.groups.components

import android.net.Uri
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Callers may leave out modifier, which defaults to the plain Modifier, and
 * groupAttributesSection, which defaults to null. The null is forwarded as it is.
 */
@Composable
fun composeGroupManagementDetails(
    headerImage: Uri?,
    avatarImage: Uri?,
    groupName: String,
    groupDescription: String,
    isPublic: Boolean,
    isInviteOnly: Boolean,
    maxNameLength: Int,
    maxDescriptionLength: Int,
    canEditHeader: Boolean,
    canEditAvatar: Boolean,
    isNewGroup: Boolean,
    showInviteOnlyHint: Boolean,
    groupNameHint: String?,
    groupDescriptionHint: String?,
    contentPadding: PaddingValues,
    onGroupNameChanged: (String) -> Unit,
    onGroupDescriptionChanged: (String) -> Unit,
    bottomButtonContent: @Composable () -> Unit,
    onRemoveHeaderImage: () -> Unit,
    onAddHeaderPhotoClicked: () -> Unit,
    onAddAvatarPhotoClicked: () -> Unit,
    modifier: Modifier = Modifier,
    groupAttributesSection: (@Composable ColumnScope.() -> Unit)? = null
) {
    // canEditAll is always false and canEditName is always true, whatever the caller passes.
    // Header and avatar editing stay under the caller's control through canEditHeader and
    // canEditAvatar.
    EditGroupDetailsContent(
        headerImage = headerImage,
        avatarImage = avatarImage,
        groupName = groupName,
        groupDescription = groupDescription,
        isPublic = isPublic,
        isInviteOnly= isInviteOnly,
        maxNameLength = maxNameLength,
        maxDescriptionLength = maxDescriptionLength,
        canEditHeader = canEditHeader,
        canEditAll = false,
        canEditAvatar = canEditAvatar,
        canEditName = true,
        isNewGroup = isNewGroup,
        showInviteOnlyHint = showInviteOnlyHint,
        groupNameHint = groupNameHint,
        groupDescriptionHint = groupDescriptionHint,
        contentPadding = contentPadding,
        onGroupNameChanged = onGroupNameChanged,
        onGroupDescriptionChanged = onGroupDescriptionChanged,
        bottomButtonContent = bottomButtonContent,
        onRemoveHeaderImage = onRemoveHeaderImage,
        onAddHeaderPhotoClicked = onAddHeaderPhotoClicked,
        onAddAvatarPhotoClicked = onAddAvatarPhotoClicked,
        modifier = modifier,
        groupAttributesSection = groupAttributesSection
    )
}
