/*
 * Draws a form for changing the password: a field for the current password, a field for the new
 * one, three requirement rows and a save button. Route gets the view model through Hilt, collects
 * its UI state and hands that state to Screen, along with the view model's two update methods and
 * its change method. The password text therefore always comes from the state, and every edit goes
 * back through those callbacks. Screen keeps four remembered flags (visibility and focus for each
 * field) and passes them down to renderContentLayout. There, focus events set the focus flags, the
 * trailing icons read those flags and flip the visibility flags, and each field masks or shows its
 * text according to its own visibility flag.
 */
package app.changepassword

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme2.GrayPalette
import app.ui.basic.RequirementRow
import app.ui.modifier.autofill
import app.ui.scaffold.TorleTorScaffold as TruthScaffold
import screens.BaseScreen
import app.R
import app.ui.textfield.TruthTextField
import infobar.InfoBarHost
import buttons.PrimaryStyle
import buttons.TruthButton

object ChangePasswordScreen : BaseScreen() {

    /**
     * The keyboard's Done action skips the button, so this check repeats the button's enabled
     * condition. Without it, Done could start a save while loading or while the state says saving
     * isn't allowed.
     */
    private fun submitOnKeyboardDone(uiState: ChangePasswordUiState, onSave: () -> Unit) {
        if (!uiState.isLoading && uiState.saveButtonEnabled) {
            onSave()
        }
    }

    /**
     * Called from onFocusChanged. The flag it sets decides whether buildCurrentPasswordIcon draws
     * anything, so losing focus hides the toggle.
     */
    private fun updateCurrentPasswordFocus(state: MutableState<Boolean>, focused: Boolean) {
        state.value = focused
    }

    // The visibility toggle is only shown while the field has focus.
    @Composable
    private fun buildCurrentPasswordIcon(isVisible: MutableState<Boolean>, isFocused: MutableState<Boolean>) {
        // While the text is masked (isVisible false), the icon is the open eye. Once the text is
        // revealed, it switches to the crossed-out eye.
        if (isFocused.value) {
            Icon(
                imageVector = if (!isVisible.value) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                contentDescription = null,
                modifier = Modifier.clickable(onClick = { toggleCurrentPasswordVisibility(isVisible) }),
                tint = GrayPalette.gray300
            )
        }
    }

    /**
     * Flipping this flag recomposes the field, which then swaps between the shared password
     * transformation and VisualTransformation.None.
     */
    private fun toggleCurrentPasswordVisibility(state: MutableState<Boolean>) {
        state.value = !state.value
    }

    /**
     * Same role as updateCurrentPasswordFocus, but it drives only the new-password icon. The two
     * fields keep separate flags, so each field's toggle shows only while that field is focused.
     */
    private fun updateNewPasswordFocus(state: MutableState<Boolean>, focused: Boolean) {
        state.value = focused
    }

    // The visibility toggle is only shown while the field has focus.
    @Composable
    private fun buildNewPasswordIcon(isVisible: MutableState<Boolean>, isFocused: MutableState<Boolean>) {
        // Uses the same icon choice as the current-password field, but reads and flips only the
        // new-password flags.
        if (isFocused.value) {
            Icon(
                imageVector = if (!isVisible.value) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                contentDescription = null,
                modifier = Modifier.clickable(onClick = { toggleNewPasswordVisibility(isVisible) }),
                tint = GrayPalette.gray300
            )
        }
    }

    /**
     * Reveals or masks only the new-password field. The current-password field's visibility is
     * unaffected.
     */
    private fun toggleNewPasswordVisibility(state: MutableState<Boolean>) {
        state.value = !state.value
    }

    /**
     * Hilt supplies the view model by default, and a caller may pass one instead.
     */
    @Composable
    fun Route(viewModel: ChangePasswordViewModel = hiltViewModel()) {
        // Reading the state here means Route recomposes and passes a fresh state to Screen each
        // time the view model publishes a new one.
        val uiState = readUiState(viewModel)
        Screen(
            uiState,
            viewModel::updateCurrentPassword,
            viewModel::updateNewPassword,
            viewModel::changePassword
        )
    }

    @Composable
    private fun readUiState(viewModel: ChangePasswordViewModel): ChangePasswordUiState {
        // collectAsState subscribes for as long as this is in the composition and triggers
        // recomposition on each new value. .value reads the current one.
        return viewModel.uiState.collectAsState().value
    }

    /**
     * Screen holds no password text of its own. If a callback doesn't update the state, the typed
     * characters don't appear.
     */
    @Composable
    fun Screen(
        uiState: ChangePasswordUiState,
        onCurrentPasswordChange: (String) -> Unit,
        onNewPasswordChange: (String) -> Unit,
        onSave: () -> Unit
    ) {
        // Remembered so that both fields share one transformation instance across recompositions.
        val passwordVisualTransformation = remember { PasswordVisualTransformation() }
        // These flags are UI-only and all start false, so both fields open masked with no toggle
        // icon. They use remember, not rememberSaveable, so they reset if the composition is
        // recreated.
        val currentPasswordVisible = remember { mutableStateOf(false) }
        val currentPasswordFocused = remember { mutableStateOf(false) }
        val newPasswordVisible = remember { mutableStateOf(false) }
        val newPasswordFocused = remember { mutableStateOf(false) }

        // The scaffold also gets the loading flag, alongside the disabled fields and button below.
        TruthScaffold(
            title = { Text(text = stringResource(id = R.string.settings_change_password_page_header)) },
            // The view model's messages (the server's refusal, the confirmation) show in the info bar.
            snackbarHost = { InfoBarHost() },
            isLoading = uiState.isLoading
        ) { paddingValues ->
            renderContentLayout(
                uiState,
                passwordVisualTransformation,
                onCurrentPasswordChange,
                onSave,
                onNewPasswordChange,
                currentPasswordVisible,
                currentPasswordFocused,
                newPasswordVisible,
                newPasswordFocused,
                paddingValues
            )
        }
    }

    /**
     * Opts into the experimental Material3 and Compose UI APIs that the text fields below rely on.
     */
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Composable
    private fun renderContentLayout(
        uiState: ChangePasswordUiState,
        passwordVisualTransformation: PasswordVisualTransformation,
        onCurrentPasswordChange: (String) -> Unit,
        onSave: () -> Unit,
        onNewPasswordChange: (String) -> Unit,
        currentPasswordVisible: MutableState<Boolean>,
        currentPasswordFocused: MutableState<Boolean>,
        newPasswordVisible: MutableState<Boolean>,
        newPasswordFocused: MutableState<Boolean>,
        paddingValues: PaddingValues
    ) {
        // Modifier order matters here. The scaffold padding comes first and imePadding keeps the
        // content above the keyboard. verticalScroll lets the form scroll when the keyboard leaves
        // little room, and the horizontal padding applies inside the scrolling area.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .imePadding()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
        ) {
            Spacer(modifier = Modifier.height(16.dp))

            // The field is disabled while loading. Autofill with the Password type sends a filled
            // value through the same callback as typing. ImeAction.Next moves focus on to the
            // new-password field.
            TruthTextField(
                value = uiState.currentPassword,
                onValueChange = onCurrentPasswordChange,
                modifier = Modifier
                    .onFocusChanged { updateCurrentPasswordFocus(currentPasswordFocused, it.isFocused) }
                    .autofill(listOf(AutofillType.Password), onCurrentPasswordChange),
                enabled = !uiState.isLoading,
                singleLine = true,
                placeholder = {
                    Text(text = stringResource(id = R.string.settings_change_password_old_password_placeholder_text))
                },
                trailingIcon = { buildCurrentPasswordIcon(currentPasswordVisible, currentPasswordFocused) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next),
                visualTransformation = if (currentPasswordVisible.value) VisualTransformation.None else passwordVisualTransformation,
                contentPadding = TextFieldDefaults.contentPaddingWithoutLabel(top = 0.dp, bottom = 0.dp)
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Autofill uses the NewPassword type here. The onDone lambda is rebuilt on every
            // recomposition, so submitOnKeyboardDone always checks the latest uiState.
            TruthTextField(
                value = uiState.newPassword,
                onValueChange = onNewPasswordChange,
                modifier = Modifier
                    .onFocusChanged { updateNewPasswordFocus(newPasswordFocused, it.isFocused) }
                    .autofill(listOf(AutofillType.NewPassword), onNewPasswordChange),
                enabled = !uiState.isLoading,
                singleLine = true,
                placeholder = {
                    Text(text = stringResource(id = R.string.settings_change_password_new_password_placeholder_text))
                },
                trailingIcon = { buildNewPasswordIcon(newPasswordVisible, newPasswordFocused) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { submitOnKeyboardDone(uiState, onSave) }),
                visualTransformation = if (newPasswordVisible.value) VisualTransformation.None else passwordVisualTransformation,
                contentPadding = TextFieldDefaults.contentPaddingWithoutLabel(top = 0.dp, bottom = 0.dp)
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The three requirement flags are read straight from the state, and this screen
            // doesn't compute them. Each row only receives its flag as visible, and RequirementRow
            // decides how to draw it.
            RequirementRow(visible = uiState.newPasswordHas8Chars, text = stringResource(id = R.string.characters_8_password_requirement_text))
            Spacer(modifier = Modifier.height(4.dp))
            RequirementRow(visible = uiState.newPasswordHasCapitalChar, text = stringResource(id = R.string.one_capital_letter_password_requirement_text))
            Spacer(modifier = Modifier.height(4.dp))
            RequirementRow(visible = uiState.newPasswordHasLowercaseChar, text = stringResource(id = R.string.one_lowercase_letter_password_requirement_text))

            Spacer(modifier = Modifier.height(24.dp))

            // Its enabled condition matches the one in submitOnKeyboardDone. If one changes
            // without the other, the button and the keyboard action will disagree.
            TruthButton(
                text = stringResource(id = R.string.settings_change_password_save_button_text),
                style = PrimaryStyle,
                enabled = !uiState.isLoading && uiState.saveButtonEnabled,
                onClick = onSave
            )

            // Bottom spacing so that, once scrolled to the end, the button sits above the column's
            // edge.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
