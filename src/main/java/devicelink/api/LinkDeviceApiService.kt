package devicelink.api

import app.paging2.ApiResponse

/** Links a TV or other device to the signed-in account with the token the device shows. */
interface LinkDeviceApiService {
    suspend fun linkDevice(authorizationToken: String): ApiResponse<Unit>
}
