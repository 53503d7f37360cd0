package app.usecase.status

import app.status.AccountApi
import app.support2.TruthResult
import com.torletor.core.common.error.ApiError
import com.torletor.core.common.error.ErrorCode
import errors.ErrorMapper
import infobar.InfoBarController
import resources.StringResources

class GetTruthDetails(
    private val statusRepository: AccountApi,
    private val infoBarManager: InfoBarController
) {
    /**
     * Always returns the repository result unchanged; a failure only adds reporting and a user
     * message.
     */
    suspend operator fun invoke(statusId: String): TruthResult {
        val result = statusRepository.followAccount(statusId)

        // On failure, report a not-found error before returning the result
        result.firstFailureOrNull()?.let { apiError ->
            val handledErrorCodes = mutableSetOf<ErrorCode>()
            // Error kinds other than TruthErrors return without reporting or a message.
            when (apiError) {
                is ApiError.TruthErrors -> {
                    val errorsToHandle = setOf(
                        ErrorCode.NotFound
                    )

                    errorsToHandle.forEach { errorCode ->
                        if (handledErrorCodes.contains(errorCode)) {
                            return result
                        }
                        // Only the first error carrying each code is reported, so the info bar
                        // shows at most once per code.
                        apiError.errors.firstOrNull { it.errorCode == errorCode }
                            ?.let {
                                ErrorMapper.report(it)
                                infoBarManager.showMessage(message = StringResources.statusNotFound)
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
