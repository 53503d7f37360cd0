package app.tv

import app.paging2.ApiFlow
import app.paging2.ApiResponse
import com.torletor.core.data.models.GenericSuccessResponse
import com.torletor.core.data.models.StreamUrl
import com.torletor.core.data.models.TruthStatus

/**
 * getStreamUrl returns one response; pingChannel returns an ApiFlow instead.
 */
interface TvService {
    suspend fun getStreamUrl(channelId: Int, delay: Long): ApiResponse<StreamUrl>
    suspend fun pingChannel(channelId: Int, delay: Long): ApiFlow<GenericSuccessResponse>

    /** The channel's programme on air now (or the last one that started), as a truth with its TV item. */
    suspend fun getChannelLatestProgram(channelId: Int): ApiResponse<TruthStatus>
}
