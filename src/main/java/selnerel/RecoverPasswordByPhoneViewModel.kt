/*
 * Drives a screen that asks the server to send a password-reset SMS for a username and phone
 * number. Text input flows through updateUsername and updatePhoneNumber into one MutableStateFlow,
 * which BaseViewModel reads through stateFlow. sendSmsCode reads that state, converts the phone to
 * E.164 for the US region and calls the service in viewModelScope. On success it tracks analytics,
 * stores the username and navigates to the completed route. On an ApiException it maps the error
 * type to inline field errors or an info bar message.
 */
package selnerel

import analytics.AnalyticsTracker
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.common.base.BaseViewModel
import com.torletor.app.data.api.service.selnerel.ApiException
import com.torletor.core.common.error.ApiError
import com.torletor.core.common.error.ErrorField
import app.contact.PhoneNumbers
import app.selnerel.SelneRelService
import app.errors.toErrorMessage
import app.errors.ResId
import app.errors.Str
import analytics.events.FirebaseMixpanelEvent
import infobar.InfoBarController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navhost.NavHandler
import app.navigation.screens.SignInNavGraph
import app.preferences.PreferenceKey
import app.preferences.PreferencesHolder
import errorkinds.ErrorKind
import app.result.GenericError
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.ApiErrorRetry as NetworkError
import app.result.RateLimitError
import app.result.ApiErrorRetry as TimeoutError
import app.result.ApiErrorOther as UnknownError

class RecoverPasswordByPhoneViewModel(
    override val navHandler: NavHandler,
    private val infoBarManager: InfoBarController,
    private val resetPasswordRepository: PreferencesHolder,
    private val selneRelApiService: SelneRelService,
    private val analytics: AnalyticsTracker,
) : BaseViewModel<RecoverPasswordByPhoneUiState, RecoverPasswordByPhoneViewModelState>() {

    /**
     * Every change goes through state.update, so each copy is built from the latest value even if
     * updates overlap.
     */
    private val state = MutableStateFlow(
        value = RecoverPasswordByPhoneViewModelState(),
    )

    override val stateFlow: MutableStateFlow<RecoverPasswordByPhoneViewModelState>
        get() = state

    fun updatePhoneNumber(phoneNumber: TextFieldValue) {
        state.update {
            it.copy(
                phoneNumber = phoneNumber,
                phoneNumberErrorMessage = if (it.phoneNumber.annotatedString.text == phoneNumber.annotatedString.text) {
                    it.phoneNumberErrorMessage
                } else {
                    null
                },
            )
        }
    }

    fun sendSmsCode() {
        state.update { it.copy(isLoading = true) }

        // Removes the "@" that updateUsername adds for display, so "@abc" is sent as "abc".
        val username = state.value.username.annotatedString.text.removePrefix("@")
        // The region is fixed to US. A null result means the number could not be converted, so
        // loading is cleared and the method returns without a request or a message.
        val phoneNumberE164 = PhoneNumbers.toE164(
            phoneNumber = state.value.phoneNumber.annotatedString.text,
            countryCode = PhoneNumbers.buildCountryInfo(regionCode = "US"),
        ) ?: run {
            state.update { it.copy(isLoading = false) }
            return
        }

        // The request runs in viewModelScope, so it is cancelled along with the ViewModel.
        viewModelScope.launch {
            try {
                val response = selneRelApiService.requestPasswordResetWithPhone(
                    username = username,
                    phoneNumber = phoneNumberE164,
                )

                // Successfully requested code by Phone
                analytics.track(FirebaseMixpanelEvent.RECOVER_ACCOUNT_REQUEST_PHONE_SEND_SMS)
                // The username is stored before navigation, so it is already saved when the
                // completed screen opens.
                resetPasswordRepository.updatePasswordResetUsername(username)
                navHandler.navigateTo(
                    SignInNavGraph.RecoverPasswordByPhoneCompletedDestination.RecoverPasswordByPhoneCompletedRoute(
                        username = username,
                        phoneNumber = phoneNumberE164,
                        rateLimitSeconds = response.rateLimitSeconds,
                    ),
                )
                // Loading is cleared only after navigateTo has been called.
                state.update { it.copy(isLoading = false) }
            } catch (throwable: ApiException) {
                state.update { it.copy(isLoading = false) }

                // Only ApiException is caught. Other throwables skip every branch below, including
                // the loading reset.
                when (val baseError = throwable.baseError) {
                    // Display errors from Truth API
                    is ApiError.TruthErrors -> {
                        // These sets record the fields shown inline, so the info bar below skips
                        // errors that are already on screen.
                        val handledTruthErrorFields = mutableSetOf<ErrorField>()
                        val handledTruthErrorCodes = mutableSetOf<Any?>()

                        // Username Field Error
                        ErrorField.AccountUsername.takeIf { it != ErrorField.Unknown }?.let { field ->
                            handledTruthErrorFields += field

                            // Only the first error for the username field is shown. Any later
                            // errors for the same field are dropped.
                            baseError.errors.firstOrNull { it.errorField == field }?.toErrorMessage()?.let { error ->
                                state.update { it.copy(usernameErrorMessage = error) }
                            }
                        }

                        // Phone Field Error
                        ErrorField.Phone.takeIf { it != ErrorField.Unknown }?.let { field ->
                            handledTruthErrorFields += field

                            baseError.errors.firstOrNull { it.errorField == field }?.toErrorMessage()?.let { error ->
                                state.update { it.copy(phoneNumberErrorMessage = error) }
                            }
                        }

                        // General Error Info Bar
                        if (baseError.errors.isEmpty()) {
                            infoBarManager.showMessageDefault(message = null)
                        } else {
                            // Picks the first error not tied to the username or phone fields. If
                            // every error belongs to those fields, no info bar appears.
                            val generalError = baseError.errors.firstOrNull { error ->
                                error.errorField !in handledTruthErrorFields && error.errorCode !in handledTruthErrorCodes
                            }
                            if (generalError != null) {
                                infoBarManager.showMessageDefault(generalError.toErrorMessage())
                            }
                        }
                    }

                    // Display the caught exception details
                    is ExceptionError -> {
                        // A null exception message becomes a null message, which gives the default
                        // info bar text.
                        infoBarManager.showMessageDefault(message = baseError.exception.message?.let { Str(it) })
                    }

                    // Use the API message itself to display an error
                    is GenericError -> {
                        infoBarManager.showMessageDefault(message = Str(baseError.message))
                    }

                    // Tell the user that the file size is too large
                    is FileTooLargeError -> {
                        // Integer division converts bytes to whole megabytes. For example,
                        // 5,500,000 bytes / 1024 = 5371, and 5371 / 1024 = 5, so the argument is
                        // "5".
                        infoBarManager.showMessageDefault(
                            message = ResId(
                                ErrorKind.ErrorTypeNetwork,
                                (baseError.sizeBytes / 1024 / 1024).toString(),
                            ),
                        )
                    }

                    // Tell the user they are rate limited
                    is RateLimitError -> {
                        // The wait time in seconds is passed as text to the rate-limit message.
                        infoBarManager.showMessageDefault(
                            message = ResId(
                                ErrorKind.ErrorTypeRateLimit,
                                baseError.seconds.toString(),
                            ),
                        )
                    }

                    // Network and timeout errors show the default message
                    is NetworkError,
                    is TimeoutError,
                    -> {
                        // Retryable errors get the same generic info bar as the unknown cases
                        // below.
                        infoBarManager.showMessageDefault(message = null)
                    }

                    // Display an Info Bar for Unknown Errors
                    is UnknownError,
                    is ApiError.MFAChallengeError,
                    is ApiError.NewDeviceDetectedError,
                    -> {
                        infoBarManager.showMessageDefault(message = null)
                    }
                }
            }
        }
    }

    private fun TextFieldValue.startsWithAtSymbol(): TextFieldValue {
        if (annotatedString.text.isNotEmpty() && !annotatedString.text.startsWith("@"))
            // The returned value is a new TextFieldValue built only from text and selection, so
            // the input's composition range is not carried over.
            return TextFieldValue("@${annotatedString.text}", TextRange(selection.start + 1, selection.end + 1))
        // Empty or already prefixed
        return this
    }

    fun updateUsername(username: TextFieldValue) {
        // An empty field stays empty, so clearing the input does not leave a lone "@".
        val newUsername = username.startsWithAtSymbol()
        state.update {
            it.copy(
                username = newUsername,
                usernameErrorMessage = if (it.username.annotatedString.text == newUsername.annotatedString.text) {
                    it.usernameErrorMessage
                } else {
                    null
                },
            )
        }
    }
}
