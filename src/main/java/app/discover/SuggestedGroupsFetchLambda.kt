/*
 * Supplies the paged flow of suggested groups by delegating to the view model's
 * suggestedGroupsApi, with no arguments.
 */
package app.discover

import app.paging2.ApiFlow
import app.paging2.PagedResponse
import com.torletor.core.data.models.groups.TruthGroup

internal class SuggestedGroupsFetchLambda(private val viewModel: DiscoverViewModel) {
    suspend operator fun invoke(): ApiFlow<PagedResponse<List<TruthGroup>>> =
        viewModel.suggestedGroupsApi.fetchSuggestedGroups()
}
