/*
 * Wraps the gems API service and turns each suspend call's response into a TruthResult through
 * toTruthResult. The profile and the first leaderboard page take an explicit period, sort, offset
 * and limit, and later pages are fetched from a URL. A sort-order string, starting at "desc", is
 * kept in a read-only state flow, and this class never passes it to the fetch calls itself.
 */
package gems

import com.torletor.core.data.models.GemProfile
import com.torletor.core.data.models.GemsLeaderboardEntry
import app.data.gems.GemsApiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.extension.toTruthResult
import app.paging2.PagedResponse
import app.support2.TruthResult

class GemsRepository(
    private val gemsApiService: GemsApiService
) {
    private val sortOrder = MutableStateFlow("desc")
    private val readOnlySortOrder = sortOrder.asStateFlow()
    fun getSortOrder(): StateFlow<String> = readOnlySortOrder

    suspend fun getGemProfile(period: String): TruthResult<GemProfile> =
        gemsApiService.getGemProfile(period).toTruthResult()

    suspend fun getGemsLeaderboard(
        period: String,
        sort: String,
        offset: Int,
        limit: Int
    ): TruthResult<PagedResponse<List<GemsLeaderboardEntry>>> =
        gemsApiService.getGemsLeaderboard(period, sort, offset, limit).toTruthResult()

    suspend fun getNextGemsLeaderboard(url: String): TruthResult<PagedResponse<List<GemsLeaderboardEntry>>> =
        gemsApiService.getNextGemsLeaderboard(url).toTruthResult()

    /**
     * A new value reaches every collector of getSortOrder, but setting the current string again
     * emits nothing because StateFlow skips equal values.
     */
    fun setSortOrder(sort: String) {
        sortOrder.value = sort
    }
}
