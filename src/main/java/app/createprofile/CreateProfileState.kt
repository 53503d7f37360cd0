/*
 * Models the create-profile form: two image URIs and four text fields, each paired with a nullable
 * error message, plus a validity check. isValid is true only when all four errors are null and the
 * display name has at least one character. CreateProfileStateImpl just carries the values, and
 * Uploading passes the same values up to it as a data class, gaining value equality and copy while
 * still being an Impl.
 */
package app.createprofile

import app.common.base.UiState
import android.net.Uri
import androidx.compose.ui.text.input.TextFieldValue

interface CreateProfileState : UiState {
    val headerImage: Uri
    val avatarImage: Uri

    val displayName: TextFieldValue
    val displayNameError: String?

    val bio: TextFieldValue
    val bioError: String?

    val website: TextFieldValue
    val websiteError: String?

    val location: TextFieldValue
    val locationError: String?

    private fun hasNoErrors(): Boolean {
        return displayNameError == null &&
            bioError == null &&
            websiteError == null &&
            locationError == null
    }

    /**
     * Only the raw length is checked, so a name of just spaces still counts as present.
     */
    private fun hasDisplayName(): Boolean {
        return displayName.annotatedString.text.length > 0
    }

    fun isValid(): Boolean {
        return hasNoErrors() && hasDisplayName()
    }

    /**
     * Open so Uploading can extend it; not being a data class, two instances with equal values
     * compare as different.
     */
    open class CreateProfileStateImpl(
        override val headerImage: Uri,
        override val avatarImage: Uri,
        override val displayName: TextFieldValue,
        override val bio: TextFieldValue,
        override val website: TextFieldValue,
        override val location: TextFieldValue,
        override val displayNameError: String?,
        override val bioError: String?,
        override val websiteError: String?,
        override val locationError: String?,
    ) : CreateProfileState

    data class Uploading(
        override val headerImage: Uri,
        override val avatarImage: Uri,
        override val displayName: TextFieldValue,
        override val bio: TextFieldValue,
        override val website: TextFieldValue,
        override val location: TextFieldValue,
        override val displayNameError: String?,
        override val bioError: String?,
        override val websiteError: String?,
        override val locationError: String?,
    ) : CreateProfileStateImpl(
        headerImage,
        avatarImage,
        displayName,
        bio,
        website,
        location,
        displayNameError,
        bioError,
        websiteError,
        locationError,
    )
}
