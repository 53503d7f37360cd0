/*
 * Backs a report-status bottom sheet. Its state is built once from the report data in the
 * repository, which must already be loaded, plus the app's configured rules. The user edits the
 * comment and toggles rule ids through atomic state updates. reportStatus then turns a snapshot of
 * that state into a StatusReport and submits it on the injected externalScope. The result is
 * reported through the info bar, and the sheet is closed at once without waiting for the request.
 */
package com.torletor.app.features.timeline.common

import api.ReportApiService
import apiresult.ApiResult
import apiresult.ApiResultCodeError
import apiresult.ApiResultHttpError
import apiresult.ApiResultMessage
import apiresult.ApiResultNetworkError
import apiresult.ApiResultNoConnection
import apiresult.ApiResultOffline
import apiresult.ApiResultRateLimited
import apiresult.ApiResultTimeout
import base.BaseViewModel
import com.torletor.app.core.common.error.ApiError
import com.torletor.core.data.models.StatusReport
import config.AppConfigManager
import dates.DateConverter
import errors.toDetailText
import infobar.InfoBarManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import mapping.ApiErrorMapper
import mapping.ErrorMessage
import mapping.ReportMapper
import reportdata.DataToReportRepository
import reportdata.DataToReportState
import reportstatus.ReportStatusEvent
import reportstatus.ReportStatusState
import request.ViewModelScope
import res.ErrorStrings

class ReportStatusBottomSheetViewModel(
    private val reportApiService: ReportApiService,
    private val infoBarManager: InfoBarManager,
    appConfigManager: AppConfigManager,
    dataToReportRepository: DataToReportRepository,
    private val externalScope: CoroutineScope
) : BaseViewModel<ReportStatusEvent, ReportStatusState>() {

    /**
     * Every field re-reads dataToReportRepository.data and casts it to DataToReportState.Loaded.
     * If the data is anything else, checkNotNull throws IllegalStateException and the view model
     * cannot be constructed. availableRules comes from the app config instead. comment and
     * selectedRuleIds are not passed here, so they start at ReportStatusState's defaults.
     */
    override val state = MutableStateFlow(
        ReportStatusState(
            statusId = checkNotNull(dataToReportRepository.data as? DataToReportState.Loaded).statusId,
            statusContent = checkNotNull(dataToReportRepository.data as? DataToReportState.Loaded).statusContent,
            contentSpanned = checkNotNull(dataToReportRepository.data as? DataToReportState.Loaded).spanned,
            authorName = checkNotNull(dataToReportRepository.data as? DataToReportState.Loaded).authorName,
            mediaAttachments = checkNotNull(dataToReportRepository.data as? DataToReportState.Loaded).mediaAttachments,
            reportSource = checkNotNull(dataToReportRepository.data as? DataToReportState.Loaded).reportSource,
            authorId = checkNotNull(dataToReportRepository.data as? DataToReportState.Loaded).authorId,
            authorNameRaw = checkNotNull(dataToReportRepository.data as? DataToReportState.Loaded).authorName,
            authorHandle = checkNotNull(dataToReportRepository.data as? DataToReportState.Loaded).authorHandle,
            isOwn = checkNotNull(dataToReportRepository.data as? DataToReportState.Loaded).isOwn,
            canReport = checkNotNull(dataToReportRepository.data as? DataToReportState.Loaded).canReport,
            createdLabel = checkNotNull(dataToReportRepository.data as? DataToReportState.Loaded).createdLabel,
            statusUrl = checkNotNull(dataToReportRepository.data as? DataToReportState.Loaded).url,
            statusLanguage = checkNotNull(dataToReportRepository.data as? DataToReportState.Loaded).language,
            createdAt = checkNotNull(dataToReportRepository.data as? DataToReportState.Loaded).createdAt,
            typeLabel = checkNotNull(dataToReportRepository.data as? DataToReportState.Loaded).typeLabel,
            availableRules = appConfigManager.rules,
            isReported = checkNotNull(dataToReportRepository.data as? DataToReportState.Loaded).isReported,
            canSubmit = checkNotNull(dataToReportRepository.data as? DataToReportState.Loaded).canSubmit,
            reasonText = checkNotNull(dataToReportRepository.data as? DataToReportState.Loaded).reasonText,
        )
    )

    /**
     * update retries its copy until the compare-and-set succeeds, so a concurrent toggleRule is
     * not lost. The comment is replaced whole, not appended.
     */
    fun updateComment(comment: String) = state.update { it.copy(comment = comment) }

    fun reportStatus() {
        // The state is read once, so edits made after this call cannot change the report being
        // sent.
        val snapshot = state.value
        // The category is derived from reportSource through ReportMapper, and statusesAdded is
        // createdAt converted by DateConverter. Both are computed here, before any network work
        // starts.
        val report = StatusReport(
            statusId = snapshot.statusId,
            category = ReportMapper.toCategory(snapshot.reportSource),
            statusesAdded = DateConverter.toTimestamp(snapshot.createdAt),
            ruleIds = snapshot.selectedRuleIds,
            userId = snapshot.authorId,
            comment = snapshot.comment,
        )

        // with(ViewModelScope) supplies the launch, onError, request and onSuccess builders used
        // below. The handlers are declared inside the launched block on externalScope, not in a
        // scope owned by this view model.
        with(ViewModelScope) {
            externalScope.launch {
                onError {
                    val mapper = ApiErrorMapper(it.error)
                    // Errors are mapped first, then shown. Errors with detail show a text or
                    // string resource. Connectivity, timeout, rate-limit, MFA and new-device cases
                    // all pass null to showError.
                    when (val apiError = mapper.result) {
                        is ApiError.TruthErrors -> {
                            // An empty error list still shows an error, with null content. If
                            // every error is filtered out below, firstOrNull yields null and
                            // nothing is shown.
                            if (apiError.errors.isEmpty()) {
                                infoBarManager.showError(null)
                            } else {
                                // Show the first error that is neither an ignored code nor an ignored message
                                apiError.errors
                                    .firstOrNull { error -> error.code !in mapper.ignoredCodes() && error.message !in mapper.ignoredMessages() }
                                    ?.let { error -> infoBarManager.showError(mapper.toErrorMessage(error)) }
                            }
                        }

                        is ApiResult.ApiResultFailure -> infoBarManager.showError(
                            apiError.exception.message?.let(ErrorMessage::Text)
                        )
                        is ApiResultMessage -> infoBarManager.showError(ErrorMessage.Text(apiError.message))
                        is ApiResultHttpError -> infoBarManager.showError(
                            ErrorMessage.Resource(
                                ErrorStrings.error_http_details,
                                apiError.toDetailText()
                            )
                        )
                        is ApiResultCodeError -> infoBarManager.showError(
                            ErrorMessage.Resource(
                                ErrorStrings.error_code_details,
                                apiError.code.toString()
                            )
                        )
                        is ApiResultNoConnection,
                        is ApiResultNetworkError,
                        is ApiResultTimeout,
                        is ApiResultOffline,
                        is ApiResultRateLimited,
                        is ApiError.MFAChallengeError,
                        is ApiError.NewDeviceDetectedError -> infoBarManager.showError(null)
                    }
                }
                // Only this call goes to the API. Its outcome decides whether the onError or
                // onSuccess block runs.
                request {
                    reportApiService.submitReport(report)
                }
                // On success, the info bar shows the report_sent string.
                onSuccess {
                    infoBarManager.show(
                        ErrorStrings.report_sent
                    )
                }
            }
        }

        // This runs right after the coroutine is launched, so the sheet closes before the submit
        // finishes. Any error or success message appears after it is gone.
        navigation.close()
    }

    /**
     * This updates the set of chosen rules atomically, like updateComment. For example, with
     * selectedRuleIds holding r1, toggleRule("r2", true) adds r2, and toggleRule("r1", false) then
     * leaves only r2.
     */
    fun toggleRule(ruleId: String, selected: Boolean) {
        state.update { current ->
            current.copy(
                selectedRuleIds = if (selected) {
                    current.selectedRuleIds + ruleId
                } else {
                    // Removing an id that is not selected leaves the collection unchanged.
                    current.selectedRuleIds - ruleId
                }
            )
        }
    }

}
