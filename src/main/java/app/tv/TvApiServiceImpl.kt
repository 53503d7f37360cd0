/*
 * Implements TvService by handing each call on to TvApi, passing the channel id and delay through
 * unchanged. The stream URL and latest-programme lookups return the API response directly. The
 * channel ping is wrapped in an ApiFlow, so callers collect its result as a flow instead of
 * awaiting a single response.
 */
package app.tv

import app.paging2.ApiFlow
import app.paging2.ApiResponse
import app.paging2.apiFlowOf as apiFlow
import com.torletor.app.data.api.service.tv.TvApi
import com.torletor.core.data.models.GenericSuccessResponse
import com.torletor.core.data.models.StreamUrl
import com.torletor.core.data.models.TruthStatus

class TvApiServiceImpl(
    private val tvApi: TvApi,
) : TvService {
    override suspend fun getStreamUrl(
        channelId: Int,
        delay: Long,
    ): ApiResponse<StreamUrl> = tvApi.getStreamUrl(channelId = channelId, delay = delay)

    override suspend fun pingChannel(
        channelId: Int,
        delay: Long,
    ): ApiFlow<GenericSuccessResponse> = apiFlow { tvApi.pingChannel(channelId, delay) }

    override suspend fun getChannelLatestProgram(channelId: Int): ApiResponse<TruthStatus> =
        tvApi.getChannelLatestProgram(channelId = channelId)
}
