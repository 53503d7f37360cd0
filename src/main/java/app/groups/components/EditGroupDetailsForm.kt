package app.groups.components

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R

/**
 * The form of a new group (the create-group screen): name and description with their character
 * counts and errors, buttons that pick the header and avatar photos (or clear the header), and the
 * screen's submit button under the fields. The profile kind flags and the account have no part in
 * a group's form. (The fuller form with the header and avatar previews, EditGroupDetailsContent,
 * waits on UI pieces not in the build.)
 */
@OptIn(ExperimentalLayoutApi::class)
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
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(contentPadding)
    ) {
        // The buttons wrap onto more lines when they don't fit side by side.
        FlowRow {
            TextButton(onClick = onAddHeaderPhotoClicked, enabled = !isLoading) {
                Text(stringResource(R.string.add_header_photo))
            }
            // A removed header is an empty uri: nothing left to remove.
            if (headerBitmapUri != null && headerBitmapUri.toString().isNotEmpty()) {
                TextButton(onClick = onRemoveHeaderImage, enabled = !isLoading) {
                    Text(stringResource(R.string.remove_header_photo))
                }
            }
            TextButton(onClick = onAddAvatarPhotoClicked, enabled = !isLoading) {
                Text(stringResource(R.string.add_avatar_photo))
            }
        }
        Text(stringResource(R.string.edit_group_details_hint), Modifier.padding(vertical = 8.dp))
        OutlinedTextField(
            value = displayName,
            onValueChange = onGroupNameChanged,
            modifier = Modifier.fillMaxWidth().testTag("group_name"),
            enabled = !isLoading,
            singleLine = true,
            isError = isGroupNameError || isDisplayNameError,
            placeholder = { Text(stringResource(R.string.group_name_placeholder)) },
        )
        Text("${displayName.length}/$groupDisplayNameMaxLength")
        errorMessage?.let { Text(it, Modifier.testTag("group_name_error")) }
        OutlinedTextField(
            value = note,
            onValueChange = onGroupDescriptionChanged,
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp).testTag("group_description"),
            enabled = !isLoading,
            isError = isGroupDescriptionError || isNoteError,
            placeholder = { Text(stringResource(R.string.group_description_placeholder)) },
        )
        Text("${note.length}/$groupNoteMaxLength")
        submitButton()
    }
}
