/*
 * Connects the add-device screen to its view model. Route collects the view model's state flow as
 * Compose state and resolves the error resource to text. It passes the values to Screen and
 * forwards each UI callback to the matching view model handler.
 */
package app.tv2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import app.contact.resolveText
import screens.BaseScreen as ComposeConstants

object AddDeviceRoute : ComposeConstants() {
    @Composable
    fun Route(viewModel: AddDeviceViewModel = hiltViewModel()) {
        // Each new state emission recomposes Route and repeats the error resolution below.
        val uiState by viewModel.stateFlow.collectAsState()
        // Null when the state holds no error, so Screen gets no supporting text.
        val errorMessage = uiState.errorMessage?.resolveText()

        return Screen(
                loadingState = uiState.loadingState,
                deviceAuthorizationTokenProvider = uiState.deviceAuthorizationToken,
                errorMessage = errorMessage,
                onClose = viewModel::handleClose,
                onAuthorizationTokenChanged = viewModel::handleAuthorizationTokenChanged,
                onAddDevice = viewModel::handleAddDeviceClicked
        )
    }
}
