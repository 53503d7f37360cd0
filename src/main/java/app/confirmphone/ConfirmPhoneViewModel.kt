/*
 * Backs a confirm-phone screen: it loads the allowed countries from the account-creation API,
 * groups them into a letter-keyed map for a picker, validates the typed number against the
 * selected country, and navigates to SMS verification. Every change goes through the single state
 * flow with copy updates. The loaded countries are kept in a separate list, so search filtering
 * can rebuild the map from it without losing entries. The country list is requested once at
 * construction, and its failures are shown as info-bar messages.
 */
package app.confirmphone

import app.account2.AccountCreationApi
import app.api.deferred.ApiCalls.Companion.apiCalls
import app.common.base.BaseViewModel
import app.contact.PhoneNumbers
import app.errors.ResId
import app.errors.Str
import app.navigation.routes.PreferencesGraph
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.data.models.CountryInfo
import app.errors.toErrorMessage as toInfoBarMessage
import com.torletor.core.common.error.ErrorCode
import com.torletor.core.common.error.ErrorField
import infobar.InfoBarController
import java.text.Normalizer
import java.util.regex.Pattern
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import errorkinds.ErrorKind

class ConfirmPhoneViewModel(
    private val createAccountApi: AccountCreationApi,
    private val infoBarManager: InfoBarController
) : BaseViewModel<ConfirmPhoneState, ConfirmPhoneViewModelState>() {

    /**
     * The initial country and dial prefix come from the device's default locale, before the
     * server's country list arrives.
     */
    private val _stateFlow: MutableStateFlow<ConfirmPhoneViewModelState> = MutableStateFlow(
        ConfirmPhoneViewModelState(
            countryInfo = PhoneNumbers.buildCountryInfo(java.util.Locale.getDefault().country),
            countryCode = PhoneNumbers.dialPrefix(java.util.Locale.getDefault().country),
        )
    )
    /**
     * Holds the full server list; filtering reads it but never changes it, so clearing a search
     * brings every country back.
     */
    private val allCountries: MutableList<CountryInfo> = ArrayList()

    override val stateFlow: MutableStateFlow<ConfirmPhoneViewModelState>
        get() = _stateFlow

    init {
        fetchRequirements()
    }

    private fun fetchRequirements() {
        apiCalls {
            setOnErrorFunc {
                val baseError = it.error
                val ignoreFields = mutableSetOf<ErrorField>()
                val ignoreCodes = mutableSetOf<ErrorCode>()

                when (baseError) {
                    is TruthErrors -> {
                        // Shows the first error whose field and code are not in the ignore sets;
                        // an empty error list shows a message built from null.
                        baseError.errors.let { errors ->
                            if (errors.isNotEmpty()) {
                                errors.find {
                                    !ignoreFields.contains(it.errorField) && !ignoreCodes.contains(it.errorCode)
                                }?.let {
                                    infoBarManager.showMessageDefault(it.toInfoBarMessage())
                                }
                            } else {
                                infoBarManager.showMessageDefault(null)
                            }
                        }
                    }
                    is ExceptionError ->
                        infoBarManager.showMessageDefault(baseError.exception.message?.let { Str(it) })

                    is GenericError ->
                        infoBarManager.showMessageDefault(Str(baseError.message))

                    is FileTooLargeError ->
                        infoBarManager.showMessageDefault(
                            ResId(
                                ErrorKind.ErrorTypeNetwork,
                                "${(baseError.size / 1024) / 1024}"
                            )
                        )
                    is RateLimitError ->
                        infoBarManager.showMessageDefault(
                            ResId(
                                ErrorKind.ErrorTypeRateLimit,
                                "${baseError.retryAfter}"
                            )
                        )

                    is MFAChallengeError -> infoBarManager.showMessageDefault(null)
                    is NewDeviceDetectedError -> infoBarManager.showMessageDefault(null)
                    is ApiErrorRetry -> infoBarManager.showMessageDefault(null)
                    is ApiErrorAuth -> infoBarManager.showMessageDefault(null)
                    is ApiErrorOther -> infoBarManager.showMessageDefault(null)
                }
            }

            // The delegated result is read only inside the success callback, which passes its
            // country codes on to build the picker.
            val requirements by callAsync { createAccountApi.getRequirements() }
            setOnSuccessFunc {
                updateCountryList(requirements.countryCodes)
            }
        }
    }

    // Groups countries by the first letter of their name, with diacritics stripped
    private fun buildCountryMap(countryList: List<CountryInfo>): Map<String, List<CountryInfo>> =
        countryList.sortedWith(CountryNameComparator())
            .groupBy {
                // NFD splits an accented first letter into base plus combining mark, and the regex
                // strips the marks, so "Åland" is grouped under "A". The sorted map then orders
                // the group keys alphabetically.
                val decomposed = Normalizer.normalize(it.displayName.first().toString(), Normalizer.Form.NFD)
                Pattern.compile("\\p{Mn}+").matcher(decomposed).replaceAll("")
            }
            .toSortedMap()

    private fun updateCountryList(countries: List<String>) {
        // Clearing first keeps repeated loads from duplicating countries.
        allCountries.clear()
        countries.forEach {
            allCountries.add(PhoneNumbers.buildCountryInfo(it))
        }
        _stateFlow.update {
            it.copy(countryMap = buildCountryMap(allCountries))
        }
    }

    fun showCountryCodeScreen() {
        _stateFlow.update {
            it.copy(isShowingCountryCodeScreen = true)
        }
    }

    fun selectCountry(countryInfo: CountryInfo) {
        _stateFlow.update {
            it.copy(
                countryInfo = countryInfo,
                countryCode = PhoneNumbers.dialPrefix(countryInfo.regionCode),
                countrySearchQuery = "",
            )
        }
        // Rebuilds the map from the full list, so the picker is unfiltered when reopened, before
        // the picker screen is hidden.
        filterCountries("")
        _stateFlow.update {
            it.copy(isShowingCountryCodeScreen = false)
        }
    }

    fun filterCountries(query: String) {
        // Matching uses the trimmed query, but the state stores the raw text, so the search field
        // keeps what the user typed. For example, " ger " matches "Germany", "Niger" and "Algeria"
        // case-insensitively, and it also matches any region code starting with "ger".
        val normalizedQuery = query.trim()
        val filteredCountries = if (normalizedQuery.isEmpty()) allCountries else allCountries
            .filter {
                it.displayName.startsWith(normalizedQuery, true) ||
                        it.displayName.contains(normalizedQuery, true) ||
                        it.regionCode.startsWith(normalizedQuery, true)
            }

        _stateFlow.update {
            it.copy(
                countryMap = buildCountryMap(filteredCountries),
                countrySearchQuery = query
            )
        }
    }

    fun updatePhoneNumber(phone: String) {
        // The formatted number is used only for validation against the current region; the state
        // keeps the raw input.
        val formatted = PhoneNumbers.formatAsYouType(phone, stateFlow.value.countryInfo.regionCode)
        val valid = PhoneNumbers.isValidNumber(formatted, stateFlow.value.countryInfo.regionCode)
        _stateFlow.update {
            it.copy(
                phoneNumber = phone,
                isVerifyPhoneEnabled = phone.isNotEmpty() && valid,
            )
        }
    }

    fun sendVerificationCode() {
        // Passes the raw typed number and the selected region code to the SMS verification
        // destination.
        navHandler.navigateTo(
            PreferencesGraph.ChangeEmailSmsVerificationRoute.ChangeEmailSmsVerificationDestination(
                stateFlow.value.phoneNumber,
                stateFlow.value.countryInfo.regionCode
            ),
            null
        )
    }

    /**
     * Compares display names in plain string order, so within the "A" group "Åland" sorts after
     * "Austria", because the accent is stripped only from the group key.
     */
    class CountryNameComparator : Comparator<CountryInfo> {
        override fun compare(o1: CountryInfo, o2: CountryInfo): Int =
            compareValues(o1.displayName, o2.displayName)
    }

}
