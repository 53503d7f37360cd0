/*
 * Fetches a channel's stream URL at a given offset from the TV service and turns the response into
 * a TruthResult. On success the value passes through; on error only the inner numeric code is
 * kept, inside ApiErrorOther.
 */
package usecase

import app.paging2.ApiResponse
import app.result.ApiErrorOther
import app.support2.TruthResult
import app.support2.failure
import app.support2.success
import com.torletor.core.data.models.StreamUrl
import app.tv.TvService
import com.torletor.core.common.di.ApplicationScope
import kotlinx.coroutines.CoroutineScope

class GetStreamForLiveTV(@ApplicationScope private val externalScope: CoroutineScope, private val tvApi: TvService) {

    suspend operator fun invoke(channelId: Int, offset: Long): TruthResult<StreamUrl> {
        // The when covers exactly the two ApiResponse cases and compiles without an else branch.
        return when (val streamUrlResponse =
            tvApi.getStreamUrl(channelId, offset)) {
            is ApiResponse.Success -> TruthResult.success(
                streamUrlResponse.value
            )

            is ApiResponse.Error -> TruthResult.failure(
                ApiErrorOther(
                    code = streamUrlResponse.code.code
                )
            )
        }
    }
}
