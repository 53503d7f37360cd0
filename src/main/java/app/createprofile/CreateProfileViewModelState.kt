/*
 * Holds the create-profile form's data and converts it to a UI state. The data is made up of
 * header and avatar image URIs, four text fields each paired with a nullable error message, and an
 * upload flag. toUiState picks one of two CreateProfileState variants based on isUploading and
 * passes every other field through unchanged.
 */
package app.createprofile

import android.net.Uri
import app.common.base.ViewModelState
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The defaults describe an empty form: Uri.EMPTY images, blank TextFieldValues, null errors and no
 * upload in progress.
 */
data class CreateProfileViewModelState(
    val headerImage: Uri = Uri.EMPTY,
    val avatarImage: Uri = Uri.EMPTY,
    val displayName: TextFieldValue = TextFieldValue(),
    val bio: TextFieldValue = TextFieldValue(),
    val website: TextFieldValue = TextFieldValue(),
    val location: TextFieldValue = TextFieldValue(),
    val displayNameError: String? = null,
    val bioError: String? = null,
    val websiteError: String? = null,
    val locationError: String? = null,
    val isUploading: Boolean = false
) : ViewModelState {
    override fun toUiState(): CreateProfileState {
        // Only isUploading decides which variant is returned.
        if (isUploading) {
            return CreateProfileState.Uploading(
                headerImage = headerImage,
                avatarImage = avatarImage,
                displayName = displayName,
                bio = bio,
                website = website,
                location = location,
                displayNameError = displayNameError,
                bioError = bioError,
                websiteError = websiteError,
                locationError = locationError
            )
        } else {
            // This branch is reached whenever isUploading is false, including for a freshly
            // constructed default state.
            return CreateProfileState.CreateProfileStateImpl(
                headerImage = headerImage,
                avatarImage = avatarImage,
                displayName = displayName,
                bio = bio,
                website = website,
                location = location,
                displayNameError = displayNameError,
                bioError = bioError,
                websiteError = websiteError,
                locationError = locationError,
            )
        }
    }
}
