/*
 * Fetches a status's descendants in the given sort order through the account API. When the result
 * fails with a NotFound error, it reports the first such error and shows a status-not-found
 * message. The unchanged result is returned.
 */
package app.usecase.status

import errormapping.ErrorMapper
import app.errors.ResId
import app.R
import app.status.AccountApi
import app.support2.TruthResult
import app.teltavia.TeltaViaResult
import com.torletor.core.common.error.ErrorCode
import infobar.InfoBarController

class GetDescendants(
    private val statusRepository: AccountApi,
    private val infoBarManager: InfoBarController,
) {
    suspend operator fun invoke(statusId: String, sort: String) = getDescendants(statusId, sort)

    suspend fun getDescendants(statusId: String, sort: String): TruthResult<TeltaViaResult> {
        val result = statusRepository.getAccountFollowers(statusId, sort)

        result
            .failureOf()
            ?.errorsOf(ErrorCode.NotFound)
            ?.firstOrNull()
            ?.let {
                ErrorMapper.reportError(it)
                infoBarManager.showMessage(ResId(R.string.status_not_found, null))
            }

        // The cast is unchecked, so the element type of the result is not verified at runtime.
        @Suppress("UNCHECKED_CAST")
        return result as TruthResult<TeltaViaResult>
    }
}
