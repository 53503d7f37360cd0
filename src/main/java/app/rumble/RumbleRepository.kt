package app.rumble

import com.torletor.app.data.api.service.rumble.RumbleApi
import rumble.RumbleApiService

/**
 * The empty companion object lets extension functions be declared on RumbleRepository.Companion.
 */
class RumbleRepository(private val rumbleApi: RumbleApi) : RumbleApiService {
    companion object
}
