/*
 * Holds one page of statuses with its parsed link header, ad positions and ad zone, and gives a
 * companion shortcut to the mapper.
 */
package app.teltavia

import app.paging2.ApiResponse
import app.paging2.LinkHeader
import com.torletor.core.data.models.TruthStatus as TruthWrapper

data class TeltaViaResult(
    val truths: List<TruthWrapper>,
    val linkHeader: LinkHeader?,
    val adIndexes: List<Int>?,
    val adZone: String?
) {
    /**
     * Lets callers reach the mapper as TeltaViaResult.mapper.
     */
    companion object {
        val mapper = TeltaViaMapper

        /**
         * Delegates to TeltaViaMapper.
         */
        fun mapTeltaViaResponse(apiResponse: ApiResponse<List<TruthWrapper>>): ApiResponse<TeltaViaResult> =
            TeltaViaMapper.mapTeltaViaResponse(apiResponse)
    }
}
