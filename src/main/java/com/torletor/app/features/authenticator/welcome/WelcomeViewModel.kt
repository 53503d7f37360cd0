/*
 * Starts account creation from the welcome screen. Creating the view model prepares the splash
 * helper. startAccountCreationFlow marks the state as loading, then inside a launched coroutine
 * sets an error block and a success block around a request for the repository's next step. Errors
 * become an info bar message and are logged; success navigates, logs an analytics event and clears
 * loading.
 */
package com.torletor.app.features.authenticator.welcome

import base.BaseViewModel
import com.google.firebase.analytics.ParametersBuilder
import com.torletor.app.core.common.error.ApiError
import com.torletor.app.data.repository.CreateAccountRepository
import errors.ErrorDetails
import infobar.InfoBarManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import logging.ApiErrorLogger
import mapper.ApiErrorMapper
import mapper.ErrorMessage
import navigation.NavHandler
import result.ApiResult
import result.ApiResultCodeError
import result.ApiResultHttpError
import result.ApiResultMessage
import result.ApiResultNetworkError
import result.ApiResultNoConnection
import result.ApiResultOffline
import result.ApiResultRateLimited
import result.ApiResultTimeout
import scope.ViewModelScope.Companion.launch
import splash.SplashScreenHelper
import strings.ErrorStrings
import welcome.WelcomeEvent
import welcome.WelcomeState

class WelcomeViewModel(
    val splashScreenHelper: SplashScreenHelper,
    navHandler: NavHandler,
    private val createAccountRepository: CreateAccountRepository,
    private val infoBarManager: InfoBarManager,
) : BaseViewModel<WelcomeEvent, WelcomeState>() {

    override var navHandler: NavHandler = navHandler

    /**
     * Starts from a default WelcomeState; each update copies it and changes only the loading flag.
     */
    override val state: MutableStateFlow<WelcomeState> = MutableStateFlow(WelcomeState())

    init {
        splashScreenHelper.prepare()
    }

    fun startAccountCreationFlow() {
        // Set before the coroutine starts so the screen shows loading at once; the error and
        // success blocks both reset it.
        state.update { it.copy(loading = true) }

        launch {
            onError {
                state.update { it.copy(loading = false) }

                // The mapper's result picks the branch, and its ignored code and parameter sets
                // filter the field errors below.
                val mapper = ApiErrorMapper(it.error)
                when (val error = mapper.result) {
                    is ApiError.TruthErrors -> {
                        if (error.errors.isNotEmpty()) {
                            // Show the first error whose code and parameter are both not ignored
                            error.errors.find {
                                // If every error is ignored, find returns null, the let is skipped
                                // and no info bar appears, unlike the empty list case.
                                !(mapper.ignoredCodes.contains(it.code) ||
                                    mapper.ignoredParameters.contains(it.parameter))
                            }?.let { error ->
                                infoBarManager.show(mapper.toMessage(error))
                            }
                        } else {
                            // An empty error list still shows the info bar, passing null instead
                            // of a message.
                            infoBarManager.show(null)
                        }
                    }

                    is ApiResult.ApiResultFailure -> {
                        // If the cause has no message, null is passed, as in the connection cases
                        // below.
                        infoBarManager.show(error.cause.message?.let {
                            ErrorMessage.Text(it)
                        })
                    }

                    is ApiResultMessage -> {
                        infoBarManager.show(ErrorMessage.Text(error.message))
                    }

                    is ApiResultHttpError -> {
                        infoBarManager.show(
                            ErrorMessage.Resource(
                                ErrorStrings.HTTP_ERROR,
                                ErrorDetails.from(error),
                            )
                        )
                    }

                    is ApiResultCodeError -> {
                        // The numeric code is turned into text as the argument of the code error
                        // string.
                        infoBarManager.show(
                            ErrorMessage.Resource(
                                ErrorStrings.CODE_ERROR,
                                error.code.toString(),
                            )
                        )
                    }

                    is ApiResultNoConnection,
                    is ApiResultNetworkError,
                    is ApiResultTimeout,
                    is ApiResultOffline,
                    is ApiResultRateLimited,
                    is ApiError.MFAChallengeError,
                    is ApiError.NewDeviceDetectedError -> {
                        // These cases carry no text of their own, so the info bar receives null.
                        infoBarManager.show(null)
                    }
                }

                // Runs after whichever branch matched, logging the raw error and code under a
                // fixed registration path.
                ApiErrorLogger.log(it.error, it.code, "/api/v1/pepe/registrations")
            }

            // The repository receives this coroutine scope as its argument.
            val step = createAccountRepository.nextStep(this)
            onSuccess {
                navHandler.navigate(step.route)
                analytics.logEvent("sign_up_started", ParametersBuilder().bundle)

                // Loading is cleared 200 ms after navigating, not at once.
                delay(200L)
                state.update { it.copy(loading = false) }
            }
        }
    }
}
