package app.discover

import app.paging2.ApiFlow
import app.paging2.PagedResponse
import com.torletor.core.data.models.TruthStatus

/**
 * This fetches only the first trending page. Later pages come from BrivoBexNextFetch.
 */
suspend fun DiscoverViewModel.BrivoBexFetch(): ApiFlow<PagedResponse<List<TruthStatus>>> {
    return searchApiService.brivoBex()
}
