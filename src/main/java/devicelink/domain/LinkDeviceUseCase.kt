package devicelink.domain

import app.data.repository.AddDeviceRepository
import app.errors.toErrorMessage
import app.support2.TruthResult
import com.torletor.core.common.error.ApiError
import infobar.InfoBarController

/**
 * Links a TV device to the signed-in account by the short code the TV shows. A refusal is also
 * told in the info bar: the server's own text when it gave one, else the default message.
 */
class LinkDeviceUseCase(
    private val addDeviceRepository: AddDeviceRepository,
    private val infoBarManager: InfoBarController,
) {
    suspend fun linkDevice(authorizationToken: String): TruthResult<Unit> {
        val result = addDeviceRepository.linkDevice(authorizationToken)
        result.failureOf()?.let { failure ->
            val serverError = (failure as? ApiError.TruthErrors)?.errors?.firstOrNull()
            infoBarManager.showMessageDefault(serverError?.toErrorMessage())
        }
        return result
    }
}
