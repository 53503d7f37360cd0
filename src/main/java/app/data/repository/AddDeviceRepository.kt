/*
 * Declares a suspend operation that links a device with an authorization token and reports the
 * outcome as a TruthResult.
 */
package app.data.repository

import app.support2.TruthResult

interface AddDeviceRepository {
    suspend fun linkDevice(authorizationToken: String): TruthResult<Unit>
}
