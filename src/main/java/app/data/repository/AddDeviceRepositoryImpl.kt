package app.data.repository

import app.extension.toTruthResult
import app.support2.TruthResult
import devicelink.api.LinkDeviceApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddDeviceRepositoryImpl(
    private val addDeviceApiService: LinkDeviceApiService
) : AddDeviceRepository {

    override suspend fun linkDevice(authorizationToken: String): TruthResult<Unit>{
        // Runs the request on the IO dispatcher, so callers may invoke it from the main thread.
        return withContext(Dispatchers.IO) {
            addDeviceApiService.linkDevice(authorizationToken).toTruthResult()
        }
    }

}
