/*
 * Shows every Credential value as a scrollable list of radio rows, so the user can pick which
 * credential to recover, with a Next button pinned in the bottom bar. Route collects the view
 * model's uiState and passes it, along with the two view-model callbacks, to the stateless Screen,
 * so Screen can be driven by any state. Tapping a row calls onSelectedCredential, and the button
 * takes its enabled flag from uiState.nextButtonEnabled and calls onNext. A single scroll state is
 * shared by the content column, the top bar divider and the bottom bar.
 */
package selnerel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import screens.BaseScreen
import app.onboarding.components.BottomBarColumn
import app.ui.basic.TruthRadioButton
import app.ui.scaffold.TorleTorScaffold
import app.theme2.themedColor
import app.theme2.AppTheme
import app.theme2.ColorDefaults
import app.theme2.GrayPalette
import app.ui.prediction.LocalColors
import app.ui.prediction.LocalTypography
import buttons.LargeButton
import buttons.PrimaryStyle
import com.torletor.app.features.authenticator.signin.selnerel.Credential
import com.torletor.core.ui.common.components.basic.TopAppBarLayout
import app.R.string as StringResources

object CredentialToRecoverScreen : BaseScreen() {
    @Composable
    fun Route(
        viewModel: CredentialToRecoverViewModel = hiltViewModel<CredentialToRecoverViewModel>()
    ) {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and
        // reading value here recomposes Screen with each new state.
        Screen(
            uiState = viewModel.uiState.collectAsStateWithLifecycle().value,
            onNext = viewModel::onNext,
            onSelectedCredential = viewModel::onSelectedCredential,
        )
    }

    @Composable
    fun Screen(
        uiState: CredentialToRecoverUiState,
        onNext: () -> Unit,
        onSelectedCredential: (Credential) -> Unit
    ) {
        // The state is remembered so it survives recomposition, and three places share it. At the
        // top, canScrollBackward is false, so the top bar divider stays hidden until the user
        // scrolls down.
        val scrollState = rememberScrollState()

        TorleTorScaffold(
            topBar = {
                TopAppBarLayout(
                    title = { },
                    showDivider = scrollState.canScrollBackward,
                )
            },
            bottomBar = {
                BottomBarColumn(scrollState = scrollState) {
                    // The button is disabled while no credential is chosen, so onNext cannot be
                    // reached from it without a selection.
                    LargeButton(
                        text = stringResource(StringResources.next),
                        style = PrimaryStyle,
                        enabled = uiState.nextButtonEnabled,
                        onClick = onNext
                    )
                }
            }
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .verticalScroll(scrollState)
            ) {
                // The padding before verticalScroll keeps the scrolled content inside the
                // scaffold's insets rather than under the bars.
                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = stringResource(StringResources.credentialToRecoverTitle),
                    color = themedColor(GrayPalette.gray50, GrayPalette.gray800),
                    style = AppTheme.displayTextStyle(
                        typography = LocalTypography.current
                    )
                )

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = stringResource(StringResources.credentialToRecoverSubtitle),
                    color = ColorDefaults.primary(LocalColors.current),
                    style = AppTheme.mediumTextStyle(
                        typography = LocalTypography.current
                    )
                )

                Spacer(modifier = Modifier.height(16.dp))

                // selectableGroup exposes the rows to accessibility services as one radio group.
                Column(modifier = Modifier.selectableGroup()) {
                    // entries lists all enum constants in declaration order. A new Credential
                    // constant therefore appears here as a row automatically, and it needs a
                    // stringRes for its label.
                    val credentialOptions = Credential.entries

                    credentialOptions.forEach { credential ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .selectable(
                                    selected = credential == uiState.selectedCredential,
                                    role = Role.RadioButton,
                                    onClick = {
                                        onSelectedCredential(credential)
                                    },
                                )
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            Text(
                                modifier = Modifier.weight(1f),
                                text = stringResource(credential.stringRes),
                                color = themedColor(GrayPalette.gray50, GrayPalette.white),
                                style = AppTheme.mediumLightTextStyle(MaterialTheme.typography),
                            )

                            Spacer(modifier = Modifier.width(16.dp))

                            // onClick is null so the radio button handles no clicks itself. The
                            // row's selectable handles every tap, which avoids a second touch
                            // target and double handling.
                            TruthRadioButton(
                                selected = credential == uiState.selectedCredential,
                                onClick = null,
                                modifier = Modifier.size(24.dp)
                            )
                        }

                    }
                }

            }
        }
    }
}
