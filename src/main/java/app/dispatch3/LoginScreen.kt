/*
 * Shows the sign-in form and connects it to a LoginViewModel. Route collects the view model's
 * uiState, calls fixUsername once with the screen name, and passes the state and callbacks into
 * Screen, which draws the scaffold, fields and buttons. Edits go back through updateUsername and
 * updatePassword, and submitting goes through one lambda into attemptLogInV2 with the caller's
 * onAuthenticated. There are two loading signals: the loading parameter hides the back button and
 * the recovery link, while uiState.isLoading disables the inputs and drives the top bar progress.
 * The only state kept locally is the password visibility and whether the password field has focus.
 */
package app.dispatch3

import android.accounts.Account
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import screens.BaseScreen
import locals.LocalNavigator as LocalNavHandler
import app.navigation.screens.SignInNavGraph
import app.onboarding.components.BottomBarColumn
import app.ui.components.TruthScaffold
import app.ui.modifier.autofill
import app.ui.textfield.TruthTextFields
import app.theme2.GrayPalette
import app.theme2.LightPalette
import app.ui.theme.TruthTheme
import app.ui.theme.bodyRegular
import app.ui.theme.headlineBold
import app.ui.theme.textSecondary
import app.ui.theme.themedColor
import buttons.BackButton
import buttons.InvisibleStyle
import buttons.PrimaryStyle
import buttons.TruthButton
import buttons.TruthTextButton
import com.torletor.core.ui.common.components.basic.TopAppBarLayout as TruthTopAppBar

/**
 * Groups the stateless Screen with the Route that feeds it view model state.
 */
object LoginScreen : BaseScreen() {

    /**
     * Everything shown comes from uiState and the callbacks, apart from two remembered flags, so
     * any LoginUiState can drive this function directly.
     */
    @OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
    @Composable
    fun Screen(
        uiState: LoginUiState,
        loading: Boolean,
        onSubmit: () -> Unit,
        onUsernameChanged: (String) -> Unit,
        onPasswordChanged: (String) -> Unit,
        onForgotPasswordUsernameClick: () -> Unit
    ) {
        // Set from the password field's onFocusChanged, so the visibility toggle appears only
        // while that field has focus. It uses plain remember, so it resets when Screen leaves
        // composition.
        var trailingIconShown by remember { mutableStateOf(false) }
        // Picks between VisualTransformation.None and the remembered masking transformation, and
        // is flipped by clicking the trailing icon.
        var passwordVisible by remember { mutableStateOf(false) }

        val focusManager = LocalFocusManager.current
        val softwareKeyboardController = LocalSoftwareKeyboardController.current

        // The button and the keyboard's Done action both use this, so both clear focus and hide
        // the keyboard before onSubmit runs. Passing force = true clears focus even when the
        // focused field would otherwise keep it.
        val clearFocusAndSubmit: () -> Unit = {
            focusManager.clearFocus(force = true)
            softwareKeyboardController?.hide()
            onSubmit()
        }

        // Captured so the stored error messages can be turned into text through asString.
        val context = LocalContext.current
        // One scroll state is shared by the content Column, the top bar divider and
        // BottomBarColumn. The divider shows once the content can scroll backward, meaning it has
        // moved away from the top.
        val scrollState = rememberScrollState()

        TruthScaffold(
            topBar = {
                TruthTopAppBar(
                    title = { Text(text = stringResource(R.string.sign_in)) },
                    navigationIcon = {
                        if (!loading) {
                            // This depends on the loading parameter, not uiState.isLoading, so the
                            // two can hide and disable parts of the screen independently.
                            BackButton()
                        }
                    },
                    showDivider = scrollState.canScrollBackward,
                    showProgress = uiState.isLoading
                )
            },
            bottomBar = {
                BottomBarColumn(scrollState = scrollState) {
                    // For example, isLoading false with loginButtonEnabled true enables the
                    // button, but if either fails it is disabled. The Done action below re-checks
                    // the same condition.
                    TruthButton(
                        text = stringResource(R.string.login_submit),
                        style = PrimaryStyle,
                        enabled = !uiState.isLoading && uiState.loginButtonEnabled,
                        onClick = clearFocusAndSubmit
                    )
                }
            },
            content = { paddingValues ->
                Column(
                    modifier = Modifier
                        .padding(paddingValues)
                        .verticalScroll(scrollState)
                        .padding(horizontal = 16.dp)
                ) {
                    Spacer(modifier = Modifier.height(16.dp))

                    Text(
                        text = stringResource(R.string.login_heading),
                        style = TruthTheme.typography.headlineBold,
                        color = themedColor(GrayPalette.gray900, GrayPalette.gray50)
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    Text(
                        text = stringResource(R.string.login_subheading),
                        style = TruthTheme.typography.bodyRegular,
                        color = TruthTheme.colors.textSecondary
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // The username field is disabled while isFixedUsername is set (through
                    // fixUsername in Route) or while loading. isValid is true exactly when there
                    // is no error message. The autofill modifier sends autofilled text into the
                    // same onUsernameChanged callback as typing.
                    TruthTextFields.TruthTextField(
                        value = uiState.username,
                        onValueChange = onUsernameChanged,
                        error = uiState.usernameErrorMessage?.let {
                            // The stored error message is turned into text
                            // with the current context on every recomposition.
                            it.asString(context)
                        },
                        isValid = uiState.usernameErrorMessage == null,
                        enabled = !uiState.isFixedUsername && !uiState.isLoading,
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Email,
                            imeAction = ImeAction.Next
                        ),
                        contentPadding = TextFieldDefaults.contentPaddingWithoutLabel(top = 0.dp, bottom = 0.dp),
                        modifier = Modifier.autofill(listOf(AutofillType.Username), onUsernameChanged),
                        label = { Text(text = stringResource(R.string.username)) },
                        trailingContent = {
                            if (uiState.usernameErrorMessage != null) {
                                // The error icon is drawn only while usernameErrorMessage is
                                // non-null, matching the error text above.
                                Icon(
                                    imageVector = Icons.Default.Error,
                                    contentDescription = null,
                                    modifier = Modifier.size(20.dp),
                                    tint = LightPalette.surface
                                )
                            }
                        }
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    // Remembered so the same masking instance is reused on each recomposition
                    // instead of being built again.
                    val passwordTransformation = remember { PasswordVisualTransformation() }

                    // Unlike the username field, isValid is passed as false here and the field
                    // stays editable whatever isFixedUsername is. Autocorrect is off, and
                    // ImeAction.Done is the key that submits.
                    TruthTextFields.TruthTextField(
                        value = uiState.password,
                        onValueChange = onPasswordChanged,
                        visualTransformation = if (passwordVisible) VisualTransformation.None else passwordTransformation,
                        error = uiState.passwordErrorMessage?.let {
                            // Resolved with the current context on every recomposition, in the
                            // same way as the username error.
                            it.asString(context)
                        },
                        enabled = !uiState.isLoading,
                        keyboardOptions = KeyboardOptions(
                            autoCorrectEnabled = false,
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                if (!uiState.isLoading && uiState.loginButtonEnabled) {
                                    // The keyboard action does not go through the disabled button,
                                    // so it checks the same enabled condition itself before
                                    // submitting.
                                    clearFocusAndSubmit()
                                }
                            }
                        ),
                        contentPadding = TextFieldDefaults.contentPaddingWithoutLabel(top = 0.dp, bottom = 0.dp),
                        modifier = Modifier
                            .onFocusChanged { focus ->
                                trailingIconShown = focus.isFocused
                            }
                            .autofill(listOf(AutofillType.Password), onPasswordChanged),
                        singleLine = true,
                        isValid = false,
                        label = { Text(text = stringResource(R.string.password)) },
                        trailingContent = {
                            if (trailingIconShown) {
                                // Shows Visibility while the password is masked and VisibilityOff
                                // while it is shown, and each click flips passwordVisible.
                                Icon(
                                    imageVector = if (!passwordVisible) Icons.Default.Visibility else Icons.Default.VisibilityOff,
                                    contentDescription = null,
                                    modifier = Modifier.clickable { passwordVisible = !passwordVisible },
                                    tint = GrayPalette.gray500
                                )
                            }
                        }
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // When the loading parameter is true the recovery link is removed entirely.
                    // When only uiState.isLoading is true it is still shown but disabled.
                    if (!loading) {
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        ) {
                            TruthTextButton(
                                text = stringResource(R.string.forgot_password_or_username),
                                style = InvisibleStyle,
                                enabled = !uiState.isLoading,
                                onClick = onForgotPasswordUsernameClick
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * Connects the view model to Screen. The view model comes from Hilt unless the caller passes
     * one in.
     */
    @Composable
    fun Route(
        loading: Boolean,
        screenName: String?,
        onAuthenticated: (Account) -> Unit,
        viewModel: LoginViewModel = hiltViewModel()
    ) {
        // Read here so the recovery click can navigate without Screen depending on navigation.
        val navHandler = LocalNavHandler.current
        // Each new uiState emitted by the view model recomposes Screen with the latest values.
        val uiState by viewModel.uiState.collectAsState()

        // Keyed on Unit, so it runs once when Route enters composition and not on recomposition.
        // The screenName passed to fixUsername may be null.
        LaunchedEffect(Unit) {
            viewModel.fixUsername(screenName)
        }

        // onAuthenticated is handed to attemptLogInV2 rather than called here. The recovery link
        // goes to CredentialToRecoverRoute with null as the second argument.
        Screen(
            uiState = uiState,
            loading = loading,
            onSubmit = { viewModel.attemptLogInV2(onAuthenticated) },
            onUsernameChanged = viewModel::updateUsername,
            onPasswordChanged = viewModel::updatePassword,
            onForgotPasswordUsernameClick = {
                navHandler.navigateTo(SignInNavGraph.CredentialToRecoverDestination.CredentialToRecoverRoute, null)
            }
        )
    }
}
