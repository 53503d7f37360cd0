/*
 * Links a device by calling the API service on the IO dispatcher and turning its ApiResponse into
 * a TruthResult: success data passes through as is, and an error is wrapped in a Failure.
 */
package app.data.repository

import app.paging2.ApiResponse
import app.support2.Failure
import app.support2.TruthResult
import devicelink.api.LinkDeviceApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddDeviceRepositoryImpl(
    private val addDeviceApiService: LinkDeviceApiService
) : AddDeviceRepository {

    override suspend fun linkDevice(authorizationToken: String): TruthResult<Unit>{
        return withContext(Dispatchers.IO) {
            // The when is exhaustive over the two ApiResponse cases, so every response maps to
            // exactly one TruthResult shape.
            when (val response = addDeviceApiService.linkDevice(authorizationToken)) {
                is ApiResponse.Success -> TruthResult(response.data)
                is ApiResponse.Error -> TruthResult(Failure(response.error))
            }
        }
    }

}
