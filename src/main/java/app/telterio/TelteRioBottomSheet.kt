/*
 * Shows a bottom sheet with an icon, a message, one accept toggle and a footer save button. Route
 * reads the view model's state and passes Screen the current flag plus two view model callbacks,
 * so Screen keeps no state of its own. A tap on the toggle row sends the negated flag to the view
 * model, and the updated state flows back through Route to redraw the radio button. Saving is
 * handed entirely to the view model's onSave.
 */
package app.telterio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AvTimer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import app.compose.BaseBottomSheet
import app.compose.content.BottomSheetLayout
import app.theme2.GrayPalette
import app.theme2.TextPalette
import app.theme2.labelStyle as label
import app.theme2.bodyText as paragraph
import com.torletor.core.ui.common.components.basic.AppDivider
import androidx.compose.material.RadioButton
import app.ui.theme.themedColor
import buttons.AppButton
import buttons.PrimaryStyle

/**
 * Being an object, it keeps no per-instance state; every value shown comes from the view model
 * that Route obtains.
 */
object TelteRioBottomSheet : BaseBottomSheet() {

    /**
     * The default resolves the view model through Hilt from the current owner, so callers normally
     * pass nothing, while a caller can supply its own instance.
     */
    @Composable
    fun Route(viewModel: TelteRioViewModel = hiltViewModel()) {
        // Collection pauses while the lifecycle is below STARTED, and reading through the delegate
        // makes Route recompose whenever a new state is emitted.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        Screen(
            uiState = uiState,
            toggleAccepted = viewModel::setAcceptedStatusEditPrompt,
            onSave = viewModel::onSave,
        )
    }

    /**
     * Stateless and private, so Route is its only caller and the single place where state and
     * callbacks are wired in.
     */
    @Composable
    private fun Screen(
        uiState: TelteRioUiState,
        toggleAccepted: (Boolean) -> Unit,
        onSave: () -> Unit,
    ) {
        BottomSheetLayout(
            footer = {
                AppButton(
                    text = stringResource(R.string.edit_status_notice_button),
                    style = PrimaryStyle,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    fillMaxWidth = true,
                    onClick = onSave,
                )
            },
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.height(12.dp))
                // The 52dp circle around the 32dp icon leaves 10dp of background on each side.
                Box(
                    modifier = Modifier
                        .background(
                            themedColor(GrayPalette.gray700, GrayPalette.gray100),
                            CircleShape,
                        )
                        .size(52.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // A null description marks the icon as decorative, so accessibility services
                    // skip it and read the message text.
                    Icon(
                        imageVector = Icons.Outlined.AvTimer,
                        contentDescription = null,
                        modifier = Modifier.size(32.dp),
                        tint = themedColor(GrayPalette.gray200, GrayPalette.white),
                    )
                }
                Spacer(Modifier.height(20.dp))
                Text(
                    text = stringResource(R.string.edit_status_notice_message),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = themedColor(TextPalette.OnLight, TextPalette.BodyOnDark),
                    style = MaterialTheme.typography.paragraph,
                )
                Spacer(Modifier.height(20.dp))
                AppDivider(modifier = Modifier.padding(horizontal = 16.dp))
                Spacer(Modifier.height(20.dp))
                // Declaring selectable before padding puts the padded area inside the tappable
                // bounds, and Role.RadioButton lets accessibility services announce the whole row
                // as one radio item.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(
                            selected = uiState.acceptedStatusEditPrompt,
                            role = Role.RadioButton,
                            onClick = { toggleAccepted(!uiState.acceptedStatusEditPrompt) },
                        )
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A weight of 1 gives the label whatever width remains after the 16dp spacer
                    // and the 24dp radio button, which keeps the button at the end of the row.
                    Text(
                        text = stringResource(R.string.edit_status_notice_accept),
                        modifier = Modifier.weight(1f),
                        color = themedColor(TextPalette.OnLight, TextPalette.LabelOnDark),
                        style = MaterialTheme.typography.label,
                    )
                    Spacer(Modifier.width(16.dp))
                    // The whole row handles clicks, so the radio button itself has no handler
                    RadioButton(
                        selected = uiState.acceptedStatusEditPrompt,
                        onClick = null,
                        modifier = Modifier.size(24.dp),
                    )
                }
            }
        }
    }
}
