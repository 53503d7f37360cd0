/*
 * Entry point for a bottom sheet that shows only text. route gets a Hilt view model, collects its
 * UI state in a lifecycle-aware way and passes it to screen. screen forwards the three text fields
 * and both callbacks unchanged to the shared content composable.
 */
package app.ui.singletons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import screens.BaseScreen

object TextOnlyBottomSheet : BaseScreen() {

    @Composable
    fun route() {
        val viewModel: TextOnlyBottomSheetViewModel = hiltViewModel()
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        screen(
            uiState = uiState,
            onDismiss = viewModel::handleDismiss,
            onBack = viewModel::handleBack,
        )
    }

    @Composable
    fun screen(
        uiState: TextOnlyBottomSheetUiState,
        onDismiss: () -> Unit,
        onBack: (() -> Unit)?,
    ) = content(
        title = uiState.title,
        content = uiState.content,
        buttonText = uiState.buttonText,
        onDismiss = onDismiss,
        onBack = onBack,
    )
}
