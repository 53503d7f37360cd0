/*
 * Renders a screen where the user picks one recovery method from a radio list and then presses a
 * button to continue. Route collects the view model's state with lifecycle awareness and hands it,
 * together with two view model callbacks, to Screen, which only reads state and reports input.
 * Screen picks the title, description and button label from the active state variant. A loading
 * flag, carried only by the FindYourUsername variant, disables the option rows and the button and
 * is passed to the top bar. One scroll state is shared by the top bar, the bottom bar and the
 * content column.
 */
package selnerel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import screens.BaseScreen as ComposeConstants
import app.onboarding.components.BottomBarColumn
import buttons.LargeButton
import buttons.PrimaryStyle
import app.theme2.themedColor
import com.torletor.app.features.authenticator.signin.selnerel.CredentialRecoveryMethodViewModel
import com.torletor.app.features.authenticator.signin.selnerel.RecoveryMethod
import com.torletor.core.ui.common.components.basic.TopAppBarLayout as TruthTopAppBar
import app.ui.basic.TruthRadioButton as renderTruthRadioButton
import resources.R
import app.ui.components.TruthScaffold as TruthSocialScaffold
import app.theme2.GrayPalette
import app.theme2.bodyStyle
import app.theme2.mediumLightTextStyle as optionStyle
import app.theme2.secondaryText
import app.theme2.titleStyle
import app.theme2.AppTheme

/**
 * Screen takes its state and callbacks as plain parameters, so only Route touches the view model.
 */
internal object CredentialRecoveryMethodScreen: ComposeConstants() {

    @Composable
    fun Route(viewModel: CredentialRecoveryMethodViewModel = hiltViewModel()) {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        Screen(
            uiState = uiState,
            onNext = viewModel::onNext,
            onSelectedRecoveryMethod = viewModel::selectRecoveryMethod
        )

    }

    @Composable
    fun Screen(
        uiState: CredentialRecoveryUiState,
        onNext: () -> Unit,
        onSelectedRecoveryMethod: (recoveryMethod: RecoveryMethod) -> Unit
    ) {
        // ResetYourPassword has no loading flag, so for that variant isLoading is always false;
        // the is-check smart-casts uiState so isLoading can be read.
        val isLoading = uiState is CredentialRecoveryUiState.FindYourUsername && uiState.isLoading
        // The top bar reads canScrollBackward to show its scrolled look once the content has
        // moved, BottomBarColumn receives the same state, and the content column below drives it.
        val scrollState = rememberScrollState()
        TruthSocialScaffold(
            topBar = {
                TruthTopAppBar(
                    title = {},
                    isScrolled = scrollState.canScrollBackward,
                    isLoading = isLoading,
                )
            },
            bottomBar = {
                BottomBarColumn(scrollState = scrollState) {
                    // The when covers the sealed interface without an else branch, so a new
                    // variant fails to compile until it gets a label here and a title pair below.
                    val text = stringResource(
                        when (uiState) {
                            is CredentialRecoveryUiState.FindYourUsername -> R.string.find_username_button_label
                            is CredentialRecoveryUiState.ResetYourPassword -> R.string.reset_password_button_label
                        }
                    )
                    LargeButton(
                        text = text,
                        style = PrimaryStyle,
                        enabled = !isLoading && uiState.nextButtonEnabled,
                        onClick = onNext,
                    )
                }
            }
        ) { paddingValues ->
            val (title, description) = when (uiState) {
                is CredentialRecoveryUiState.FindYourUsername ->
                    R.string.find_username_title to R.string.find_username_description
                is CredentialRecoveryUiState.ResetYourPassword ->
                    R.string.reset_password_title to R.string.reset_password_description
            }
            // Padding is applied before verticalScroll, so the scaffold insets stay fixed and only
            // the inner content scrolls.
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(Modifier.height(16.dp))
                Text(
                    text = stringResource(title),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = themedColor(GrayPalette.gray50, GrayPalette.gray800),
                    style = AppTheme.typography.titleStyle
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = stringResource(description),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = AppTheme.colors.secondaryText,
                    style = AppTheme.typography.bodyStyle
                )
                Spacer(Modifier.height(16.dp))
                // selectableGroup marks the rows as one radio group for accessibility services.
                Column(
                    modifier = Modifier.selectableGroup(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // One row is shown per enum entry in declaration order; when
                    // selectedRecoveryMethod is null, no row is selected.
                    RecoveryMethod.entries.forEach { recoveryMethod ->
                        val selected = recoveryMethod == uiState.selectedRecoveryMethod
                        val enabled = !isLoading
                        // The whole row is the click target with the radio button role; a tap only
                        // reports the method, and the row shows as selected once new state arrives
                        // with that method, so tapping an already selected row still calls the
                        // callback.
                        Row(
                            modifier = Modifier.fillMaxWidth().selectable(
                                selected = selected,
                                enabled = enabled,
                                role = Role.RadioButton,
                                onClick = { onSelectedRecoveryMethod(recoveryMethod) }
                            ).padding(horizontal = 16.dp, vertical = 12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(recoveryMethod.stringRes),
                                modifier = Modifier.weight(1f),
                                style = MaterialTheme.typography.optionStyle,
                                color = themedColor(GrayPalette.gray50, GrayPalette.white)
                            )
                            Spacer(Modifier.width(16.dp))
                            // With onClick null the radio button takes no input of its own; it
                            // only mirrors the row's selected and enabled values at a fixed 24dp
                            // size.
                            renderTruthRadioButton(
                                selected = selected,
                                onClick = null,
                                modifier = Modifier.size(24.dp),
                                enabled = enabled,
                            )
                        }
                    }
                }
            }
        }
    }
}
