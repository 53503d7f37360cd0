/*
 * Holds the add-device screen's internal state, which starts as LOADING with no error and an empty
 * code; toUiState copies the three fields unchanged into AddDeviceState.
 */
package app.tv2

import app.common.base.ViewModelState
import app.contact.TextResource
import com.torletor.core.common.ui.loadingstate.LoadingState

data class AddDeviceViewModelState(
    val loadingState: LoadingState = LoadingState.LOADING,
    val errorMessage: TextResource? = null,
    val deviceAuthorizationToken: String = "",
) : ViewModelState {
    override fun toUiState(): AddDeviceState = AddDeviceState(
        loadingState = loadingState,
        errorMessage = errorMessage,
        deviceAuthorizationToken = deviceAuthorizationToken,
    )
}
