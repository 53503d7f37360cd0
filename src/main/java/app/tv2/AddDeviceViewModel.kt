/*
 * Runs the add-device screen, where the user enters a five-character code that is sent to the
 * device-link use case. Init fills the code from the session's last user id, and text edits
 * replace it. The add action checks the code's length and shows loading, then either goes to the
 * feed or records a failure with a message. Closing empties the stored id and goes to the feed.
 * Every change is a copy written into stateFlow.
 */
package app.tv2

import androidx.lifecycle.viewModelScope
import app.common.R
import app.common.base.BaseViewModel
import app.contact.TextResource
import app.errors.Str
import app.errors.toErrorMessage
import app.navhost.NavHandler
import app.navigation.routes.FeedsRoute
import app.session.SessionManager
import app.support2.onFailure
import app.support2.onSuccess
import com.torletor.core.common.ui.loadingstate.LoadingState
import devicelink.domain.LinkDeviceUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AddDeviceViewModel(
    private val linkDevice: LinkDeviceUseCase,
    override var sessionManager: SessionManager,
    private val nav: NavHandler,
) : BaseViewModel<AddDeviceState, AddDeviceViewModelState>() {
    override val stateFlow: MutableStateFlow<AddDeviceViewModelState> = MutableStateFlow(AddDeviceViewModelState())

    init {
        viewModelScope.launch {
            stateFlow.update {
                // A missing id becomes an empty code, which fails the five-character check until
                // the user types one.
                val lastKnownUser = sessionManager.lastUserId ?: ""
                it.copy(loadingState = LoadingState.SUCCEEDED, deviceAuthorizationToken = lastKnownUser)
            }
        }
    }

    fun handleAddDeviceClicked() {
        if (isAuthorizationTokenValid(stateFlow.value.deviceAuthorizationToken)) {
            stateFlow.update { it.copy(loadingState = LoadingState.LOADING) }

            viewModelScope.launch {
                // The code is read again inside the coroutine, so the value sent is whatever the
                // state holds when this runs.
                val deviceAuthorizationToken = stateFlow.value.deviceAuthorizationToken
                linkDevice.linkDevice(deviceAuthorizationToken).onSuccess {
                    nav.navigateTo(FeedsRoute.FeedsHomeRoute)
                    stateFlow.update { it.copy(loadingState = LoadingState.SUCCEEDED) }
                }.onFailure { failure ->
                    // The server's own text when it gave one (a code that is not valid), else the default message.
                    val message = (failure.toErrorMessage() as? Str)?.value?.let(TextResource::fromString) ?: TextResource.fromResId(R.string.temp_error_message)
                    stateFlow.update { it.copy(loadingState = LoadingState.FAILED, errorMessage = message) }
                }
            }
        } else {
            // A code of the wrong length, such as "ABC", sets FAILED with the default message and
            // makes no link call.
            viewModelScope.launch {
                stateFlow.update { it.copy(loadingState = LoadingState.FAILED, errorMessage = TextResource.fromResId(R.string.temp_error_message)) }
            }
        }
    }

    fun handleAuthorizationTokenChanged(newAuthorizationToken: String) {
        viewModelScope.launch {
            stateFlow.update { it.copy(deviceAuthorizationToken = newAuthorizationToken) }
        }
    }

    /** The sheet's close button: the token is forgotten and the app goes back to the feed. */
    fun handleClose() = clearTokenAndGoBack()

    fun clearTokenAndGoBack() {
        // The id is emptied so that the next instance's init starts with no code.
        sessionManager.lastUserId = ""
        nav.navigateTo(FeedsRoute.FeedsHomeRoute)
    }

    private fun isAuthorizationTokenValid(token: String): Boolean {
        // Only the length is checked: "12345" passes, while "1234" and "123456" fail.
        return token.isNotEmpty() && token.length == 5
    }
}
