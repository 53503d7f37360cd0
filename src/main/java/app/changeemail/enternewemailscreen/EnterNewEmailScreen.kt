/*
 * Shows the step of changing an account's email where the user types the new address, and passes
 * edits and submission to EnterNewEmailViewModel. Route collects the view model's uiState, reads
 * it as EnterNewEmailUiState.State and hands its fields to Screen, which keeps no state of its
 * own. Each keystroke goes to onEmailChanged, and the field displays only newEmail from the state.
 * Typed text therefore appears only after the view model emits a state containing it. While
 * loadingState is LOADING, a progress bar replaces the form.
 */
package app.changeemail.enternewemailscreen

import app.R
import screens.BaseScreen
import app.theme2.body as bodyTextStyle
import app.theme2.displayTextStyle
import app.ui.navigation.TruthBottomNav
import app.ui.scaffold.TorleTorScaffold
import app.ui.textfield.TruthTextFields
import buttons.LargeButton
import buttons.PrimaryStyle
import com.torletor.app.features.discover.layoutLoadingOrContent
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.ui.common.components.basic.TopBarTitle
import com.torletor.core.ui.common.components.basic.TruthTopAppBar
import com.torletor.core.ui.common.components.basic.VerticalSpacer
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import infobar.InfoBarHost

/**
 * Route binds the screen to the view model. Screen takes only plain values and callbacks, so it
 * can be called without a view model.
 */
object EnterNewEmailScreen : BaseScreen() {
    /**
     * By default the view model comes from Hilt, scoped to the current navigation back stack
     * entry.
     */
    @Composable
    fun Route(viewModel: EnterNewEmailViewModel = hiltViewModel()) {
        // collectAsState recomposes Route on each emission, so every field below comes from the
        // latest state.
        val uiState: EnterNewEmailUiState by viewModel.uiState.collectAsState()

        // Route handles only the State subtype; any other EnterNewEmailUiState value would make
        // this cast throw ClassCastException.
        val state = uiState as EnterNewEmailUiState.State

        // requestCurrentEmailCode takes no arguments, so the typed address reaches the view model
        // only through earlier onEmailChanged calls, not through submission.
        Screen(
            loadingState = state.loadingState,
            newEmail = state.newEmail,
            isEmailValid = state.isEmailValid,
            newEmailError = state.newEmailError,
            onEmailChanged = viewModel::onEmailChanged,
            onSubmit = viewModel::requestCurrentEmailCode
        )
    }

    /**
     * newEmailError is a string resource id, or null for no error, and isEmailValid gates both
     * ways of submitting.
     */
    @Composable
    fun Screen(
        loadingState: LoadingState,
        newEmail: String,
        isEmailValid: Boolean,
        newEmailError: Int?,
        onEmailChanged: (String) -> Unit,
        onSubmit: () -> Unit
    ) {
        // Only LoadingState.LOADING swaps the form for the progress bar; every other LoadingState
        // value shows the form with the current values.
        TorleTorScaffold(
            // The info bar shows the errors of this screen's requests (a wrong code, a refused address).
            snackbarHost = { InfoBarHost() },
            topBar = {
                TruthTopAppBar(
                    titleSlot = {
                        TopBarTitle(stringResource(R.string.title_edit_email))
                    }
                )
            },
            bottomBar = {
                TruthBottomNav(null)
            },
            content = {
                val isLoading = loadingState == LoadingState.LOADING
                layoutLoadingOrContent(
                    loadingContent = {
                        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                    },
                    isLoading = isLoading,
                    content = {
                        Column(
                            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = stringResource(R.string.screen_prompt_enter_new_email),
                                modifier = Modifier.padding(bottom = 8.dp),
                                style = MaterialTheme.typography.displayTextStyle,
                            )
                            Text(
                                text = stringResource(R.string.enter_new_email_description),
                                style = MaterialTheme.typography.bodyTextStyle,
                            )
                            VerticalSpacer(24.dp)
                            Box(modifier = Modifier.fillMaxWidth()) {
                                // stringResource is composable, so the id is resolved here during
                                // composition; a null id stays null and the field shows no error
                                // text.
                                val errorText = newEmailError?.let { stringResource(it) }
                                // The keyboard's Done action, like the button below, calls
                                // onSubmit only when isEmailValid is true.
                                TruthTextFields.TruthTextField(
                                    value = newEmail,
                                    onValueChange = onEmailChanged,
                                    enabled = true,
                                    singleLine = true,
                                    placeholder = {
                                        Text(stringResource(R.string.new_email_placeholder))
                                    },
                                    keyboardOptions = KeyboardOptions(
                                        keyboardType = KeyboardType.Email,
                                        imeAction = ImeAction.Done,
                                    ),
                                    keyboardActions = KeyboardActions(
                                        onDone = {
                                            if (isEmailValid) onSubmit()
                                        }
                                    ),
                                    error = errorText
                                )
                            }
                            VerticalSpacer(24.dp)
                            // The button is disabled while isEmailValid is false, so onClick needs
                            // no check of its own: with isEmailValid false, a tap never reaches
                            // onSubmit.
                            LargeButton(
                                stringResource(R.string.button_submit_new_email),
                                style = PrimaryStyle,
                                enabled = isEmailValid,
                                onClick = {
                                    onSubmit()
                                }
                            )
                        }
                    }
                )
            }
        )
    }
}
