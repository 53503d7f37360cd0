/*
 * Renders the disable-2FA password screen. Route collects the view model's state with lifecycle
 * awareness and passes it, with password-change and submit callbacks, to Screen. Screen keeps
 * UI-only focus and visibility flags and hands them as MutableState through DisableContent, which
 * lays out the texts, password field and button, down to VisibilityToggle, which flips visibility
 * and so switches the field's visual transformation. Data changes leave only through the
 * callbacks, and the screen never edits Disable2FAUiState.
 */
package app.disable2fa

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.modifier.autofill
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import app.theme2.displayTextStyle
import app.theme2.mediumTextStyle
import android.content.Context
import buttons.LargeButton
import buttons.PrimaryStyle
import screens.BaseScreen as ComposeConstants
import app.errors.toMessage
import app.ui.scaffold.TorleTorScaffold
import app.ui.textfield.TruthTextFields.TruthTextField
import com.torletor.core.ui.common.components.basic.TopAppBarLayout
import app.theme2.AppTheme
import app.R.string as StringResources
import app.theme2.ColorDefaults
import app.theme2.GrayPalette
import androidx.compose.material.Text

/**
 * Singleton holder for the screen's composables, extending BaseScreen under the ComposeConstants
 * alias.
 */
object Disable2FAScreen : ComposeConstants() {

    @Composable
    internal fun Route(
        viewModel: Disable2FAViewModel = hiltViewModel()
    ) {
        // Each new state emitted by viewModel.uiState recomposes Screen, and collection pauses
        // while the lifecycle is below STARTED, the default for collectAsStateWithLifecycle.
        Screen(
            uiState = viewModel.uiState.collectAsStateWithLifecycle().value,
            onPasswordChange = viewModel::onPasswordChanged,
            onSubmit = viewModel::disable2FA
        )
    }

    /**
     * Takes state and callbacks only, with no view model, so it renders whatever Disable2FAUiState
     * it is given.
     */
    @Composable
    fun Screen(
        uiState: Disable2FAUiState,
        onPasswordChange: (String) -> Unit,
        onSubmit: () -> Unit
    ) {
        // Focus and visibility live here rather than in the view model, and remember keeps them
        // across recompositions but not after Screen leaves composition.
        val isFocused = remember { mutableStateOf(false) }
        val isPasswordVisible = remember { mutableStateOf(false) }
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current
        val context = LocalContext.current
        // Used for the keyboard Done path: force = true clears focus unconditionally, which also
        // hides the visibility toggle, and the keyboard is hidden before onSubmit runs; a null
        // keyboardController skips the hiding.
        val onSubmitClick = {
            focusManager.clearFocus(true)
            keyboardController?.hide()
            onSubmit()
        }

        // The top bar's progress indicator follows isLoading, the same flag that disables the
        // field and the button below.
        TorleTorScaffold(
            topBar = {
                TopAppBarLayout(
                    title = { Text(stringResource(StringResources.disable_2fa_title)) },
                    navigationIcon = { buttons.BackButton() },
                    showProgress = uiState.isLoading
                )
            },
            content = { padding ->
                DisableContent(
                    uiState = uiState,
                    context = context,
                    onImeSubmit = onSubmitClick,
                    onPasswordChange = onPasswordChange,
                    onSubmitClick = onSubmit,
                    isFocused = isFocused,
                    isPasswordVisible = isPasswordVisible,
                    paddingValues = padding
                )
            }
        )
    }

    @OptIn(androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Composable
    private fun DisableContent(
        uiState: Disable2FAUiState,
        context: android.content.Context,
        onImeSubmit: () -> Unit,
        onPasswordChange: (String) -> Unit,
        onSubmitClick: () -> Unit,
        isFocused: MutableState<Boolean>,
        isPasswordVisible: MutableState<Boolean>,
        paddingValues: androidx.compose.foundation.layout.PaddingValues
    ) {
        // Scaffold padding is applied before verticalScroll so the scrolling area stays inside the
        // bar's insets, while the 16.dp horizontal padding comes after it and scrolls with the
        // content.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(id = StringResources.disable2FATitle),
                style = AppTheme.typography.displayTextStyle,
                color = AppTheme.textColor
            )

            Spacer(modifier = Modifier.height(12.dp))

            Text(
                text = stringResource(id = StringResources.disable2FADescription),
                style = AppTheme.typography.mediumTextStyle,
                color = ColorDefaults.primary(AppTheme.colors)
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Remembered so the same transformation instance is reused across recompositions
            // instead of being rebuilt on each toggle.
            val passwordVisualTransformation = remember { PasswordVisualTransformation() }

            // Null when the state carries no error, so the field shows no error text; otherwise
            // the ErrorMessage is turned into text using the Android context.
            val errorMessage = uiState.errorMessage?.toMessage(context)

            TruthTextField(
                value = uiState.password,
                onValueChange = onPasswordChange,
                modifier = Modifier
                    .onFocusChanged {
                        // Feeds VisibilityToggle, so the eye icon appears only while this field
                        // holds focus.
                        isFocused.value = it.isFocused
                    }
                    // Password autofill that fills the field through onPasswordChange
                    .autofill(listOf(AutofillType.Password), onPasswordChange),
                enabled = !uiState.isLoading,
                singleLine = true,
                placeholder = { Text(stringResource(StringResources.disable_2fa_subtitle)) },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        if (uiState.isLoading || !uiState.disableButtonEnabled) {
                            // Mirrors the button's enabled rule so Done cannot submit what the
                            // button would refuse; for example, isLoading = false with
                            // disableButtonEnabled = false returns here without calling
                            // onImeSubmit.
                            return@KeyboardActions
                        }
                        onImeSubmit()
                    }
                ),
                visualTransformation = if (isPasswordVisible.value) {
                    // Shows the typed characters in plain text once the toggle is switched on; the
                    // starting state is masked.
                    VisualTransformation.None
                } else {
                    passwordVisualTransformation
                },
                contentPadding = TextFieldDefaults.textFieldWithoutLabelPadding(top = 0.dp, bottom = 0.dp),
                error = errorMessage,
                trailingContent = {
                    VisibilityToggle(
                        isFocused = isFocused.value,
                        isPasswordVisible = isPasswordVisible
                    )
                }
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Disabled while loading even if disableButtonEnabled is true, so a second submit is
            // blocked while a request runs.
            LargeButton(
                text = stringResource(id = StringResources.disable2FAButton),
                style = PrimaryStyle,
                onClick = onSubmitClick,
                enabled = !uiState.isLoading && uiState.disableButtonEnabled
            )

            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    /**
     * Shares isPasswordVisible with Screen through MutableState, so a click here recomposes the
     * field with the other visual transformation.
     */
    @Composable
    private fun VisibilityToggle(
        isFocused: Boolean,
        isPasswordVisible: MutableState<Boolean>
    ) {
        // When the field loses focus the icon is removed, but isPasswordVisible keeps its value,
        // so the text stays in whichever mode was last chosen.
        if (isFocused) {
            // The icon shows the action a click will take: Visibility while the text is masked,
            // VisibilityOff while it is shown.
            val icon = if (!isPasswordVisible.value) {
                Icons.Filled.Visibility
            } else {
                Icons.Filled.VisibilityOff
            }
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.clickable {
                    // For example, false becomes true, the field switches to
                    // VisualTransformation.None, and this icon changes to VisibilityOff.
                    isPasswordVisible.value = !isPasswordVisible.value
                },
                tint = GrayPalette.gray300
            )
        }
    }
}
