/*
 * Provides the text fields of the create-profile form. Each public field passes its label
 * resource, a test tag and a single-line flag to the private Input, which draws them all the same
 * way. Only the bio field may wrap onto more lines. A field is marked as faulty, and shows its
 * message, exactly when the caller passes a non-null errorText.
 */
package app.profile.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.R

/**
 * The profile's text inputs (the create-profile step of onboarding): each field with its label and,
 * when the view model found a fault in it, its error text under it.
 */
object ProfileInputs {

    /**
     * A single-line field whose test tag matches its label name.
     */
    @Composable
    fun TInputDisplayName(value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, errorText: String?) =
        Input(R.string.profile_field_name, "profile_field_name", value, onValueChange, errorText, true)

    /**
     * singleLine is false, so the bio can wrap and grow over several lines.
     */
    @Composable
    fun TInputBio(value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, errorText: String?) =
        Input(R.string.profile_field_bio, "profile_field_bio", value, onValueChange, errorText, false)

    @Composable
    fun TInputWebsite(value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, errorText: String?) =
        Input(R.string.profile_field_website, "profile_field_website", value, onValueChange, errorText, true)

    @Composable
    fun TInputLocation(value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, errorText: String?) =
        Input(R.string.profile_field_location, "profile_field_location", value, onValueChange, errorText, true)

    /**
     * Any non-null errorText, even an empty one, turns on the field's error state and also adds
     * the text line under it.
     */
    @Composable
    private fun Input(
        label: Int,
        tag: String,
        value: TextFieldValue,
        onValueChange: (TextFieldValue) -> Unit,
        errorText: String?,
        singleLine: Boolean,
    ) {
        // Stacks the error text directly under the field.
        Column {
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                label = { Text(stringResource(label)) },
                isError = errorText != null,
                singleLine = singleLine,
                modifier = Modifier.fillMaxWidth().testTag(tag),
            )
            // Shown in the theme's error colour, in caption style.
            if (errorText != null) Text(errorText, color = MaterialTheme.colors.error, style = MaterialTheme.typography.caption)
        }
    }
}
