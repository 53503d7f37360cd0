/*
 * Converts a list-of-statuses API response into a TeltaViaResult that also carries the paging
 * links and ad placement data read from the response headers. On success, the body becomes the
 * statuses, the link header is parsed, the ad index header is split into integers and the ad zone
 * header is copied, while the code and headers pass through. An error is returned unchanged.
 */
package app.teltavia

import app.paging2.ApiResponse
import app.paging2.LinkHeader
import com.torletor.core.data.models.TruthStatus as TruthWrapper
import kotlin.text.split

object TeltaViaMapper {

    /**
     * Maps a successful list response to a TeltaViaResult and keeps its code and headers. An
     * Error is returned unchanged.
     */
    fun mapTeltaViaResponse(apiResponse: ApiResponse<List<TruthWrapper>>): ApiResponse<TeltaViaResult> {
        return when (apiResponse) {
            is ApiResponse.Success -> {
                // A missing header leaves adIndexes an empty list rather than null.
                val adIndexHeader = apiResponse.responseHeaders["x-truth-ad-indexes"]
                val adIndexes = mutableListOf<Int>()
                
                // Comma-separated ad positions; entries that are not numbers are skipped.
                if (adIndexHeader != null) {
                    // The header 3,x,10 yields [3, 10]; parts are not trimmed, so 3, 10 keeps only
                    // 3 because " 10" is not a number.
                    adIndexHeader.split(',').map { part ->
                        part.toIntOrNull().also {
                            if (it != null) adIndexes.add(it)
                        }
                    }
                }

                val linkHeaderString = apiResponse.responseHeaders["link"]
                val adZone = apiResponse.responseHeaders["x-ad-zone"]
                
                val teltaViaResult = TeltaViaResult(
                    truths = apiResponse.value,
                    linkHeader = LinkHeader.parse(linkHeaderString),
                    adIndexes = adIndexes,
                    adZone = adZone
                )
                
                ApiResponse.Success(
                    value = teltaViaResult,
                    code = apiResponse.code,
                    responseHeaders = apiResponse.responseHeaders
                )
            }
            is ApiResponse.Error -> apiResponse
        }
    }
}
