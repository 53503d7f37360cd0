package app.usecase.status

import app.error.ErrorMapper
import app.resources.StringResources
import app.status.AccountApi
import app.support2.TruthResult
import com.torletor.core.common.error.ErrorCode
import infobar.InfoBarController

class GetDescendants(
    private val statusRepository: AccountApi,
    private val infoBarManager: InfoBarController,
) {
    /**
     * The result is returned unchanged. Only the first NotFound error is reported and shown to the
     * user. Other failures pass through with no message.
     */
    suspend fun getDescendants(statusId: String, sort: String): TruthResult<*> {
        val result = statusRepository.getAccountFollowers(statusId, sort)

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
