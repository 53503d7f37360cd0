/*
 * Drives a bottom sheet for reporting or blocking a user account. One MutableStateFlow holds the
 * sheet's state. It is seeded at construction from the repository's loaded user, the app config
 * rules and the current relationship cache, and a collector started in init keeps the
 * relationships in sync. Setters change the comment, the selected rule ids and the submitted flag,
 * and reportUser builds a UserReport from a snapshot of that state. Each request sends its
 * failures to showApiError, which maps them to an info bar message.
 */
package com.torletor.app.features.profile

import base.BaseViewModel
import reporting.DataToReport
import reporting.DataToReportRepository
import errors.errorDetails
import accounts.AccountsApiService
import relationships.UserRelationshipsCache
import com.torletor.app.core.common.error.ApiError
import com.torletor.core.data.models.UserReport
import infobar.InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import apiresult.ApiResult
import apiresult.ApiResultCodeError
import apiresult.ApiResultHttpError
import apiresult.ApiResultMessage
import apiresult.ApiResultNetworkError
import apiresult.ApiResultNoConnection
import apiresult.ApiResultOffline
import apiresult.ApiResultRateLimited
import apiresult.ApiResultTimeout
import config.AppConfigManager
import reportaccount.ReportEvent
import reportaccount.ReportUiState
import requests.RequestScope
import uimessage.ApiErrorMapper
import uimessage.ErrorMessage
import uimessage.toReportComment
import reports.ReportApiService
import strings.ErrorStrings

/**
 * appConfigManager and dataToReportRepository are plain constructor parameters, used only to build
 * the initial state.
 */
class ReportAccountBottomSheetViewModel
    (
    private val reportApiService: ReportApiService,
    private val infoBarManager: InfoBarManager,
    override val accountsApiService: AccountsApiService,
    override val userRelationshipsCache: UserRelationshipsCache,
    appConfigManager: AppConfigManager,
    dataToReportRepository: DataToReportRepository,

    ) : BaseViewModel<ReportEvent, ReportUiState>() {


    // Construction throws IllegalStateException unless the repository returns DataToReport.Loaded,
    // so the view model may only be created once the user to report has been loaded.
    private val mutableUiState = MutableStateFlow(
        ReportUiState(
            user = (dataToReportRepository.load() as? DataToReport.Loaded)?.user
                ?: error("Required value was null."),
            rules = appConfigManager.rules(),
            relationships = userRelationshipsCache.flow.value,
        )
    )

    override val uiState: MutableStateFlow<ReportUiState>
        get() = mutableUiState

    // The collector is launched before the relationship request, so the cache collection is set up
    // when that request is made.
    init {
        launch {
            // The cached relationships replace those in the state, so removed or changed entries
            // are dropped.
            userRelationshipsCache.flow.collect { relationships ->
                mutableUiState.update { it.copy(relationships = relationships) }
            }
        }
        // The request's onSuccess is empty, so only a failure has a visible effect here, through
        // the info bar.
        fetchRelationship(uiState.value.user.id)
    }

    fun blockUser() {
        // The id is read once, before launching, so the block request targets the user shown at
        // the moment of the call.
        val userId = uiState.value.user.id
        with(RequestScope) {
            launchRequest {
                onError { showApiError(it.error) }
                execute { accountsApiService.block(userId) }
                onSuccess { }
            }
        }
    }

    private fun fetchRelationship(userId: String) {
        with(RequestScope) {
            launchRequest {
                onError { showApiError(it.error) }
                execute { accountsApiService.getRelationships(listOf(userId)) }
                onSuccess { }
            }
        }
    }

    // Suspends until the request job finishes, through join, so the return value is true only if
    // onSuccess ran before the job completed. A failure shows the error and returns false.
    suspend fun reportUser() : Boolean{
        val state = uiState.value
        // Snapshot of the state at call time: edits to the comment or the rules made after this
        // line do not change the report that is sent.
        val userReport = UserReport(state.user.id, toReportComment(state.comment), state.selectedRuleIds)
        var success = false
        with(RequestScope) {
            launchRequest {
                onError { showApiError(it.error) }
                execute { reportApiService.report(userReport) }
                onSuccess {
                    success = true
                    infoBarManager.showInfo(ErrorStrings.reportSent)
                }
            }
        }.join()
        return success
    }

    fun setComment(comment: String) {
        mutableUiState.update { it.copy(comment = comment) }
    }

    fun setRuleSelected(ruleId: String, selected: Boolean) {
        // Computing the new selection inside update means concurrent toggles each apply to the
        // latest state rather than overwriting one another.
        mutableUiState.update {
            val updated = if (selected) it.selectedRuleIds + ruleId else it.selectedRuleIds - ruleId
            it.copy(selectedRuleIds = updated)
        }
    }

    // Only sets the flag. Nothing in this view model clears it again.
    fun markSubmitted() {
        mutableUiState.update { it.copy(submitted = true) }
    }

    private fun showApiError(apiError: ApiError) {
        // Shows the mapped error of the response in the info bar
        val mapper = ApiErrorMapper(apiError)
        // The branch is chosen on the mapper's result, not on the raw apiError passed in.
        when (val err = mapper.result) {
            is ApiError.TruthErrors -> {
                // An empty error list still shows the info bar, but with a null message.
                if (err.errors.isEmpty()) {
                    infoBarManager.show(message = null)
                } else {
                    // Shows only the first error whose code and field are both outside the ignored
                    // sets. For errors [A with an ignored code, B], B is shown. If every error is
                    // ignored, nothing is shown.
                    err.errors
                        .firstOrNull { error ->
                            error.code !in mapper.ignoredCodes && error.field !in mapper.ignoredFields
                        }
                        ?.let { nonIgnored ->
                            infoBarManager.show(message = mapper.toMessage(nonIgnored))
                        }
                }
            }
            is ApiResult.Failure -> infoBarManager.show(message = err.exception.message?.let { ErrorMessage.Plain(it) })
            is ApiResultMessage -> infoBarManager.show(message = ErrorMessage.Plain(err.message))
            is ApiResultHttpError -> infoBarManager.show(
                message = ErrorMessage.Localized(ErrorStrings.httpError, errorDetails(err))
            )
            is ApiResultCodeError -> infoBarManager.show(
                message = ErrorMessage.Localized(key = ErrorStrings.errorCode, args = err.code.toString())
            )
            is ApiResultNoConnection,
            is ApiResultNetworkError,
            is ApiResultTimeout,
            is ApiResultOffline,
            is ApiResultRateLimited,
            is ApiError.MFAChallengeError,
            is ApiError.NewDeviceDetectedError -> infoBarManager.show(message = null)
        }
    }
}
