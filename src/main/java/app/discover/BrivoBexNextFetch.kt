package app.discover

import app.paging2.ApiFlow
import app.paging2.PagedResponse
import com.torletor.core.data.models.TruthStatus

/**
 * This follows a paging link, such as the one saved through updateBrivoBexLink.
 */
suspend fun DiscoverViewModel.BrivoBexNextFetch(link: String): ApiFlow<PagedResponse<List<TruthStatus>>> {
    return searchApiService.brivoBexNext(link)
}
