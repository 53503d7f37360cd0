/*
 * Fetches the details of one Rumble video through RumbleApi.
 */
package app.rumble

import app.paging2.ApiResponse
import com.torletor.app.data.api.service.rumble.RumbleApi
import com.torletor.core.data.models.rumble.RumbleVideo
import rumble.RumbleApiService

class RumbleRepository(private val rumbleApi: RumbleApi) : RumbleApiService {
    /**
     * Asks the API for the "video" kind with the given id and returns its ApiResponse unchanged.
     */
    override suspend fun getVideoDetail(videoId: String): ApiResponse<RumbleVideo> =
        rumbleApi.getVideoDetail("video", videoId)

    companion object
}
