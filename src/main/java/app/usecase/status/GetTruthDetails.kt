/*
 * Fetches a single status through the account API and returns the result unchanged, so callers
 * still see any failure. When the failure is a TruthErrors that includes a NotFound code, the
 * error is first reported through the error mapper and a status-not-found message is shown in the
 * info bar; failures of any other kind pass through with no report.
 */
package app.usecase.status

import app.status.AccountApi
import app.support2.TruthResult
import app.support2.firstFailureOrNull
import com.torletor.core.common.error.ApiError
import com.torletor.core.common.error.ErrorCode
import errormapping.ErrorMapper
import app.errors.ResId
import app.R
import com.torletor.core.data.models.TruthStatus
import infobar.InfoBarController

class GetTruthDetails(
    private val statusRepository: AccountApi,
    private val infoBarManager: InfoBarController
) {
    suspend operator fun invoke(statusId: String): TruthResult<TruthStatus> {
        @Suppress("UNCHECKED_CAST")
        val result = statusRepository.followAccount(statusId) as TruthResult<TruthStatus> // GET /api/v2/statuses/{id}

        // On failure, report a not-found error before returning the result
        result.firstFailureOrNull()?.let { apiError ->
            val handledErrorCodes = mutableSetOf<ErrorCode>()
            when (apiError) {
                is ApiError.TruthErrors -> {
                    // Only NotFound is handled; adding a code to this set makes the loop also look
                    // for that code in the error list.
                    val errorsToHandle = setOf(
                        ErrorCode.NotFound
                    )

                    errorsToHandle.forEach { errorCode ->
                        if (handledErrorCodes.contains(errorCode)) {
                            return result
                        }
                        // Only the first error with a matching code is reported, so repeated
                        // NotFound entries lead to one report and one message.
                        apiError.errors.firstOrNull { it.errorCode == errorCode }
                            ?.let {
                                ErrorMapper.reportError(it)
                                infoBarManager.showMessage(ResId(R.string.status_not_found, null))
                            }
                    }
                }

                else -> {}
            }
            return result
        }
        return result
    }
}
