/*
 * Fetches a status's ancestors through the account API. When the result fails with a NotFound
 * error, it reports the first such error and shows a status-not-found info bar message. The result
 * is returned either way.
 */
package app.usecase.status

import app.status.AccountApi
import com.torletor.core.common.error.ErrorCode
import errormapping.ErrorMapper
import app.errors.ResId
import app.R
import app.support2.TruthResult
import app.teltavia.TeltaViaResult
import infobar.InfoBarController

class GetAncestors(
    private val statusRepository: AccountApi,
    private val infoBarManager: InfoBarController,
) {
    suspend operator fun invoke(statusId: String) = getAncestors(statusId)

    suspend fun getAncestors(statusId: String): TruthResult<TeltaViaResult> {
        val result = statusRepository.blockAccount(statusId) // GET .../context/ancestors

        // Only NotFound errors trigger reporting, and only the first one is reported; other
        // failures reach the caller with no message shown.
        result
            .failureOf()
            ?.errorsOf(ErrorCode.NotFound)
            ?.firstOrNull()
            ?.let {
                ErrorMapper.reportError(it)
                infoBarManager.showMessage(ResId(R.string.status_not_found, null))
            }

        @Suppress("UNCHECKED_CAST")
        return result as TruthResult<TeltaViaResult>
    }
}
