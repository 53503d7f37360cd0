/*
 * Shows a bottom sheet with a remove-all row and a cancel button. Choosing remove-all first
 * navigates back to close the sheet and then passes true to the callback. The route method wires
 * that callback to the view model's setSpinnerVisible. Cancel and dismissal only navigate back and
 * never call the callback.
 */
package activesessions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.bottomsheet.BottomSheetItemLayout
import buttons.InvisibleOnBackgroundStyle
import buttons.MediumButtonWithIcon
import buttons.TertiaryButtonStyle
import app.compose.BaseBottomSheet
import locals.LocalNavHandler
import resources.R
import theme.SheetIconTint
import theme.buttonText
import androidx.compose.material.MaterialTheme as Material2Theme

internal object ActiveSessionsRemoveAllBottomSheet : BaseBottomSheet() {
    @Composable
    fun route(viewModel: ActiveSessionsViewModel = hiltViewModel()) {
        showRevokeAllSheet(showRevokeAllDialog = viewModel::setSpinnerVisible)
    }

    @Composable
    fun showRevokeAllSheet(showRevokeAllDialog: (Boolean) -> Unit) {
        val navHandler = LocalNavHandler.current
        // Swiping or tapping outside the sheet only navigates back, so the remove-all callback is
        // not triggered.
        BottomSheetItemLayout(onDismiss = { navHandler.navigateBack() }) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        navHandler.navigateBack()
                        showRevokeAllDialog(true)
                    }
            ) {
                MediumButtonWithIcon(
                    text = stringResource(R.string.active_sessions_remove_all),
                    textStyle = MaterialTheme.typography.bodyLarge,
                    style = InvisibleOnBackgroundStyle,
                    modifier = Modifier.padding(horizontal = 4.dp),
                    icon = ImageVector.vectorResource(R.drawable.ic_remove_all),
                    iconTint = SheetIconTint,
                    onClick = {
                        navHandler.navigateBack()
                        showRevokeAllDialog(true)
                    }
                )
            }
            // Cancel sits outside the clickable column, so its taps never reach the remove-all
            // handler.
            MediumButtonWithIcon(
                text = stringResource(R.string.cancel),
                textStyle = Material2Theme.typography.buttonText,
                style = TertiaryButtonStyle,
                modifier = Modifier.padding(horizontal = 24.dp),
                fillMaxWidth = true,
                onClick = { navHandler.navigateBack() }
            )
        }
    }
}
