package fields

import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.R

/** The longest display name, location and website a profile takes. */
const val maxFieldLength = 30

/** The longest bio a profile takes. */
const val maxBioLength = 500

/**
 * The fields of the edit-profile form, each with its label; a field over its length shows its
 * count against the limit as an error.
 */
object ProfileTextFields {

    @Composable
    fun NameField(value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, modifier: Modifier = Modifier) =
        LimitedField(R.string.profile_field_name, value, onValueChange, maxFieldLength, true, modifier.testTag("profile_field_name"))

    @Composable
    fun BioField(value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, modifier: Modifier = Modifier) =
        LimitedField(R.string.profile_field_bio, value, onValueChange, maxBioLength, false, modifier.testTag("profile_field_bio"))

    @Composable
    fun LocationField(value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, modifier: Modifier = Modifier) =
        LimitedField(R.string.profile_field_location, value, onValueChange, maxFieldLength, true, modifier.testTag("profile_field_location"))

    @Composable
    fun WebsiteField(value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, modifier: Modifier = Modifier) =
        LimitedField(R.string.profile_field_website, value, onValueChange, maxFieldLength, true, modifier.testTag("profile_field_website"))

    @Composable
    private fun LimitedField(
        label: Int,
        value: TextFieldValue,
        onValueChange: (TextFieldValue) -> Unit,
        limit: Int,
        singleLine: Boolean,
        modifier: Modifier,
    ) {
        val tooLong = value.text.length > limit
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            label = { Text(stringResource(label)) },
            isError = tooLong,
            singleLine = singleLine,
            trailingIcon = if (tooLong) ({ Text("${value.text.length}/$limit") }) else null,
            modifier = modifier,
        )
    }
}
