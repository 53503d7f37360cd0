/*
 * Passes a device link call straight to AddDeviceApi and returns its ApiResponse unchanged.
 */
package devicelink.api

import app.paging2.ApiResponse
import com.torletor.app.data.api.service.linkaccount.AddDeviceApi

/** [LinkDeviceApiService] over [AddDeviceApi]; built by AddDeviceApiServiceImpl_Factory. */
class LinkDeviceApiServiceImpl(
    private val addDeviceApi: AddDeviceApi,
) : LinkDeviceApiService {
    /**
     * Only the parameter's spelling changes here. No checks or mapping are done.
     */
    override suspend fun linkDevice(authorizationToken: String): ApiResponse<Unit> =
        addDeviceApi.linkDeviceByAuthorizationToken(authorisationToken = authorizationToken)
}
