/*
 * Keeps the phone recovery screen's state in one MutableStateFlow, seeded with the country from
 * the "regionCode" navigation argument. Each country or number edit reformats the number through
 * PhoneNumbers. onSendSMS converts the number to E.164 and calls requestUsernames through
 * ApiCalls. On success it navigates to the completed destination; on a phone field error it sets
 * smsErrorMessage. isLoading is set at the start and cleared on each exit path the code shows.
 */
package selnerel

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.api.deferred.ApiCalls
import app.common.base.BaseViewModel
import app.contact.PhoneNumbers
import app.errors.handleFieldErrors
import app.errors.mapApiError
import infobar.InfoBarController
import app.navhost.NavHandler
import app.navigation.screens.SignInNavGraph
import app.selnerel.SelneRelService
import androidx.compose.ui.text.input.TextFieldValue
import com.torletor.core.common.error.ErrorField
import com.torletor.core.data.models.CountryInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class RecoverUsernameByPhoneViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    override val navHandler: NavHandler,
    private val infoBarManager: InfoBarController,
    private val selneRelApiService: SelneRelService,
) : BaseViewModel<
            RecoverUsernameByPhoneUiState,
            RecoverUsernameByPhoneViewModelState>() {

    /**
     * The argument is URL-decoded first; if it is missing, checkNotNull throws while the ViewModel
     * is being built.
     */
    override val stateFlow: MutableStateFlow<RecoverUsernameByPhoneViewModelState> = MutableStateFlow(
        RecoverUsernameByPhoneViewModelState(
            countryCode = PhoneNumbers.buildCountryInfo(
                regionCode = checkNotNull(Uri.decode(savedStateHandle.get<String>("regionCode")))
            )
        )
    )

    /**
     * Digits already typed are reformatted under the newly chosen country's rules, so the text and
     * cursor match the selected code.
     */
    fun onCountryCodeChange(countryCode: CountryInfo) {
        stateFlow.update {
            it.copy(
                countryCode = countryCode,
                phoneNumber = PhoneNumbers.reformatWithCursor(it.phoneNumber, countryCode)
            )
        }
    }

    fun onPhoneNumberChange(phoneNumber: TextFieldValue) {
        stateFlow.update { currentState ->
            val formattedValue = PhoneNumbers.reformatWithCursor(
                value = phoneNumber,
                countryCode = currentState.countryCode
            )

            currentState.copy(
                phoneNumber = formattedValue,
                smsErrorMessage = if (currentState.phoneNumber.text != formattedValue.text) {
                    null
                } else {
                    currentState.smsErrorMessage
                }
            )
        }
    }

    fun onSendSMS() {
        stateFlow.update {
            it.copy(isLoading = true)
        }

        val phone = PhoneNumbers.toE164(
            phoneNumber = stateFlow.value.phoneNumber.text,
            countryCode = stateFlow.value.countryCode
        ) ?: run {
            stateFlow.update {
                it.copy(isLoading = false)
            }
            return
        }

        ApiCalls.apiCalls(this) {
            setOnErrorFunc {
                stateFlow.update {
                    it.copy(isLoading = false)
                }

                // A phone field error is copied into smsErrorMessage so it can be shown with the
                // input; the mapper returns null for every error.
                mapApiError(
                    baseError = it.error,
                    infoBarController = infoBarManager,
                    fieldErrorsMapper = { error ->
                        handleFieldErrors(error, ErrorField.Phone)?.let { errorMessage ->
                            stateFlow.update { state ->
                                state.copy(
                                    smsErrorMessage = errorMessage
                                )
                            }
                        }
                        null
                    }
                )
            }

            // The response is read later by the success callback, which takes rateLimitSeconds
            // from it.
            val response = callSync {
                selneRelApiService.requestUsernames(
                    phoneNumber = phone
                )
            }

            setOnSuccessFunc {
                // The completed screen receives the E.164 number, the region code still in state
                // and the server's rate limit.
                navHandler.navigateTo(
                    SignInNavGraph.RecoverUsernameByPhoneCompletedDestination.RecoverUsernameByPhoneCompletedRoute(
                        phone = phone,
                        regionCode = stateFlow.value.countryCode.regionCode,
                        rateLimitSeconds = response.rateLimitSeconds
                    ),
                    null
                )

                // Loading is cleared only after navigation has been requested.
                stateFlow.update {
                    it.copy(isLoading = false)
                }
            }
        }
    }
}
