/*
 * Requests suggested groups, wrapped in a paged response, from the groups API as an ApiFlow.
 */
package app.timeline.feeds

import app.paging2.ApiFlow
import app.paging2.PagedResponse
import com.torletor.core.data.models.groups.TruthGroup

internal fun FeedViewModel.suggestedGroupsFetcher(): ApiFlow<PagedResponse<List<TruthGroup>>> {
    return groupsApiService.getSuggestedGroups()
}
