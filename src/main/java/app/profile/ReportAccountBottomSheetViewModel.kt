/*
 * Backs a bottom sheet for reporting an account. The state is seeded from the report target
 * holder, the account rules and the relationships cache, and a collector keeps merging cache
 * updates into it while a relationship request runs for the reported user. The UI edits the
 * comment and the selected rule ids, then calls reportUser, which sends them and suspends until
 * the call finishes. Every API call sends failures through handleApiError, which picks at most one
 * message for the info bar.
 */
package app.profile

import accounts.AccountsApiService
import app.R
import app.api.deferred.ApiCalls
import app.common.base.BaseViewModel
import app.common.config.AppInstanceManager
import app.data.repository.ReportTarget.AccountToReport
import app.data.repository.ReportTargetHolder
import app.errors.ErrorMessage
import app.errors.ResId
import app.errors.Str
import app.result.ApiErrorAuth
import app.result.ApiFailure
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import com.torletor.core.common.error.ApiError
import com.torletor.core.data.models.UserReport
import dagger.hilt.android.lifecycle.HiltViewModel
import data.report.ReportService
import infobar.InfoBarController
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import errormapping.ErrorMapper
import relationships.UserRelationshipsCache
import resources.R as ResourcesR

@HiltViewModel
class ReportAccountBottomSheetViewModel @Inject constructor(
    private val reportApiService: ReportService,
    private val infoBarManager: InfoBarController,
    override val accountsApiService: AccountsApiService,
    override val userRelationshipsCache: UserRelationshipsCache,
    appConfigManager: AppInstanceManager,
    dataToReportRepository: ReportTargetHolder,
) : BaseViewModel<ReportAccountBottomSheetUiState, ReportAccountBottomSheetViewModelState>() {

    /**
     * The also block works on initialState because the stateFlow property is not yet assigned
     * while its own initializer runs.
     */
    override val stateFlow = MutableStateFlow(
        ReportAccountBottomSheetViewModelState(
            user = checkNotNull(dataToReportRepository.target as? AccountToReport).user,
            reportRules = appConfigManager.getAccountRules(),
            userRelationships = userRelationshipsCache.relationships.value,
        )
    ).also { initialState ->
        // Initialize relationship data
        launch {
            // Each emission is combined with + into the current userRelationships, so the state
            // follows the cache for as long as this collection runs.
            userRelationshipsCache.relationships.collect { fetchRelationships ->
                initialState.update {
                    it.copy(
                        userRelationships =
                            it.userRelationships + fetchRelationships,
                    )
                }
            }
        }

        fetchRelationship(initialState.value.user.userId)
    }

    /**
     * onSuccess is empty, so the response is not read here; within this class, userRelationships
     * changes only through the cache collection in the initializer.
     */
    private fun fetchRelationship(userId: String) {
        with(ApiCalls) {
            apiCalls {
                onError { handleApiError(it.error) }
                callSync {
                        accountsApiService.getRelationships(listOf(userId))
                    }
                onSuccess {}
            }
        }
    }

    fun blockUser() {
        // The id is read when the call starts; success changes no state and does not wait for the
        // request.
        val subjectId = stateFlow.value.user.userId
        with(ApiCalls) {
            apiCalls {
                onError { handleApiError(it.error) }
                callSync { accountsApiService.block(subjectId) }
                onSuccess { }
            }
        }
    }

    fun setReportComment(comment: String) {
        stateFlow.update {
            it.copy(
                reportComment = comment,
            )
        }
    }

    /**
     * Returns true only when the report request succeeded; on failure handleApiError shows a
     * message and false is returned.
     */
    suspend fun reportUser(): Boolean {
        val currentState = stateFlow.value
        val params = UserReport(
            currentState.user.userId,
            currentState.reportComment.takeIf { it.isNotBlank() },
            currentState.selectedRuleIds,
        )
        var result = false
        with(ApiCalls) {
            apiCalls {
                onError { handleApiError(it.error) }
                callSync { reportApiService.report(params) }
                onSuccess {
                    result = true
                    infoBarManager.showMessage(ResId(R.string.report_success, null))
                }
            }
        }.join()

        // join waits for the call job, so onSuccess has set result, if it ran at all, before it is
        // read here.
        return result
    }

    fun setRuleSelected(
        ruleId: String,
        selected: Boolean,
    ) {
        stateFlow.update {
            it.copy(
                selectedRuleIds =
                    if (selected) {
                        it.selectedRuleIds + ruleId
                    } else {
                        it.selectedRuleIds - ruleId
                    },
            )
        }
    }

    /**
     * Only raises the flag that shows the block-user dialog; blocking itself happens through
     * blockUser.
     */
    fun markDone() {
        stateFlow.update {
            it.copy(
                showBlockUserDialog = true,
            )
        }
    }

    private fun handleApiError(baseError: ApiFailure) {
        // Both sets stay empty, so the filter below accepts every error and firstOrNull takes the
        // first one.
        val fieldsNeedsHandle =
            mutableSetOf<Any?>()

        val errorCodeNeedsHandle =
            mutableSetOf<Any?>()

        val errorMessage: ErrorMessage? =
            when (baseError) {
                is ApiError.TruthErrors -> {
                    baseError.errors.let { error ->
                        if (error.isEmpty()) {
                            null
                        } else {
                            // If the mapper yields null for that error, the early return skips the
                            // info bar. An empty errors list instead reaches it as null.
                            error.firstOrNull {
                                it.errorField !in fieldsNeedsHandle && it.errorCode !in errorCodeNeedsHandle
                            }?.let(ErrorMapper::toErrorMessage)
                                ?: return
                        }
                    }
                }

                is ExceptionError -> {
                    // An exception without a message gives null.
                    baseError.exception.message?.let { Str(it) }
                }

                is GenericError -> {
                    Str(baseError.message)
                }

                is FileTooLargeError -> {
                    // The size is divided by 1024 twice, so 3,145,728 becomes "3".
                    ResId(ResourcesR.string.error_file_too_large, (baseError.size / 1024 / 1024).toString())
                }

                is RateLimitError -> {
                    ResId(ResourcesR.string.error_rate_limit, baseError.retryAfter.toString())
                }

                is ApiErrorAuth -> null
                is ApiErrorRetry -> null
                is ApiErrorOther -> null
                is ApiError.MFAChallengeError -> null
                is ApiError.NewDeviceDetectedError -> null
                else -> null
            }
        // Every case that did not return early ends here, including the null results from the
        // branches above.
        infoBarManager.showMessageDefault(errorMessage)
    }
}
