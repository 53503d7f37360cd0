package rumble

import app.paging2.ApiResponse
import com.torletor.core.data.models.rumble.RumbleVideo

/**
 * The video host's service wrapper, implemented by [app.rumble.RumbleRepository] over
 * [com.torletor.app.data.api.service.rumble.RumbleApi].
 */
interface RumbleApiService {
    /** The host's details of the video [videoId]: its renditions by quality and its stills. */
    suspend fun getVideoDetail(videoId: String): ApiResponse<RumbleVideo>
}
