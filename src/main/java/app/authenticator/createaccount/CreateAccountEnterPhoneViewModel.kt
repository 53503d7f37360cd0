/*
 * Runs the enter-phone step of account creation. The UI edits the country, number and opt-in
 * through the change handlers, and each handler rewrites one MutableStateFlow snapshot that the
 * base class exposes as stateFlow. verifyPhone first checks the current number locally, then runs
 * the repository call inside ApiCalls. On success it tracks analytics and navigates to the
 * returned step's route. On failure it places a phone-field error under the input, sends other
 * errors to the info bar and reports the error. isLoading is set before validation and cleared on
 * the invalid-number return, in the error handler and in the success handler.
 */
package app.authenticator.createaccount

import analytics.AnalyticsTracker
import analytics.events.FirebaseMixpanelEvent
import app.api.deferred.ApiCalls
import app.common.base.BaseViewModel
import app.contact.PhoneNumbers
import resources.R.string
import app.errors.ResId
import app.errors.Str
import app.errors.toErrorMessage
import app.navhost.NavHandler
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import androidx.compose.ui.text.input.TextFieldValue
import com.torletor.app.data.repository.CreateAccountRepository
import com.torletor.core.common.error.ApiError
import com.torletor.core.common.error.ErrorCode
import com.torletor.core.common.error.ErrorField
import com.torletor.core.data.models.CountryInfo
import infobar.InfoBarController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class CreateAccountEnterPhoneViewModel(
    navHandler: NavHandler,
    private val createAccountRepository: CreateAccountRepository,
    private val infoBarManager: InfoBarController,
    private val analytics: AnalyticsTracker,
) : BaseViewModel<CreateAccountEnterPhoneState, CreateAccountEnterPhoneViewModelState>() {

    /**
     * Step progress and the starting country are read from the repository once, at construction.
     * Later repository changes are not picked up.
     */
    private val viewModelState = MutableStateFlow(
        CreateAccountEnterPhoneViewModelState(
            pageOf = createAccountRepository.getStepProgress(CreateAccountRepository.Step.ENTER_PHONE),
            countryCode = PhoneNumbers.countryInfoFor(createAccountRepository.getCountryCode()),
        )
    )
    override val stateFlow: StateFlow<CreateAccountEnterPhoneViewModelState> get() = viewModelState

    /**
     * MutableStateFlow.update retries the block on contention, so blocks passed here must have no
     * side effects.
     */
    private fun updateState(block: (CreateAccountEnterPhoneViewModelState) -> CreateAccountEnterPhoneViewModelState) = viewModelState.update(block)

    fun onCountryCodeChanged(countryCode: CountryInfo) {
        updateState {
            // The existing text is parsed again with the new country, so its formatting follows
            // the newly selected region.
            it.copy(
                countryCode = countryCode,
                phoneNumber = PhoneNumbers.parsePhoneNumber(it.phoneNumber, countryCode)
            )
        }
    }

    fun onOptInChanged(checked: Boolean) {
        updateState { it.copy(optInIsChecked = checked) }
    }

    /**
     * Example: typing a digit changes the text and clears a server error, while only moving the
     * cursor leaves the text equal and keeps the error.
     */
    fun onPhoneNumberChanged(phoneNumber: TextFieldValue) {
        updateState {
            // Parsing inside the update block uses the latest countryCode, even if the country
            // changed concurrently.
            val parsedPhoneNumber = PhoneNumbers.parsePhoneNumber(phoneNumber, it.countryCode)
            it.copy(
                phoneNumber = parsedPhoneNumber,
                // The error is kept only while the entered text is unchanged
                phoneErrorMessage = it.takeIf { state ->
                    state.phoneNumber.annotatedString.text == parsedPhoneNumber.annotatedString.text
                }?.phoneErrorMessage
            )
        }
    }

    fun verifyPhone() {
        // Loading is switched on before validation, so the early return below has to switch it off
        // again.
        updateState { it.copy(isLoading = true) }
        val phone = PhoneNumbers.validatePhoneNumber(
            viewModelState.value.phoneNumber.annotatedString.text,
            viewModelState.value.countryCode
        )
        // A null result means the number failed local validation, so no request is sent.
        if (phone == null) {
            updateState { it.copy(isLoading = false) }
            return
        }
        ApiCalls.apiCalls(this) {
            setOnErrorFunc { error ->
                val baseError = error.error
                val errorCode = error.code
                analytics.track(FirebaseMixpanelEvent.CreateAccountVerifyPhoneFailed())
                updateState { it.copy(isLoading = false) }

                val ignoredErrorCodes = mutableSetOf<ErrorCode>()
                // Fields collected here are shown inline, and the info bar branch below skips
                // errors on these fields.
                val varLocations = mutableSetOf<ErrorField>()

                if (ErrorField.Phone != ErrorField.Unknown) {
                    varLocations.add(ErrorField.Phone)
                    // Only TruthErrors carry per-field errors. For every other error type,
                    // phoneErrorMessage is left as it was.
                    val apiError = baseError as? ApiError.TruthErrors
                    val firstErrorWithLocation = apiError?.errors?.firstOrNull { error ->
                        error.errorField == ErrorField.Phone
                    }
                    firstErrorWithLocation?.let { error ->
                        val errorMessage = error.toErrorMessage()
                        // If the phone error has no message, any earlier inline message stays.
                        if (errorMessage != null) {
                            updateState { it.copy(phoneErrorMessage = errorMessage) }
                        }
                    }
                }
                when (baseError) {
                    is ApiError.TruthErrors -> {
                        if (baseError.errors.isEmpty()) {
                            infoBarManager.showMessage(null)
                        } else {
                            // Only the first error that is not on an inline field reaches the info
                            // bar. Example: errors on [Phone, Email] put the phone message inline
                            // and send the Email message to the bar. Errors only on Phone show
                            // nothing in the bar.
                            baseError.errors.firstOrNull { field ->
                                !varLocations.contains(field.errorField) &&
                                        !ignoredErrorCodes.contains(field.errorCode)
                            }?.let { error ->
                                infoBarManager.showMessage(error.toErrorMessage())
                            }
                        }
                    }

                    is ExceptionError -> {
                        // An exception without a message passes null to the info bar.
                        infoBarManager.showMessage(baseError.exception.message?.let(::Str))
                    }

                    is GenericError -> {
                        infoBarManager.showMessage(Str(baseError.message))
                    }

                    is FileTooLargeError -> {
                        // Integer division truncates: 3,670,016 bytes gives 3.
                        val sizeInMb = baseError.size / 1024 / 1024
                        infoBarManager.showMessage(ResId(string.ErrorTypeNetwork, "$sizeInMb"))
                    }

                    is RateLimitError -> {
                        infoBarManager.showMessage(ResId(string.ErrorTypeRateLimit, "${baseError.retryAfter}"))
                    }

                    is ApiErrorRetry,
                    is ApiErrorAuth,
                    is ApiErrorOther,
                    is ApiError.MFAChallengeError,
                    is ApiError.NewDeviceDetectedError -> {
                        infoBarManager.showMessage(null)
                    }
                }
                // Reporting happens after the UI updates and includes the request path as a fixed
                // string.
                CreateAccountErrorReporter.reportCreateAccountError(
                    baseError,
                    errorCode,
                    "/api/v1/pepe/verify_sms/request"
                )
            }
            // The repository receives the validated phone together with the country and opt-in
            // read at call time. The returned step is what the success handler navigates to.
            val step = callSync {
                analytics.track(FirebaseMixpanelEvent.CreateAccountVerifyPhoneTapped())
                createAccountRepository.verifyPhone(
                    phone,
                    viewModelState.value.countryCode,
                    viewModelState.value.optInIsChecked
                )
            }
            setOnSuccessFunc {
                analytics.track(FirebaseMixpanelEvent.CreateAccountVerifyPhoneSucceeded())
                // Navigation comes before loading is cleared.
                navHandler.navigateTo(step.route)
                updateState { it.copy(isLoading = false) }
            }
        }
    }
}
