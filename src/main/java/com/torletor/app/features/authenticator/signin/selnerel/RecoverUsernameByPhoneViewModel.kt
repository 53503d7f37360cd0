/*
 * Drives a screen that sends an SMS to recover a username from a phone number. The screen state
 * lives in one state flow, seeded from the "regionCode" navigation argument. The country and phone
 * handlers reshape that state, and onSendSMS formats the number, calls the recovery service,
 * navigates on success and turns failures into a phone field error and/or an info bar. Every state
 * change is a read-copy-compareAndSet loop that retries until no other update slipped in between.
 */
package com.torletor.app.features.authenticator.signin.selnerel

import android.net.Uri
import androidx.fragment.app.G0_2
import androidx.lifecycle.SavedStateHandle
import api.ApiCall
import apierror.ApiErrorMapper
import apierror.ErrorMessage
import app.common.base.BaseViewModel
import com.torletor.app.core.common.error.ApiError
import com.torletor.app.core.common.error.ErrorField
import com.torletor.core.data.models.CountryInfo
import country.CountryHelper
import destination.Destination.RecoverCredential.SmsSent
import errors.errorDetails
import infobar.InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import app.navhost.NavHandler
import phone.PhoneNumber
import resources.ErrorStrings
import result.ApiResult
import result.ApiResultCodeError
import result.ApiResultHttpError
import result.ApiResultMessage
import result.ApiResultNetworkError
import result.ApiResultNoConnection
import result.ApiResultOffline
import result.ApiResultRateLimited
import result.ApiResultTimeout
import service.RecoverCredentialApiService
import ui.RecoverUsernameByPhoneEvent
import ui.RecoverUsernameByPhoneState

class RecoverUsernameByPhoneViewModel(
    savedStateHandle: SavedStateHandle,
    override val navHandler: NavHandler,
    private val infoBarManager: InfoBarManager,
    private val selneRelApiService: RecoverCredentialApiService,
) : BaseViewModel<RecoverUsernameByPhoneEvent, RecoverUsernameByPhoneState>() {

    /**
     * The getter returns the backing flow assigned in init, so the overridden state and
     * mutableState are the same flow.
     */
    override val state: MutableStateFlow<RecoverUsernameByPhoneState>
        get() = mutableState

    private val mutableState: MutableStateFlow<RecoverUsernameByPhoneState>

    init {
        // Construction fails with IllegalStateException when the decoded "regionCode" value is
        // null.
        val defaultCountryCode = checkNotNull(Uri.decode(savedStateHandle.get<String>("regionCode")))
        val defaultCountry = CountryHelper.getCountry(defaultCountryCode)
        val initialState = RecoverUsernameByPhoneState(defaultCountry)
        mutableState = MutableStateFlow(initialState)
    }

    /**
     * Switching country reformats the already entered phone for the new country, so the digits
     * follow the selection.
     */
    fun selectCountry(countryCode: CountryInfo) {
        while (true) {
            val oldState = mutableState.value
            val newState = oldState.copy(
                info = countryCode,
                phone = CountryHelper.convert(oldState.phone, countryCode)
            )

            // compareAndSet fails when another update replaced the state after the read, so the
            // loop rebuilds from the fresh value instead of overwriting it.
            if (mutableState.compareAndSet(oldState, newState)) break
        }
    }

    fun onPhoneChanged(phoneNumber: PhoneNumber) {
        while (true) {
            val oldState = mutableState.value
            // The raw input is converted against the currently selected country, the same way
            // selectCountry converts it.
            val newPhone = CountryHelper.convert(phoneNumber, oldState.info)

            // The field error is kept only while the entered text stays the same.
            val newState = oldState.copy(
                phone = newPhone,
                error = oldState.error.takeIf { oldState.phone.content.text == newPhone.content.text }
            )

            if (mutableState.compareAndSet(oldState, newState)) break
        }
    }

    /**
     * isLoading is set first and cleared on each exit: on an unformattable number, on failure and
     * after success navigation.
     */
    fun onSendSMS() {
        while (true) {
            val oldState = mutableState.value
            val newState = oldState.copy(isLoading = true)

            if (mutableState.compareAndSet(oldState, newState)) break
        }

        // A null result from format means the number cannot be sent, so loading is undone and no
        // request is made.
        val number = CountryHelper.format(mutableState.value.phone.content.text, mutableState.value.info) ?: run {
            while (true) {
                val oldState = mutableState.value
                val newState = oldState.copy(isLoading = false)

                if (mutableState.compareAndSet(oldState, newState)) break
            }
            return
        }

        with(ApiCall) {
            // onFailure, request and onSuccess are blocks handed to launchApiCall; request sends
            // the formatted number, and the outcome picks one of the other two.
            launchApiCall {
                onFailure { apiResponse ->
                    while (true) {
                        val oldState = mutableState.value
                        val newState = oldState.copy(isLoading = false)

                        if (mutableState.compareAndSet(oldState, newState)) break
                    }

                    // One mapper over the response error feeds both the phone field error and the
                    // info bar below.
                    val mapper = ApiErrorMapper(apiResponse.error)

                    // The first Phone entry of a TruthErrors result becomes the state's field
                    // error; onPhoneChanged keeps it until the entered text changes.
                    ErrorField.Phone.takeIf { it != ErrorField.Unknown }?.let { field ->
                        (G0_2.i(mapper, field) as? ApiError.TruthErrors)?.errorList?.firstOrNull { it.field == field }?.let(mapper::toMessage)?.let { message ->
                            while (true) {
                                val oldState = mutableState.value
                                val newState = oldState.copy(error = message)
                                if (mutableState.compareAndSet(oldState, newState)) break
                            }
                        }
                    }

                    // For TruthErrors, an empty list shows an info bar with no message; otherwise
                    // only the first entry whose field and code are in neither mapper.fields() nor
                    // mapper.codes() is shown, and if none qualifies nothing is shown.
                    // Connectivity, timeout, rate-limit, MFA and new-device results show an info
                    // bar with no message.
                    when (val error = mapper.result()) {
                        is ApiError.TruthErrors -> when {
                            error.errorList.isEmpty() -> infoBarManager.show(null)
                            else -> error.errorList.firstOrNull { it.field !in mapper.fields() && it.code !in mapper.codes() }
                                ?.let { infoBarManager.show(mapper.toMessage(it)) }
                        }

                        is ApiResult.ApiResultFailure -> infoBarManager.show(error.exception.message?.let(ErrorMessage::Text))
                        is ApiResultMessage -> infoBarManager.show(ErrorMessage.Text(error.message))
                        is ApiResultHttpError -> infoBarManager.show(ErrorMessage.Details(ErrorStrings.httpError, error.errorDetails()))
                        is ApiResultCodeError -> infoBarManager.show(ErrorMessage.Details(ErrorStrings.errorCode, error.code.toString()))
                        is ApiResultNoConnection,
                        is ApiResultNetworkError,
                        is ApiResultTimeout,
                        is ApiResultOffline,
                        is ApiResultRateLimited,
                        is ApiError.MFAChallengeError,
                        is ApiError.NewDeviceDetectedError,
                        -> infoBarManager.show(null)

                        // Any other result shows no info bar.
                        else -> {}
                    }
                }

                request {
                    selneRelApiService.sendSms(phoneNumber = number)
                }

                onSuccess {
                    // The route carries the formatted number and the dial code of the country
                    // selected when the call succeeds.
                    navHandler.navigate(SmsSent(number, mutableState.value.info.dialCode))
                    // Loading is cleared only after navigation has been requested.
                    while (true) {
                        val oldState = mutableState.value
                        val newState = oldState.copy(isLoading = false)

                        if (mutableState.compareAndSet(oldState, newState)) break
                    }
                }
            }
        }
    }
}
