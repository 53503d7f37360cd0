/*
 * Keeps one toggle in a state flow and, on save, writes it to the current account's profile
 * settings in the injected application scope. onSave navigates up at once, without waiting for the
 * write. Any error is turned into an info bar message: the first API error, an exception or
 * generic text, a size or rate-limit resource message, or a null default.
 */
package app.telterio

import app.common.base.BaseViewModel
import app.errors.ResId
import app.errors.Str
import app.errors.toErrorMessage
import app.support2.errorOrNull
import infobar.InfoBarController
import app.navhost.NavHandler
import app.session.SessionManager
import app.chat.model.ProfileSetting
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import com.torletor.core.common.di.ApplicationScope
import com.torletor.core.common.error.ApiError
import com.torletor.core.common.error.Error
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import errorkinds.ErrorKind

class TelteRioViewModel(
    override var sessionManager: SessionManager,
    navHandler: NavHandler,
    private val interactors: TelteRioBottomSheetInteractors,
    private val infoBarManager: InfoBarController,
    @ApplicationScope private val externalScope: CoroutineScope,
) : BaseViewModel<TelteRioUiState, TelteRioBottomSheetViewModelState>() {

    /**
     * Starts from the default state, so the flag reads true until the setter runs.
     */
    private val state = MutableStateFlow(TelteRioBottomSheetViewModelState())

    override val stateFlow: StateFlow<TelteRioBottomSheetViewModelState> get() = state

    /**
     * Changes only local state; nothing is written until onSave.
     */
    fun setAcceptedStatusEditPrompt(value: Boolean) {
        state.update { it.copy(acceptedStatusEditPrompt = value) }
    }

    fun onSave() {
        // Read before launching, so the coroutine writes the value held at the moment of saving.
        val acceptedStatusEditPrompt = state.value.acceptedStatusEditPrompt
        // Uses the injected application scope rather than a view-model scope, and is not awaited.
        externalScope.launch {
            val result = interactors.updateCurrentAccount {
                setValue(ProfileSetting.ACCEPTED_STATUS_EDIT_PROMPT, acceptedStatusEditPrompt)
            }
            val error = result.errorOrNull()
            if (error != null) {
                // Both sets stay empty, so the filter below picks the first error in the list.
                val excludedFields = mutableSetOf<Any?>()
                val excludedCodes = mutableSetOf<Any?>()
                when (error) {
                    is ApiError.TruthErrors -> {
                        val errors: List<Error> = error.errors
                        if (errors.isNotEmpty()) {
                            errors.firstOrNull { it.errorField !in excludedFields && it.errorCode !in excludedCodes }
                                ?.let { infoBarManager.showMessageDefault(it.toErrorMessage()) }
                        } else {
                            // An empty error list falls back to a message with no content.
                            infoBarManager.showMessageDefault(null)
                        }
                    }

                    is ExceptionError -> {
                        // A null exception message gives a null message, as in the default case.
                        infoBarManager.showMessageDefault(error.exception.message?.let { Str(it) })
                    }

                    is GenericError -> {
                        infoBarManager.showMessageDefault(Str(error.message))
                    }

                    is FileTooLargeError -> {
                        // The size is divided by 1024 twice and passed as the text parameter.
                        infoBarManager.showMessageDefault(
                            ResId(
                                ErrorKind.ErrorTypeNetwork,
                                (error.size / 1024 / 1024).toString()
                            )
                        )
                    }

                    is RateLimitError -> {
                        // The rate-limit value becomes the resource message's text parameter.
                        infoBarManager.showMessageDefault(ResId(ErrorKind.ErrorTypeRateLimit, error.value.toString()))
                    }

                    is ApiErrorAuth,
                    is ApiErrorOther,
                    is ApiErrorRetry,
                    is ApiError.MFAChallengeError,
                    is ApiError.NewDeviceDetectedError -> infoBarManager.showMessageDefault(null)
                }
            }
        }
        // Runs right after the launch, so the screen closes before the save result is known.
        navHandler.navigateUp()
    }
}
