/*
 * Draws the screen where the user picks a verification method, then submits it. Route reads the
 * view model's state flow and passes it, with two view model callbacks, into Screen, which holds
 * no state of its own. Each option row reports its VerificationMethod through
 * onVerificationMethodChanged. The view model then emits a new State, and the screen redraws with
 * the new selection. The submit button calls onSubmitVerification.
 */
package app.usersettings.verification

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import buttons.ButtonStyle
import buttons.LargeLoadingButton as LargeButton
import app.compose.ComposeConstants
import app.report.renderRow
import app.ui.scaffold.TorleTorScaffold
import androidx.compose.material.MaterialTheme
import app.theme2.body
import app.theme2.heading
import app.theme2.secondaryText
import app.usersettings.verification.VerificationMethod as IdVerification
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.ui.common.components.basic.VerticalSpacer

/**
 * This file include all composable needed to draw the screen
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
object SelectVerificationScreen : ComposeConstants() {
    @Composable
    fun Route(
        viewModel: SelectVerificationViewModel = hiltViewModel()
    ) {
        // collectAsState recomposes Route on every emission, and the cast requires each emitted
        // value to be a State.
        val uiState = viewModel.uiState.collectAsState().value as SelectVerificationUiState.State
        // Method references pass the view model's handlers straight through, so Screen receives
        // only plain values and callbacks.
        Screen(
            uiState = uiState,
            onVerificationMethodChanged = viewModel::setVerificationMethod,
            onSubmitVerification = viewModel::navigateToVerification
        )
    }

    @Composable
    fun Screen(
        uiState: SelectVerificationUiState.State,
        onVerificationMethodChanged: (IdVerification) -> Unit,
        onSubmitVerification: () -> Unit,
    ) {
        // The top and bottom bars are lambdas held in SelectVerificationComposables, so this
        // object only supplies the body.
        TorleTorScaffold(
            topBar = SelectVerificationComposables.contentLambda,
            bottomBar = SelectVerificationComposables.bottomLambda,
            content = { innerPadding ->
                // The scaffold padding keeps the content clear of the top and bottom bars
                Column(
                    modifier = Modifier
                        .padding(innerPadding)
                        .padding(top = 24.dp)
                        .fillMaxWidth()
                ) {
                    Text(
                        text = stringResource(R.string.select_verification_title),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        style = MaterialTheme.typography.heading
                    )

                    VerticalSpacer(8.dp)

                    Text(
                        text = stringResource(R.string.select_verification_description),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = MaterialTheme.colors.secondaryText,
                        style = MaterialTheme.typography.body
                    )

                    VerticalSpacer(16.dp)

                    // The email row is always shown. Because verificationMethod holds a single
                    // value, at most one row is marked selected at a time.
                    renderRow(
                        selected = uiState.verificationMethod == IdVerification.Email,
                        text = stringResource(R.string.verification_method_email),
                        onClick = { onVerificationMethodChanged(IdVerification.Email) }
                    )
                    // Phone appears only when isSMSEnabled is true. With it false, only email and
                    // possibly two-factor can be tapped.
                    if (uiState.isSMSEnabled) {
                        renderRow(
                            selected = (uiState.verificationMethod == IdVerification.Phone),
                            text = stringResource(R.string.verification_method_phone),
                            onClick = { onVerificationMethodChanged(IdVerification.Phone) }
                        )
                    }
                    // The two-factor option appears only after loading has SUCCEEDED and only if
                    // MFA is enabled (its code is the proof). While loading, or after a failure,
                    // the row stays hidden. AnimatedContent animates the row in or out when this Boolean flips.
                    AnimatedContent(targetState = (uiState.loadingState == LoadingState.SUCCEEDED && uiState.isMFAEnabled)) {
                        // it is the animated Boolean. During a transition AnimatedContent can
                        // compose the outgoing and incoming values together, so this check decides
                        // which side draws the row.
                        if (it) {
                            renderRow(
                                selected = (uiState.verificationMethod == IdVerification.TwoFactorAuth),
                                text = stringResource(R.string.verification_method_two_factor),
                                onClick = { onVerificationMethodChanged(IdVerification.TwoFactorAuth) }
                            )
                        }
                    }
                    VerticalSpacer(24.dp)

                    // The button is enabled only when verificationMethod is non-null, so
                    // onSubmitVerification runs only after a method is chosen. loading is fixed at
                    // false, so no spinner shows here.
                    LargeButton(
                        text = stringResource(R.string.select_verification_submit),
                        modifier = Modifier
                            .padding(horizontal = 16.dp),  // Spaces on left and right
                        onClick = onSubmitVerification,  // Must be a () -> Unit
                        enabled = uiState.verificationMethod != null,  // Must be a Boolean
                        loading = false,
                    )
                }
            }
        )
    }
}
