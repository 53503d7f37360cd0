/*
 * Drives a change-email screen by keeping one ChangeEmailUiState in a flow and splitting three
 * requests into fetch, loading, success and failure steps: account requirements, MFA status and
 * SMS code confirmation. The MFA and SMS steps move loadingState from LOADING to SUCCEEDED or
 * FAILED, while the requirements steps touch only the country list. The SMS request reads its code
 * from the shared state, so smsCode must be set there before that request runs.
 */
package com.torletor.app.features.usersettings.changeemail

import androidx.lifecycle.ViewModel
import com.torletor.app.R
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.core.network.data.ApiPayload
import com.torletor.app.core.network.data.ApiResult
import com.torletor.app.core.network.data.HttpCode
import com.torletor.core.data.models.BasicStatusResult
import com.torletor.core.data.models.CountryInfo
import com.torletor.core.data.models.CreateAccountRequirements
import com.torletor.core.data.models.MfaStatusResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Comparator
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class ChangeEmailViewModel @Inject constructor(
    private val accountApi: AccountApi,
    private val emailApi: EmailApi,
    private val userSettingsService: UserSettingsService,
    private val infoBarManager: InfoBarManager
) : ViewModel() {

    /**
     * Starts with a no-op callback for every action; the two that take an Int ignore it.
     */
    private var _uiState = MutableStateFlow(
        ChangeEmailUiState(
            {}, { _: Int -> }, { _: Int -> }, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}
        )
    )
    /**
     * Read-only view for the UI; every write goes through _uiState.
     */
    val uiState: StateFlow<ChangeEmailUiState>
        get() = _uiState

    private suspend fun requirementsFetch(): ApiPayload<CreateAccountRequirements> {
        return accountApi.getCreateAccountRequirements()
    }

    private suspend fun requirementsSuccessHandler(values: CoroutineScopeLauncher, data: LaunchResult<CreateAccountRequirements>) {
        val requirementsResult = data.getValue(values)
        // Sorts the country list in place by name before publishing it, so the UI receives it
        // already ordered.
        requirementsResult.availableCountries
            .apply { sortWith(CountryNameComparator()) }
            .also { _uiState.setCountries(it) }
    }

    /**
     * Errors from the requirements call are dropped, leaving the country list as it was.
     */
    private suspend fun requirementsNoOp(error: ApiResult.Error) {
    }

    private suspend fun mfaStatusFetch(): ApiPayload<MfaStatusResponse> {
        return userSettingsService.getMfaStatus()
    }

    private suspend fun mfaStateLoading() {
        _uiState.update { it.copy(loadingState = LoadingState.LOADING) }
    }

    private suspend fun mfaStateSuccessHandler(values: CoroutineScopeLauncher, data: LaunchResult<MfaStatusResponse>): Unit {
        val mfaEnabled = data.getValue(values).status.is_mfa_enabled
        // One update sets both fields, so observers never see SUCCEEDED without the matching
        // switch value.
        _uiState.update { it.copy(loadingState = LoadingState.SUCCEEDED, mfaSwitchEnabled = mfaEnabled) }
    }

    private suspend fun mfaStateFailureHandler(error: ApiResult.Error) {
        _uiState.update { it.copy(loadingState = LoadingState.FAILED) }
    }

    private suspend fun confirmSmsRequest(): ApiPayload<BasicStatusResult> {
        return emailApi.confirmSmsCode(_uiState.value.smsCode)
    }

    private suspend fun confirmSmsLoadingState() {
        _uiState.update { it.copy(loadingState = LoadingState.LOADING) }
    }

    private suspend fun confirmSmsSuccessHandler() {
        // Advances the step before marking success, then clears the entered code.
        _uiState.invokeAdvanceStep()
        _uiState.update { it.copy(loadingState = LoadingState.SUCCEEDED) }
        _uiState.invokeClearMfaCode()
    }

    private suspend fun confirmSmsFailureHandler(data: ApiResult.Error) {
        // A rejected code gets its own message, any other failure the generic one
        data.httpCode?.takeIf { it == HttpCode.UnprocessableEntity }?.also { infoBarManager.show(R.string.invalid_mfa_code_error) }
            ?: infoBarManager.show(R.string.generic_error_msg)
        _uiState.update { it.copy(loadingState = LoadingState.FAILED) }
        // Failure also clears the code, so a new one must be entered after any error.
        _uiState.invokeClearMfaCode()
    }

    class CountryNameComparator : Comparator<CountryInfo> {
        override fun compare(first: CountryInfo, second: CountryInfo): Int {
            // Orders by countryName alone; the list sort is stable, so countries with equal names
            // keep their relative order.
            return compareValues(first.countryName, second.countryName)
        }
    }
}
