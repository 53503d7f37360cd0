package app.teltavia

import app.paging2.LinkHeader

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
    }
}
