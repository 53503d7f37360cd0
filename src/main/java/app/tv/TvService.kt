package app.tv

import app.paging2.ApiFlow
import app.paging2.ApiResponse
import com.torletor.core.data.models.GenericSuccessResponse
import com.torletor.core.data.models.StreamUrl

/**
 * getStreamUrl returns one response; pingChannel returns an ApiFlow instead.
 */
interface TvService {
    suspend fun getStreamUrl(channelId: Int, delay: Long): ApiResponse<StreamUrl>
    suspend fun pingChannel(channelId: Int, delay: Long): ApiFlow<GenericSuccessResponse>
}
