package usecase

import app.paging2.ApiResponse
import app.result.ApiErrorOther
import app.support2.TruthResult
import app.support2.failure
import app.support2.success
import com.torletor.core.data.models.rumble.RumbleVideo
import rumble.RumbleApiService
import com.torletor.core.common.di.ApplicationScope
import kotlinx.coroutines.CoroutineScope

/**
 * Asks the video host for the details of a video.
 */
class GetStreamForRumble(
    @ApplicationScope private val externalScope: CoroutineScope,
    private val rumbleApiService: RumbleApiService
) {
    /**
     * The host's details of the video [videoId] (its renditions by quality). An error keeps only
     * its inner numeric code, inside ApiErrorOther.
     */
    suspend operator fun invoke(videoId: String): TruthResult<RumbleVideo> {
        return when (val videoResponse = rumbleApiService.getVideoDetail(videoId)) {
            is ApiResponse.Success -> TruthResult.success(videoResponse.value)

            is ApiResponse.Error -> TruthResult.failure(ApiErrorOther(code = videoResponse.code.code))
        }
    }
}
