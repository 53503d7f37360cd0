/*
 * Drives the phone-confirmation screen of the change-email settings flow through one
 * ConfirmPhoneState flow. The state starts from a default country, and on creation the view model
 * fetches the allowed country codes from createAccountApi. Those codes become CountryInfo entries
 * in the countries list, which is the unfiltered source, and are published grouped by initial
 * letter. Search, selection and phone edits each rewrite the state through update. Submitting
 * hands the typed phone and the selected country code to the navigator, and a failed fetch turns
 * into an info-bar message.
 */
package com.torletor.app.features.usersettings.changeemail.confirmphonescreen

import base.BaseViewModel
import phone.PhoneNumbers
import navigation.navigate
import events.SettingsEvent
import result.ApiResult
import result.ApiResultCodeError
import result.ApiResultHttpError
import result.ApiResultMessage
import result.ApiResultNetworkError
import result.ApiResultNoConnection
import result.ApiResultOffline
import result.ApiResultRateLimited
import result.ApiResultTimeout
import errordetails.ErrorDetails
import request.ViewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import com.torletor.app.core.common.error.ApiError
import com.torletor.core.data.models.CountryInfo
import api.CreateAccountApi
import confirmphone.ConfirmPhoneEvent
import confirmphone.ConfirmPhoneState
import infobar.InfoBarManager
import java.text.Normalizer
import l1.c_2
import errormapping.ApiErrorMapper
import errormapping.ErrorMessage
import strings.ErrorStrings

class ConfirmPhoneViewModel(
    private val createAccountApi: CreateAccountApi,
    private val infoBarManager: InfoBarManager,
) : BaseViewModel<ConfirmPhoneEvent, ConfirmPhoneState>() {
    /**
     * The initial CountryInfo and dial code are both looked up from the same country value, so the
     * two agree from the start.
     */
    private val state = MutableStateFlow(
        ConfirmPhoneState(
            selectedCountry = c_2.a.c().a().a.let {
                PhoneNumbers.countryInfoFor(it.country)
            },
            dialCode = PhoneNumbers.dialCodeFor(c_2.a.c().a().a.country)
        )
    )

    /**
     * Holds every country from the last successful fetch, and filterCountries derives each visible
     * list from it. It is empty until the fetch succeeds, so filtering before then shows no
     * countries.
     */
    private val countries = mutableListOf<CountryInfo>()

    init {
        loadRequirements()
    }

    // Groups by the first letter of the name with diacritics stripped, sorted by key
    private fun groupCountriesByInitial(countryList: List<CountryInfo>): MutableMap<String, List<CountryInfo>> {
        // Sorting by name first keeps each group in name order. Only the first character is
        // normalized, so "Åland" gets key "A" once NFD splits off the ring and the regex removes
        // it.
        return countryList.sortedBy { it.name }.groupBy {
            it.name.first().toString()
            .let { Normalizer.normalize(it, Normalizer.Form.NFD).replace("\\p{Mn}+".toRegex(), "") }
        }.toSortedMap()
    }


    private fun loadRequirements() {
        ViewModelScope.run {
            this@ConfirmPhoneViewModel.launch {
                // Maps the response error to a result type, and that type decides what the info
                // bar shows.
                onFailure { response ->
                    val apiErrorMapper = ApiErrorMapper(response.error)
                    when (val apiResult = apiErrorMapper.toApiResult()) {
                        is ApiError.TruthErrors -> {
                            if (apiResult.errors.isEmpty()) {
                                infoBarManager.show(null)
                            } else {
                                // Picks the first error whose code and message are both outside
                                // the mapper's ignore lists. If every error is ignored, nothing is
                                // shown.
                                val firstError = apiResult.errors.firstOrNull { error ->
                                    !apiErrorMapper.ignoredCodes.contains(error.code) &&
                                        !apiErrorMapper.ignoredMessages.contains(error.message)
                                }
                                firstError?.let { error ->
                                    infoBarManager.show(apiErrorMapper.toErrorMessage(error))
                                }
                            }
                        }
                        is ApiResult.ApiResultFailure -> {
                            val errorMessage = apiResult.exception.message
                            // A missing exception message passes null to show, the same value the
                            // connection and challenge cases below pass.
                            infoBarManager.show(errorMessage?.let {
                                ErrorMessage.Text(it)
                            })
                        }
                        is ApiResultMessage -> infoBarManager.show(ErrorMessage.Text(apiResult.message))
                        is ApiResultHttpError -> infoBarManager.show(
                            ErrorMessage.Resource(
                                ErrorStrings.httpError,
                                ErrorDetails.fromHttpError(apiResult)
                            )
                        )
                        is ApiResultCodeError -> infoBarManager.show(
                            ErrorMessage.Resource(
                                ErrorStrings.errorWithCode,
                                apiResult.code.toString()
                            )
                        )
                        is ApiResultNoConnection -> {
                            // The connectivity, rate-limit, new-device and MFA cases carry no text
                            // of their own, so each passes null.
                            infoBarManager.show(null)
                        }
                        is ApiResultNetworkError -> {
                            infoBarManager.show(null)
                        }
                        is ApiResultTimeout -> {
                            infoBarManager.show(null)
                        }
                        is ApiResultOffline -> {
                            infoBarManager.show(null)
                        }
                        is ApiResultRateLimited -> {
                            infoBarManager.show(null)
                        }
                        is ApiError.NewDeviceDetectedError -> {
                            infoBarManager.show(null)
                        }
                        is ApiError.MFAChallengeError -> {
                            infoBarManager.show(null)
                        }
                    }
                }
                // The delegated requirements value is read only inside onSuccess.
                val requirements by fetch {
                    createAccountApi.requirements()
                }
                onSuccess {
                    updateCountries(requirements.countryCodes())
                }
            }
        }
    }

    private fun updateCountries(codes: List<String>) {
        // Clearing first makes a repeated fetch replace the list instead of appending to it.
        // Duplicate codes within one response still give duplicate entries.
        countries.clear()
        codes.forEach {
            countries.add(PhoneNumbers.countryInfoFor(it))
        }
        // Publishes the full grouped list and leaves query as it was.
        state.update { it.copy(countries = groupCountriesByInitial(countries)) }
    }

    override fun getState(): MutableStateFlow<ConfirmPhoneState> {
        return state
    }

    fun showLoading() {
        // Only selectCountry sets this flag back to false.
        state.update { it.copy(isLoading = true) }
    }

    fun selectCountry(countryInfo: CountryInfo) {
        state.update {
            it.copy(
                selectedCountry = countryInfo,
                dialCode = PhoneNumbers.dialCodeFor(countryInfo.code),
                query = ""
            )
        }
        // Resetting the filter brings back the whole list and an empty query. The loading flag is
        // cleared last.
        filterCountries("")
        state.update { it.copy(isLoading = false) }
    }

    fun filterCountries(query: String) {
        val queryTrim = query.trim()
        // Matching ignores case. Names match on any substring, since contains already covers
        // startsWith, while codes match only by prefix. For example, "an" matches "France" and
        // "Andorra", and "fr" matches code "FR".
        val filteredList = if (queryTrim.isEmpty()) countries else {
            countries.filter {
                it.name.startsWith(queryTrim, true) ||
                    it.name.contains(queryTrim, true) ||
                    it.code.startsWith(queryTrim, true)
            }
        }
        // The untrimmed query is stored, so the search field keeps exactly what the user typed.
        state.update { it.copy(countries = groupCountriesByInitial(filteredList), query = query) }
    }

    fun onPhoneChanged(phone: String) {
        // The number is formatted for the selected country's code and then validated against that
        // same code. Empty input is never valid, whatever isValid returns.
        val isValid = PhoneNumbers.isValid(PhoneNumbers.format(phone, state.value.selectedCountry.code), state.value.selectedCountry.code)
        state.update { it.copy(phone = phone, isPhoneValid = phone.isNotEmpty() && isValid) }
    }

    fun onSubmit() {
        // Sends the raw typed phone rather than the formatted one, and does not check isPhoneValid
        // here.
        navigator.navigate(SettingsEvent.ChangeEmail.ConfirmPhoneSubmit(state.value.phone, state.value.selectedCountry.code))
    }
}
