/*
 * Builds the reset-password screen in Compose. Route collects the view model's UI state with
 * lifecycle awareness and passes that state, plus method references to the view model, into
 * Screen, which is stateless. Screen draws a scaffold with a title bar, a save button in the
 * bottom bar, and a scrolling column holding the username field, the password field and three
 * requirement rows. Typed and autofilled text goes back out as TextFieldValue through the
 * callbacks, and the view model owns the field values and validation flags. Focus, the visibility
 * toggle and the one-time focus request are local remembered state in Screen.
 */
package selnerel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.material.ExperimentalMaterialApi
import app.R.string as StringResources
import app.onboarding.components.BottomBarColumn
import app.theme2.GrayPalette
import app.theme2.LightPalette as ColorsPalette
import app.theme2.body
import app.theme2.themedColor
import app.ui.basic.RequirementRow
import app.ui.modifier.autofill
import app.ui.scaffold.AppScaffold
import app.ui.textfield.AppTextField
import banner.Banner
import buttons.AppButton
import buttons.ButtonStyle
import com.torletor.core.ui.common.components.basic.TopAppBarLayout as TopAppBar
import screens.BaseScreen as ComposeConstants

/**
 * Route binds the view model; Screen depends only on its parameters, so it can be driven with any
 * ResetPasswordUiState.
 */
internal object ResetPasswordScreen : ComposeConstants() {
    @Composable
    fun Route(
        viewModel: ResetPasswordViewModel = hiltViewModel(),
    ) {
        // Collection runs only while the lifecycle is at least STARTED, and each new state value
        // recomposes Screen with it.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // The method references are bound to this view model instance, so Screen never touches the
        // view model directly.
        Screen(
            uiState = uiState,
            onSave = viewModel::resetPassword,
            onUsernameChanged = viewModel::updateUsername,
            onPasswordChanged = viewModel::updatePassword,
        )
    }

    /**
     * Shows the reset-password screen.
     * @param uiState current UI state of the screen.
     * @param onSave called when save button is clicked.
     */
    @OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterialApi::class)
    @Composable
    fun Screen(
        uiState: ResetPasswordUiState,
        onSave: () -> Unit,
        onUsernameChanged: (TextFieldValue) -> Unit,
        onPasswordChanged: (TextFieldValue) -> Unit,
    ) {
        // The keyboard controller may be null, hence the safe call inside onSaveClick.
        val localSoftwareKeyboard = LocalSoftwareKeyboardController.current
        val localFocusManager = LocalFocusManager.current
        // Both the save button and the keyboard's Done action use this lambda. clearFocus(true)
        // forces focus off the password field, which also hides its visibility icon, and the
        // keyboard is hidden before onSave starts the request.
        val onSaveClick: () -> Unit = {
            localFocusManager.clearFocus(true)
            localSoftwareKeyboard?.hide()
            onSave()
        }
        // Only the password field attaches this requester, so requestFocus below always targets
        // that field.
        val focusRequester = remember { FocusRequester() }
        // Held with remember rather than rememberSaveable, so it resets whenever Screen leaves and
        // re-enters composition, and the password field then takes focus again.
        var passwordFocusRequested by remember { mutableStateOf(false) }
        // Updated by onFocusChanged; the password trailing icon is shown only while this is true.
        var passwordTextFieldFocused by remember { mutableStateOf(false) }
        // false means the password is masked, and it starts that way on each new composition.
        var passwordTextFieldVisibilityToggled by remember { mutableStateOf(false) }
        val context = LocalContext.current
        // One scroll state is shared by the top bar (scrolled look via canScrollBackward),
        // BottomBarColumn and the content column, so all three react to the same offset.
        val scrollState = rememberScrollState()
        AppScaffold(
            topBar = {
                TopAppBar(
                    title = { Text(text = stringResource(id = StringResources.resetPasswordTitle)) },
                    isScrolled = scrollState.canScrollBackward,
                    loading = uiState.isLoading,
                )
            },
            bottomBar = {
                BottomBarColumn(scrollState = scrollState) {
                    Banner()
                    // Disabled while loading or while the view model reports saveButtonEnabled
                    // false; the Done action below repeats this exact check.
                    AppButton(
                        text = stringResource(id = StringResources.save),
                        style = ButtonStyle.PrimaryStyle,
                        enabled = !uiState.isLoading && uiState.saveButtonEnabled,
                        onClick = onSaveClick,
                    )
                }
            },
        ) { paddingValues ->
            Column(
                Modifier
                    .padding(paddingValues)
                    .verticalScroll(scrollState, true)
                    .padding(horizontal = 16.dp),
            ) {
                Spacer(Modifier.height(16.dp))
                Text(
                    text = stringResource(id = StringResources.resetPasswordDescription),
                    color = themedColor(GrayPalette.gray900, GrayPalette.gray100),
                    style = MaterialTheme.typography.body,
                )
                Spacer(Modifier.height(12.dp))
                // The field is disabled during loading, and it counts as valid exactly when there
                // is no username error message.
                AppTextField(
                    value = uiState.username,
                    onValueChange = onUsernameChanged,
                    modifier =
                        Modifier
                            .autofill(listOf(AutofillType.EmailAddress, AutofillType.Username)) {
                                // Autofill supplies a plain string, so the cursor is placed at its
                                // end; for a five-character value, TextRange(5) gives a collapsed
                                // selection after the last character.
                                onUsernameChanged(TextFieldValue(text = it, selection = TextRange(it.length)))
                            },
                    enabled = !uiState.isLoading,
                    singleLine = true,
                    isValid = uiState.usernameErrorMessage == null,
                    label = { Text(text = stringResource(id = StringResources.usernameLabel)) },
                    trailingIcon = {
                        if (uiState.usernameErrorMessage != null) {
                            // Shown only while a username error exists, next to the error text
                            // resolved through the context. It has no content description.
                            Icon(
                                imageVector = Icons.Default.Info,
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = ColorsPalette.surface,
                            )
                        }
                    },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
                    contentPadding = TextFieldDefaults.textFieldWithoutLabelPadding(top = 0.dp, bottom = 0.dp),
                    errorMessage = uiState.usernameErrorMessage?.asString(context),
                )
                Spacer(Modifier.height(12.dp))
                // Remembered so the same transformation instance is reused across recompositions
                // instead of a new one each time.
                val passwordVisualTransformation = remember { PasswordVisualTransformation() }
                AppTextField(
                    value = uiState.password,
                    onValueChange = onPasswordChanged,
                    modifier =
                        Modifier
                            .focusRequester(focusRequester)
                            .onFocusChanged { passwordTextFieldFocused = it.isFocused }
                            .onPlaced { coordinates ->
                                // The password field takes the focus once, when it is first placed.
                                if (!passwordFocusRequested) {
                                    // onPlaced fires on every placement, so the flag limits the
                                    // focus request to the first one. The focusRequester modifier
                                    // comes earlier in the chain, so the requester is attached by
                                    // the time this runs.
                                    focusRequester.requestFocus()
                                    passwordFocusRequested = true
                                }
                            }.autofill(listOf(AutofillType.Password)) { autofillValue ->
                                onPasswordChanged(
                                    TextFieldValue(text = autofillValue, selection = TextRange(autofillValue.length)),
                                )
                            },
                    enabled = !uiState.isLoading,
                    singleLine = true,
                    isValid = false,
                    label = { Text(text = stringResource(id = StringResources.passwordLabel)) },
                    trailingIcon = {
                        if (passwordTextFieldFocused) {
                            // Displays VisibilityOff while the text is masked and Visibility while
                            // it is shown. Clicking it flips the flag that picks the
                            // visualTransformation below.
                            Icon(
                                imageVector =
                                    if (!passwordTextFieldVisibilityToggled) Icons.Default.VisibilityOff else Icons.Default.Visibility,
                                contentDescription = null,
                                modifier =
                                    Modifier.clickable {
                                        // Flipping this recomposes the field with
                                        // VisualTransformation.None or the remembered password
                                        // mask.
                                        passwordTextFieldVisibilityToggled = !passwordTextFieldVisibilityToggled
                                    },
                                tint = GrayPalette.gray700,
                            )
                        }
                    },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                    keyboardActions =
                        KeyboardActions(onDone = {
                            if (!uiState.isLoading && uiState.saveButtonEnabled) {
                                // Pressing Done while loading or while save is disabled does
                                // nothing here, which keeps the keyboard path in line with the
                                // button's enabled state.
                                onSaveClick()
                            }
                        }),
                    visualTransformation =
                        if (passwordTextFieldVisibilityToggled) VisualTransformation.None else passwordVisualTransformation,
                    contentPadding = TextFieldDefaults.textFieldWithoutLabelPadding(top = 0.dp, bottom = 0.dp),
                    errorMessage = uiState.passwordErrorMessage?.asString(context),
                )
                Spacer(Modifier.height(12.dp))
                // Each requirement row takes its visible flag straight from uiState, so the view
                // model decides when each password rule is shown. The rows are spaced 4 dp apart.
                RequirementRow(
                    text = stringResource(id = StringResources.passwordLengthRequirement),
                    visible = uiState.passwordHas8Chars,
                )
                Spacer(modifier = Modifier.height(4.dp))
                RequirementRow(
                    text = stringResource(id = StringResources.passwordCapitalRequirement),
                    visible = uiState.passwordHasCapitalChar,
                )
                Spacer(modifier = Modifier.height(4.dp))
                RequirementRow(
                    text = stringResource(id = StringResources.passwordLowercaseRequirement),
                    visible = uiState.passwordHasLowercaseChar,
                )
            }
        }
    }
}
