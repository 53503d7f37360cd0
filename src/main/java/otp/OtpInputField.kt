/*
 * Wraps the shared OTP text field with a numeric-password keyboard and shows the form error as its
 * supporting text; the caller owns otp and gets every edit through onOtpChange.
 */
package otp

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.ui.textfield.OtpTextField

/** The field of an emailed or texted code, with [formError] under it. */
@Composable
fun OtpInputField(
    otp: String,
    isInputEnabled: Boolean,
    formError: String?,
    imeAction: KeyboardActions,
    onOtpChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The field shows as invalid exactly when formError is non-null, and the Done key runs
    // whatever imeAction holds.
    OtpTextField(
        value = otp,
        onValueChange = onOtpChange,
        modifier = modifier.fillMaxWidth(),
        enabled = isInputEnabled,
        isValid = formError == null,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
        keyboardActions = imeAction,
        supportingText = formError,
    )
}
