/*
 * Shows a screen for entering an MFA verification code and submitting it. route reads the view
 * model's uiState and casts it to State. It hands the loading state, current code, validity flag
 * and error resource to screen, with setMfaCode and confirm as callbacks. screen keeps no state of
 * its own: the field shows the code it is given and reports edits through onCodeChanged, so typed
 * text appears only after the view model emits a new uiState. Both the Verify button and the
 * keyboard Done key submit through onSubmit, and both require isCodeValid.
 */
package app.cylevia

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import screens.BaseScreen
import app.cylevia.MfaVerifyUiState as CyleViaUiState
import app.theme2.bodyStyle
import app.theme2.titleStyle
import app.ui.scaffold.TorleTorScaffold
import infobar.InfoBarHost
import app.ui.textfield.truthTextFieldWithValue
import buttons.LargeButton
import buttons.PrimaryStyle
import com.torletor.app.features.discover.layoutLoadingOrContent
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.ui.common.components.basic.WidthSpacer

internal object MfaVerifyScreen : BaseScreen() {

    @Composable
    fun route(viewModel: MfaVerifyViewModel = hiltViewModel()) {
        // collectAsState recomposes route on each uiState emission, so every keystroke passes
        // through setMfaCode and back before the field redraws.
        val uiState by viewModel.uiState.collectAsState()
        // The cast assumes uiState is always CyleViaUiState.State; any other subtype
        // throws ClassCastException.
        val state = uiState as CyleViaUiState.State
        // Passing method references instead of the view model lets screen be called with plain
        // values and callbacks.
        screen(
            state.loadingState,
            state.code,
            state.isCodeValid,
            viewModel::setMfaCode,
            viewModel::confirm,
            state.codeEntryError,
        )
    }

    /**
     * supportingTextResId is a string resource id for text under the field, typically an entry
     * error; null shows no supporting text.
     */
    @Composable
    fun screen(
        loadingState: LoadingState,
        code: String,
        isCodeValid: Boolean,
        onCodeChanged: (String) -> Unit,
        onSubmit: () -> Unit,
        supportingTextResId: Int?,
    ) {
        TorleTorScaffold(
            topBar = MfaVerifyScreenComposables.buttonLambda,
            bottomBar = MfaVerifyScreenComposables.bodyLambda,
            snackbarHost = { InfoBarHost() },
        ) {
            // isLoading is true only for LoadingState.LOADING, and every other LoadingState value
            // passes false.
            layoutLoadingOrContent(
                MfaVerifyScreenComposables.boxLambda,
                isLoading = loadingState == LoadingState.LOADING,
            ) {
                Column(Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp)) {
                    Text(
                        text = stringResource(R.string.mfa_verification_title),
                        modifier = Modifier.padding(bottom = 8.dp),
                        style = MaterialTheme.typography.titleStyle,
                    )
                    Text(
                        text = stringResource(R.string.mfa_verification_description),
                        style = MaterialTheme.typography.bodyStyle,
                    )
                    WidthSpacer(24.dp)
                    Box(Modifier.fillMaxWidth()) {
                        // NumberPassword gives a numeric keyboard with masked input. Input is
                        // capped at 6 characters, and the keyboard's Done key calls onSubmit
                        // only while isCodeValid is true.
                        truthTextFieldWithValue(
                            code,
                            onCodeChanged,
                            singleLine = true,
                            enabled = true,
                            label = MfaVerifyScreenComposables.textLambda,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.NumberPassword,
                                imeAction = ImeAction.Done,
                            ),
                            keyboardActions = KeyboardActions(onDone = { if (isCodeValid) onSubmit() }),
                            maxLength = 6,
                            supportingText = if (supportingTextResId == null) null else stringResource(supportingTextResId),
                        )
                    }
                    WidthSpacer(24.dp)
                    // enabled uses the same isCodeValid check as the Done key, so a code that is
                    // not valid cannot be submitted from either path.
                    LargeButton(
                        text = stringResource(R.string.verify),
                        style = PrimaryStyle,
                        enabled = isCodeValid,
                        onClick = { onSubmit() },
                    )
                }
            }
        }
    }
}  // object MfaVerifyScreen
