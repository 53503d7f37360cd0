/*
 * Renders an account-creation form with username, password and email fields, a step indicator and
 * a Next button. The route collects the view model's state and passes it, with the view model's
 * methods as callbacks, into the stateless content function. Each edit or autofill goes to a
 * callback, and the view model sends back new state carrying validation results, the loading flag
 * and whether Next is allowed. Password focus and visibility are kept locally with remember. One
 * scroll state is shared by the top bar, the bottom bar and the scrolling column.
 */
package app.authenticator.createaccount

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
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
import app.ui.modifier.autofill
import app.onboarding.components.BottomBarColumn
import buttons.BackButton
import buttons.PrimaryStyle
import buttons.TruthButton
import app.theme2.themedColor
import com.torletor.core.ui.common.components.basic.TruthDivider
import com.torletor.core.ui.common.components.basic.TopAppBarLayout as TruthTopAppBar
import screens.BaseScreen as ComposeConstants
import app.errors.errorMessage
import app.progress.topBarIndicator as StepIndicator
import app.ui.basic.RequirementRow
import resources.R
import app.ui.scaffold.TorleTorScaffold as TruthScaffold
import app.ui.textfield.AppTextField as TruthTextField
import app.theme2.GrayPalette
import app.theme2.captionTextStyle as footnote
import app.theme2.screenTitle

/**
 * Both opt-ins cover APIs used inside the object, such as the autofill types and the Material text
 * field padding defaults.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
object CreateAccountScreen : ComposeConstants() {
    /**
     * Screen entry point; Hilt supplies the view model when the caller passes none.
     */
    @Composable
    internal fun CreateAccountRoute(
        viewModel: CreateAccountEnterAccountInfoViewModel = hiltViewModel(),
    ) {
        // Collection follows the lifecycle, so state updates pause while the screen is not at
        // least started and resume afterwards.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // Each callback is a bound method reference, so every user action goes straight to the
        // view model and no logic runs here.
        CreateAccountContent(
            uiState = uiState,
            onNext = viewModel::createAccount,
            onUsernameChanged = viewModel::onUsernameChanged,
            onPasswordChanged = viewModel::onPasswordChanged,
            onEmailChanged = viewModel::onEmailChanged,
            onBack = viewModel::onBackAction,
        )
    }

    /**
     * Stateless body of the screen that draws only what uiState says and reports every action
     * through the callbacks.
     */
    @Composable
    fun CreateAccountContent(
        uiState: EnterAccountInfoState,
        onNext: () -> Unit,
        onUsernameChanged: (TextFieldValue) -> Unit,
        onPasswordChanged: (String) -> Unit,
        onEmailChanged: (String) -> Unit,
        onBack: () -> Unit,
    ) {
        // Any state other than Content makes the function emit nothing, so no scaffold, bar or
        // field is drawn for it.
        if (uiState !is EnterAccountInfoState.Content) return

        val context = LocalContext.current

        // Tracks whether the password field holds focus, and the visibility toggle icon is shown
        // only while it is true.
        val isPasswordFieldFocused = remember {
            mutableStateOf(false)
        }

        // Starts false, so the password is masked on first composition.
        val isPasswordVisible = remember {
            mutableStateOf(false)
        }

        // The top bar reads this to show its divider once the column is scrolled from the top, and
        // BottomBarColumn also receives it.
        val scrollState = rememberScrollState()

        TruthScaffold(
            topBar = {
                val showDivider = scrollState.canScrollBackward
                val isLoading = uiState.isLoading
                TruthTopAppBar(
                    title = {
                        StepIndicator(
                            current = uiState.pageOf.page,
                            total = uiState.pageOf.numberOfPages,
                        )
                    },
                    navigationIcon = {
                        BackButton(onBackClick = { onBack() })
                    },
                    showDivider = showDivider,
                    isLoading = isLoading,
                    centerTitle = true,
                )
            },
            bottomBar = {
                BottomBarColumn(scrollState = scrollState) {
                    // This cast cannot fail, because the early return above already let only
                    // Content through.
                    val state = uiState as EnterAccountInfoState.Content

                    // Both conditions must hold. If isLoading is true the button is disabled even
                    // when nextButtonEnabled is true.
                    TruthButton(
                        text = stringResource(R.string.enter_account_info_next),
                        style = PrimaryStyle,
                        enabled = !state.isLoading && state.nextButtonEnabled,
                        onClick = onNext,
                    )
                }
            },
        ) { paddingValues ->
            Column(
                Modifier
                    .padding(paddingValues)
                    .verticalScroll(scrollState)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(Modifier.height(16.dp))
                // themedColor chooses between two gray shades for the title text.
                Text(
                    stringResource(R.string.enter_account_info_title),
                    color = themedColor(GrayPalette.gray50, GrayPalette.gray300),
                    style = MaterialTheme.typography.screenTitle
                )
                Spacer(Modifier.height(16.dp))
                val state = uiState as EnterAccountInfoState.Content
                // The error text appears only when validation is Invalid and carries a non-null
                // message, which errorMessage turns into display text using the context. Any other
                // state gives null, so no error is shown.
                val state1 = (state.usernameValidState as? ValidationState.Invalid)?.errorMessage?.let {
                    errorMessage(it, context)
                }
                // While a request is loading, this flag disables the username field, as the same
                // check does for the other fields.
                val state2 = state.isLoading

                TruthTextField(
                    value = state.username,
                    onValueChange = onUsernameChanged,
                    // Autofilled usernames arrive as plain text; the cursor goes to the end
                    modifier = Modifier.autofill(listOf(AutofillType.NewUsername)) {
                        // For example, an autofilled "alex" becomes TextFieldValue("alex",
                        // TextRange(4)), a collapsed selection at index 4.
                        onUsernameChanged(TextFieldValue(it, TextRange(it.length)))
                    },
                    enabled = !state2,
                    singleLine = true,
                    label = { Text(stringResource(R.string.username_label)) },
                    trailingIcon = {
                        AnimatedContent(targetState = state.usernameValidState) { validationState ->
                            if (validationState is ValidationState.Valid) {
                                // The check icon appears only for Valid, and AnimatedContent
                                // animates the switch each time the validation state changes.
                                Icon(Icons.Default.Check, contentDescription = null)
                            }
                        }
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next,
                    ),
                    contentPadding = TextFieldDefaults.textFieldWithoutLabelPadding(top = 0.dp, bottom = 0.dp),
                    error = state1,
                )

                // The 12dp spacers between fields differ from the 16dp spacers around the title
                // and divider.
                Spacer(Modifier.height(12.dp))

                // Remembered so the same transformation instance is reused when the field
                // recomposes.
                val passwordTransformation = remember { PasswordVisualTransformation() }
                // Unlike the username and email, the password error is a nullable value on the
                // state, not a ValidationState.
                val passwordError = state.passwordError?.let { errorMessage(it, context) }

                TruthTextField(
                    value = state.password,
                    onValueChange = onPasswordChanged,
                    modifier = Modifier
                        .onFocusChanged {
                            // Losing focus hides the toggle but leaves isPasswordVisible as it
                            // was, so a revealed password stays revealed.
                            isPasswordFieldFocused.value = it.hasFocus
                        }
                        .autofill(listOf(AutofillType.NewPassword), onPasswordChanged),
                    enabled = !state.isLoading,
                    singleLine = true,
                    label = { Text(stringResource(R.string.password_label)) },
                    trailingIcon = {
                        if (isPasswordFieldFocused.value) {
                            // The icon shows the action it performs: Visibility while the text is
                            // masked, VisibilityOff while it is shown.
                            Icon(
                                imageVector = if (!isPasswordVisible.value) Icons.Default.Visibility else Icons.Default.VisibilityOff,
                                contentDescription = null,
                                modifier = Modifier.clickable {
                                    // Flipping this changes visualTransformation below, between
                                    // the remembered mask and VisualTransformation.None.
                                    isPasswordVisible.value =
                                        !isPasswordVisible.value
                                },
                                tint = GrayPalette.gray400,
                            )
                        }
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Next,
                    ),
                    visualTransformation = if (isPasswordVisible.value) VisualTransformation.None else passwordTransformation,
                    contentPadding = TextFieldDefaults.textFieldWithoutLabelPadding(top = 0.dp, bottom = 0.dp),
                    error = passwordError,
                )

                Spacer(Modifier.height(12.dp))
                // Each row's met or unmet flag comes from the view model, and nothing here checks
                // the password.
                RequirementRow(stringResource(R.string.password_rule_one), state.passwordHas8Chars)
                Spacer(Modifier.height(4.dp))
                RequirementRow(stringResource(R.string.password_rule_two), state.passwordHasCapitalChar)
                Spacer(Modifier.height(4.dp))
                RequirementRow(stringResource(R.string.password_rule_three), state.passwordHasLowercaseChar)
                Spacer(Modifier.height(16.dp))
                // The divider separates the credential fields from the email field.
                TruthDivider()
                Spacer(Modifier.height(16.dp))

                var state5 = state.email
                // This is derived the same way as the username error: an Invalid state with a
                // message becomes text, and anything else becomes null.
                val emailError = (state.emailValidState as? ValidationState.Invalid)?.errorMessage?.let {
                    errorMessage(it, context)
                }

                // The email field is the last input, so its Done action can submit the form.
                TruthTextField(
                    value = state5,
                    onValueChange = onEmailChanged,
                    modifier = Modifier.autofill(listOf(AutofillType.EmailAddress)) {
                        // Autofilled email text goes through the same callback as typed input.
                        onEmailChanged(it)
                    },
                    enabled = !state.isLoading,
                    singleLine = true,
                    label = { Text(stringResource(R.string.email_label)) },
                    trailingIcon = {
                        AnimatedContent(targetState = state.emailValidState) { validationState ->
                            if (validationState is ValidationState.Valid) {
                                // As for the username, the check icon appears only for a Valid
                                // email state.
                                Icon(Icons.Default.Check, contentDescription = null)
                            }
                        }
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Done,
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            if (!state.isLoading && state.nextButtonEnabled)
                                onNext.invoke()
                        }
                    ),
                    contentPadding = TextFieldDefaults.textFieldWithoutLabelPadding(top = 0.dp, bottom = 0.dp),
                    error = emailError,
                )
                // The footer text follows the email field and scrolls with the form.
                Spacer(Modifier.height(12.dp))
                Text(
                    stringResource(R.string.enter_account_info_footer),
                    style = MaterialTheme.typography.footnote
                )
                // The bottom spacer keeps space between the footer and the bottom bar once the
                // column is scrolled to its end.
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}
