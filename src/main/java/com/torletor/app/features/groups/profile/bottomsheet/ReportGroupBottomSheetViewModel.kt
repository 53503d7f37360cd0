/*
 * Drives a bottom sheet for reporting a group. The init reads the group from the report target
 * holder and the rule list from the app config, and places both in the state flow. updateComment
 * and setRuleSelected then edit that state. reportGroup builds a GroupReport from the current
 * snapshot and submits it through the report service. Errors are shown through the info bar
 * controller, while success enqueues a confirmation and makes reportGroup return true.
 */
package com.torletor.app.features.groups.profile.bottomsheet

import app.api.deferred.ApiCalls
import app.common.base.BaseViewModel
import app.common.config.AppInstanceManager
import app.data.repository.ReportTarget
import app.data.repository.ReportTargetHolder
import errorkinds.ErrorKind
import app.errors.ResId
import app.errors.Str
import app.errors.toErrorMessage as mapError
import app.groups.report.ReportGroupBottomSheetUiState as ReportGroupUiState
import app.R
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import com.torletor.core.common.error.ApiError
import com.torletor.core.data.models.GroupReport
import data.report.ReportService
import infobar.InfoBarController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ReportGroupBottomSheetViewModel(
    private val reportApiService: ReportService,
    private val infoBarManager: InfoBarController,
    appConfigManager: AppInstanceManager,
    dataToReportRepository: ReportTargetHolder,
) : BaseViewModel<ReportGroupUiState, ReportGroupBottomSheetViewModelState>() {

    /**
     * Assigned only in init, because building the first state needs the holder and config
     * constructor parameters.
     */
    override val stateFlow: MutableStateFlow<ReportGroupBottomSheetViewModelState>

    init {
        val reportTarget = dataToReportRepository
            .target
            .let { it as? ReportTarget.GroupToReport }
        // If the target is absent or of any other kind, the safe cast gives null and checkNotNull
        // throws IllegalStateException, so the view model cannot be created without a group to
        // report.
        val group = checkNotNull(reportTarget).group
        stateFlow = MutableStateFlow(
            ReportGroupBottomSheetViewModelState(
                group = group,
                reportRules = appConfigManager.getGroupRules(),
            ),
        )
    }

    fun updateComment(comment: String) {
        stateFlow.update { it.copy(reportComment = comment) }
    }

    suspend fun reportGroup(): Boolean {
        // The state is read once, so edits made while the request is running are not part of this
        // report.
        val currentState = stateFlow.value
        val groupReport = GroupReport(
            currentState.group.groupId,
            currentState.reportComment.ifEmpty { null },
            currentState.selectedRuleIds,
        )

        // Only the success callback sets this, so it stays false on every error path.
        var reportSubmitted = false

        // reportGroup waits on join before returning reportSubmitted, so its result depends on the
        // success callback having run by the time the joined work finishes.
        ApiCalls.apiCalls(this) {
            // Each error kind maps to one info bar message, and kinds with nothing specific to
            // show pass null. The file-too-large size is divided by 1024 twice before display.
            setOnErrorFunc { apiError ->
                when (val it = apiError.error) {
                    is ApiError.TruthErrors -> {
                        // For TruthErrors, only the first entry is shown. An empty list falls back
                        // to a null message.
                        if (it.errors.isNotEmpty()) {
                            val error = it.errors.firstOrNull()
                            error?.let { infoBarManager.showMessageDefault(it.mapError()) }
                        } else {
                            infoBarManager.showMessageDefault(null)
                        }
                    }
                    is FileTooLargeError ->
                        infoBarManager.showMessageDefault(ResId(ErrorKind.ErrorTypeNetwork, it.size.div(1024).div(1024).toString()))
                    is RateLimitError ->
                        infoBarManager.showMessageDefault(ResId(ErrorKind.ErrorTypeRateLimit, it.retryAfter.toString()))
                    is ExceptionError ->
                        infoBarManager.showMessageDefault(it.exception.message?.let { Str(it) })
                    is GenericError ->
                        infoBarManager.showMessageDefault(Str(it.message))

                    is ApiErrorAuth,
                    is ApiErrorOther,
                    is ApiErrorRetry,
                    is ApiError.MFAChallengeError,
                    is ApiError.NewDeviceDetectedError,
                    -> infoBarManager.showMessageDefault(null)
                }
            }
            callSync { reportApiService.report(groupReport) }
            setOnSuccessFunc {
                reportSubmitted = true
                infoBarManager.enqueueInfoBar(R.string.report_group_submitted)
            }
        }.join()

        return reportSubmitted
    }

    /**
     * selectedRuleIds is a Set, so adding an id that is already selected, or removing one that is
     * not, leaves it unchanged.
     */
    fun setRuleSelected(ruleId: String, selected: Boolean) {
        stateFlow.update {
            it.copy(
                selectedRuleIds = if (selected) {
                    it.selectedRuleIds + ruleId
                } else {
                    it.selectedRuleIds - ruleId
                },
            )
        }
    }
}
