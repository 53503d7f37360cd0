/*
 * Shows the email-entry step of email verification, driven entirely by the view model's state and
 * callbacks. Route reads the view model's state flow and hands it to Screen, which draws only the
 * State variant. Typing and autofill both report the new field value through onEmailChanged.
 * Sending can come from the bottom-bar button or the keyboard's Done action, and both check the
 * same loading and enablement flags. The view model decides what `sendButtonEnabled` and
 * `emailError` hold, and so what this screen allows.
 */
package app.verifyemail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import screens.BaseScreen
import app.onboarding.components.BottomBarColumn
import app.R
import app.theme2.AppColors
import app.theme2.StatusColors
import app.theme2.body as screenBody
import app.theme2.screenTitle
import app.theme2.textSecondary
import app.theme2.themedColor
import buttons.ButtonStyle
import buttons.TruthButton as LargeButton
import app.ui.modifier.autofill
import app.ui.scaffold.AppScaffold
import app.ui.textfield.AppTextField
import com.torletor.core.ui.common.components.basic.TopAppBarLayout as AppTopBar

/**
 * Verify Email — Enter Email screen.
 */
object VerifyEmailEnterEmailScreen : BaseScreen() {
    /**
     * Entry point used by navigation; the view model comes from Hilt unless a caller passes one,
     * and its method references become the screen's callbacks.
     */
    @Composable
    fun Route(
        viewModel: VerifyEmailEnterEmailViewModel = hiltViewModel(),
    ) {
        // Collection follows the lifecycle, so state updates are only gathered while the owner is
        // at least started; the initial value is used before the first emission.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        Screen(
            uiState = uiState,
            onSend = viewModel::onSend,
            onEmailChanged = viewModel::onEmailChanged,
        )
    }

    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Composable
    fun Screen(
        uiState: VerifyEmailUiState,
        onSend: () -> Unit,
        onEmailChanged: (TextFieldValue) -> Unit,
    ) {
        // Only the State variant belongs to this screen; a Loaded value, which describes the
        // enter-code step, makes this screen draw nothing at all.
        if (uiState !is VerifyEmailUiState.State) return
        // Read here because the error message is turned into a string with a Context, further
        // down.
        val context = LocalContext.current
        // One scroll state is shared by the content column and the bottom bar, so both see the
        // same scroll position.
        val scrollState = rememberScrollState()

        AppScaffold(
            topBar = {
                AppTopBar(
                    title = { Text(text = stringResource(R.string.verify_email_title)) },
                    isLoading = uiState.isLoading,
                )
            },
            bottomBar = {
                BottomBarColumn(
                    scrollState = scrollState,
                ) {
                    // Disabled while a request runs or while the view model reports the input as
                    // not sendable; the Done key below repeats this exact condition, so change
                    // both together.
                    LargeButton(
                        text = stringResource(R.string.verify_email_send_button),
                        style = ButtonStyle.PrimaryStyle,
                        enabled = !uiState.isLoading && uiState.sendButtonEnabled,
                        onClick = onSend,
                    )
                }
            },
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .verticalScroll(scrollState)
                    .padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.height(16.dp))

                Text(
                    text = stringResource(R.string.verify_email_enter_email_title),
                    color = themedColor(AppColors.TextPrimaryLight, AppColors.TextPrimaryDark),
                    style = MaterialTheme.typography.screenTitle,
                )

                Spacer(Modifier.height(8.dp))

                Text(
                    text = stringResource(R.string.verify_email_enter_email_subtitle),
                    color = MaterialTheme.colors.textSecondary,
                    style = MaterialTheme.typography.screenBody,
                )

                Spacer(Modifier.height(16.dp))

                // `emailError` drives three things at once: the field's valid flag, the trailing
                // icon and the error text beneath it. The field is also locked while loading, so
                // edits cannot arrive mid-request.
                AppTextField(
                    value = uiState.email,
                    onValueChange = onEmailChanged,
                    // Autofilled text replaces the field value with the cursor at its end.
                    modifier = Modifier.autofill(listOf(AutofillType.EmailAddress)) {
                        onEmailChanged(TextFieldValue(it, TextRange(it.length)))
                    },
                    enabled = !uiState.isLoading,
                    singleLine = true,
                    isValid = uiState.emailError == null,
                    placeholder = { Text(text = stringResource(R.string.verify_email_enter_email_placeholder)) },
                    trailingIcon = {
                        if (uiState.emailError != null) {
                            // Decorative only, hence no content description; the error itself is
                            // conveyed by `errorText`.
                            Icon(
                                imageVector = Icons.Filled.Error,
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = StatusColors.Error,
                            )
                        }
                    },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            if (!uiState.isLoading && uiState.sendButtonEnabled) onSend()
                        },
                    ),
                    contentPadding = TextFieldDefaults.contentPaddingWithoutLabel(top = 0.dp, bottom = 0.dp),
                    errorText = uiState.emailError?.asString(context),
                )
            }
        }
    }
}
