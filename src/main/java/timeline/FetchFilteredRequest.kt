/*
 * Packages the filtered timeline query as a suspend callable that ApiCalls can run.
 */
package timeline

import app.paging2.ApiResult
import app.teltavia.TeltaViaResult

internal class FetchFilteredRequest(
    private val repo: TimelineRepository,
    private val timelineId: String,
    private val onlyMedia: Boolean,
    private val onlyTruths: Boolean,
    private val hashTag: String,
    private val location: String,
    private val region: String,
) {
    suspend operator fun invoke(): ApiResult<TeltaViaResult> {
        // The six filter values go unchanged and by position to the timelines API, so their order
        // must match fetchFilteredTimeline's parameters.
        return repo.getTimelinesApi().fetchFilteredTimeline(
            timelineId,
            onlyMedia,
            onlyTruths,
            hashTag,
            location,
            region,
        )
    }
}
