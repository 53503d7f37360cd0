/*
 * Shows the password step that confirms account deletion before the request is sent. Route reads
 * the view model's state and passes it to Screen together with three callbacks: password edits and
 * deletion go to the view model, and cancel goes to the navigation handler's navigateUp. Screen
 * draws only from the state and callbacks it is given, apart from two local flags that control the
 * eye icon and whether the password is shown. While isLoading is true, the top bar shows its
 * loading indicator and the field and both buttons are disabled, so the password cannot be edited
 * or sent a second time.
 */
package app.deleteaccount

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import screens.BaseScreen
import app.errors.toMessage as asString
import locals.LocalNavHandler
import app.theme2.AppTheme
import app.theme2.GrayPalette
import app.theme2.mediumTextStyle as body
import app.theme2.displayTextStyle as headline
import app.ui.modifier.autofill
import com.torletor.core.ui.common.components.basic.AppDivider
import com.torletor.core.ui.common.components.basic.TopAppBarLayout
import app.ui.scaffold.AppScaffold
import app.ui.textfield.TruthTextFields.TruthTextField as AppTextField
import buttons.AppButton
import buttons.ErrorSolidButtonStyle
import buttons.TertiaryButtonStyle
import app.R.string as StringResources

/**
 * Delete account confirmation screen.
 *
 * Asks for the current password before deleting the account.
 */
object DeleteAccountConfirmScreen : BaseScreen() {
    /**
     * Each callback is wrapped in remember keyed on its receiver, so Screen gets the same lambda
     * instance across recompositions until the view model or handler changes. Compose can then
     * treat the callbacks as unchanged.
     */
    @Composable
    fun Route(viewModel: DeleteAccountConfirmViewModel = hiltViewModel()) {
        val handler = LocalNavHandler.current
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED and
        // otherwise keeps the last value. Every new state emitted by the view model recomposes
        // Screen.
        Screen(
            uiState = viewModel.uiState.collectAsStateWithLifecycle().value,
            onPasswordChange = remember(viewModel) { viewModel::updatePassword },
            onCancel = remember(handler) { handler::navigateUp },
            onDelete = remember(viewModel) { viewModel::deleteAccount },
        )
    }

    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Composable
    fun Screen(
        uiState: DeleteAccountConfirmUiState,
        onPasswordChange: (String) -> Unit,
        onCancel: () -> Unit,
        onDelete: () -> Unit,
    ) {
        // Both flags live in remember, not rememberSaveable, so a configuration change resets them
        // and the password goes back to hidden. The two are independent: focus sets
        // isEyeIconVisible, and only a tap on the icon flips isPasswordVisible.
        var isEyeIconVisible by remember { mutableStateOf(false) }
        var isPasswordVisible by remember { mutableStateOf(false) }
        // The context is needed to turn the state's ErrorMessage into display text.
        val context = LocalContext.current
        // Modifiers on the Column apply in order. Scaffold insets come first, then navigation bar
        // and keyboard insets so the scroll area ends above the keyboard, and last the horizontal
        // padding inside the scroll.
        AppScaffold(
            topBar = {
                TopAppBarLayout(
                    title = { Text(stringResource(id = StringResources.delete_account)) },
                    loading = uiState.isLoading,
                )
            }
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .navigationBarsPadding()
                    .imePadding()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp),
            ) {
                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = stringResource(id = StringResources.delete_account_confirm_title),
                    color = AppTheme.textColor,
                    style = AppTheme.typography.headline,
                )

                Spacer(modifier = Modifier.height(16.dp))

                AppDivider()

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = stringResource(id = StringResources.delete_account_confirm_message),
                    color = AppTheme.textColor,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body,
                )

                Spacer(modifier = Modifier.height(16.dp))

                // One remembered instance is reused, so toggling visibility swaps between this
                // object and None rather than building a new transformation on each recomposition.
                val passwordVisualTransformation = remember { PasswordVisualTransformation() }

                // The autofill modifier sends filled passwords through onPasswordChange, the same
                // path as typing, so both routes update the view model's password the same way.
                AppTextField(
                    value = uiState.password,
                    onValueChange = onPasswordChange,
                    // The eye icon is only shown while the field has focus.
                    modifier = Modifier
                        .onFocusChanged { isEyeIconVisible = it.isFocused }
                        .autofill(listOf(AutofillType.Password), onPasswordChange),
                    label = { Text(stringResource(id = StringResources.password)) },
                    singleLine = true,
                    enabled = !uiState.isLoading,
                    error = uiState.errorMessage?.asString(context),
                    visualTransformation = when {
                        // Masking is the default because isPasswordVisible starts false. The eye
                        // icon is the only way to turn masking off.
                        isPasswordVisible.not() -> passwordVisualTransformation
                        else -> VisualTransformation.None
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Done,
                    ),
                    contentPadding = TextFieldDefaults.contentPaddingWithoutLabel(top = 0.dp, bottom = 0.dp),
                    trailingContent = {
                        if (isEyeIconVisible) {
                            Icon(
                                imageVector = when {
                                    // The icon shows the action a tap will perform: an open eye
                                    // while the text is masked, a crossed eye while it is visible.
                                    isPasswordVisible.not() -> Icons.Filled.Visibility
                                    else -> Icons.Filled.VisibilityOff
                                },
                                contentDescription = null,
                                modifier = Modifier.clickable(
                                    onClick = remember {
                                        // remember with no key creates the toggle lambda once. It
                                        // reads the delegated state on every call, so it always
                                        // inverts the current value rather than a captured one.
                                        return@remember {
                                            isPasswordVisible = isPasswordVisible.not()
                                        }
                                    },
                                ),
                                tint = GrayPalette.gray300,
                            )
                        }
                    },
                )

                Spacer(modifier = Modifier.height(24.dp))

                // Deletion needs a non-empty password and no request in flight. For example, an
                // empty password or isLoading true both leave this button disabled.
                AppButton(
                    text = stringResource(id = StringResources.delete_account_confirm_button),
                    style = ErrorSolidButtonStyle,
                    enabled = uiState.isLoading.not() && uiState.password.isNotEmpty(),
                    onClick = onDelete,
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Cancel is blocked only while loading, so the user can leave at any time before
                // sending, even with an empty password.
                AppButton(
                    text = stringResource(id = StringResources.cancel),
                    style = TertiaryButtonStyle,
                    enabled = uiState.isLoading.not(),
                    onClick = onCancel,
                )

                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
