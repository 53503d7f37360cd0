/*
 * Backs the bottom sheet for reporting one status. It builds its initial state from the status
 * held by the report target holder and the rules from the app config. The user's comment and rule
 * choices are written into that state. reportStatus then turns the current state into a report
 * request and closes the sheet. API failures from both poll votes and reports pass through
 * showFailure, which turns them into an optional info bar message.
 */
package app.feed

import app.api.deferred.ApiCalls.Companion.apiCalls
import app.common.base.BaseViewModel
import app.common.config.AppInstanceManager
import app.R
import app.data.repository.ReportTarget
import app.data.repository.ReportTargetHolder
import com.torletor.core.ui.timeline.intent.TruthIntent.VotePoll
import errormapping.ErrorMapper
import errorkinds.ErrorKind
import app.support2.onFailure
import app.support2.onSuccess
import app.errors.ResId
import app.errors.Str
import app.result.ApiError
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import com.torletor.core.common.di.ApplicationScope
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.data.models.StatusReport
import data.report.ReportService
import infobar.InfoBarController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ReportStatusBottomSheetViewModel(
    private val reportApiService: ReportService,
    private val infoBarManager: InfoBarController,
    appConfigManager: app.common.config.AppInstanceManager,
    dataToReportRepository: ReportTargetHolder,
    @ApplicationScope private val externalScope: CoroutineScope,
    private val interactors: ReportInteractors,
) : BaseViewModel<ReportStatusUiState, ReportStatusBottomSheetViewModelState>() {

    /**
     * checkNotNull throws if the holder's target is null or is not a StatusToReport, so the sheet
     * must only be opened after a status target is stored.
     */
    override val stateFlow = MutableStateFlow(
        ReportStatusBottomSheetViewModelState(
            status = checkNotNull(dataToReportRepository.target as? ReportTarget.StatusToReport).status,
            reportRules = appConfigManager.getContentRules(),
        ),
    )

    fun updateComment(comment: String) {
        stateFlow.update { it.copy(reportComment = comment) }
    }

    /**
     * A successful vote does nothing here. A failure is shown with no ignored fields or codes, so
     * the first TruthErrors entry always wins.
     */
    fun handleVotePollIntent(votePollIntent: VotePoll) {
        launch {
            interactors.submitPollVote.submit(votePollIntent.statusId, votePollIntent.poll.id, votePollIntent.choices)
                .onSuccess {
                }.onFailure {
                    it.showFailure(emptySet(), emptySet())
                }
        }
    }

    fun reportStatus() {
        // The state is read once, so edits made after this call are not part of the report.
        val value = stateFlow.value
        val report = StatusReport(
            value.status.status.account.id,
            value.reportComment.ifBlank { null },
            listOf(value.status.status.id),
            value.selectedRuleIds,
            value.status.status.group?.id,
        )
        // The request runs on the application-scoped externalScope, so it and its success info bar
        // can still finish after navigateBack closes the sheet.
        externalScope.apiCalls {
            onError { response ->
                val result = response.error
                result.showFailure(emptySet(), emptySet())
            }
            callSync {
                reportApiService.report(report)
            }
            onSuccess { infoBarManager.enqueueInfoBar(R.string.report_submitted) }
        }
        // Navigation happens right away and does not wait for the report result.
        navHandler.navigateBack()
    }

    /**
     * Uses set arithmetic, so selecting an id twice or deselecting an id that is not selected
     * leaves the set unchanged.
     */
    fun toggleRule(ruleId: String, selected: Boolean) = stateFlow.update {
        it.copy(
            selectedRuleIds = if (selected) {
                it.selectedRuleIds + ruleId
            } else {
                it.selectedRuleIds - ruleId
            },
        )
    }

    private fun ApiError.showFailure(ignoredFields: Set<Any>, ignoredCodes: Set<Any>) {
        // For TruthErrors, a non-empty list shows the first entry whose field and code are not
        // ignored. If every entry is ignored, the function returns and nothing reaches the info
        // bar. An empty list gives a null message.
        val message = when (this) {
            is TruthErrors -> if (errors.isNotEmpty()) {
                // nothing is shown when every error is ignored
                ErrorMapper.toMessage(
                    errors.firstOrNull { it.errorField !in ignoredFields && it.errorCode !in ignoredCodes } ?: return,
                )
            } else {
                null
            }

            is ExceptionError -> exception.message?.let(::Str)
            is GenericError -> Str(message)
            is FileTooLargeError -> ResId(ErrorKind.ErrorTypeNetwork, (size / 1024 / 1024).toString())
            is RateLimitError -> ResId(ErrorKind.ErrorTypeRateLimit, retryAfter.toString())
            is ApiErrorRetry, is ApiErrorAuth,
            is ApiErrorOther, is MFAChallengeError, is NewDeviceDetectedError -> null
            else -> null
        }
        infoBarManager.showMessageDefault(message)
    }
}
