package app.usecase.status

import app.status.AccountApi
import com.torletor.core.common.error.ErrorCode
import app.error.ErrorMapper
import app.resources.StringResources
import app.support2.TruthResult
import infobar.InfoBarController

class GetAncestors(
    private val statusRepository: AccountApi,
    private val infoBarManager: InfoBarController,
) {
    /**
     * The result is returned unchanged. Only the first NotFound error is reported and shown to the
     * user. Other failures pass through silently.
     */
    suspend fun getAncestors(statusId: String): TruthResult<*> {
        val result = statusRepository.getAccountStatuses(statusId)

        result
            .failureOf()
            ?.errorsOf(ErrorCode.NotFound)
            ?.firstOrNull()
            ?.let {
                ErrorMapper.reportError(it)
                infoBarManager.showMessage(null, StringResources.statusNotFound)
            }

        return result
    }
}
