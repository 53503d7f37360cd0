/*
 * Each method runs one TvApi call on Dispatchers.IO and turns its ApiResponse into a Kotlin
 * Result: Success becomes Result.success holding response.data, and Error is handed to
 * failureResult. The methods share no state, so they can be called in any order or at the same
 * time.
 */
package app.data.repository

import app.common.failureResult
import app.paging2.ApiResponse
import com.torletor.app.data.api.service.tv.TvApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TvRepository(private val tvApi: TvApi) {

    /**
     * Get content currently live on TV
     */
    suspend fun getLiveContents() =
        withContext(Dispatchers.IO) {
            when (val response = tvApi.getLiveContents()) {
                is ApiResponse.Success -> Result.success(response.data)
                is ApiResponse.Error -> failureResult(response.error)
            }
        }

    /**
     * Get list of live shows
     */
    suspend fun getLiveShows() =
        withContext(Dispatchers.IO) {
            when (val response = tvApi.getLiveShows()) {
                is ApiResponse.Success -> Result.success(response.data)
                is ApiResponse.Error -> failureResult(response.error)
            }
        }

    /**
     * Retrieve stream URL for a specific show
     */
    suspend fun getStreamUrl(streamId: Int) =
        withContext(Dispatchers.IO) {
            // The second argument is always passed as 0L, so only streamId changes from one call
            // to the next.
            when (val response = tvApi.getStreamUrl(streamId, 0L)) {
                is ApiResponse.Success -> Result.success(response.data)
                is ApiResponse.Error -> failureResult(response.error)
            }
        }
}
