/*
 * Adapts PlaceholderApi to PlaceholderService by running each call inside
 * withContext(Dispatchers.IO), so callers on any dispatcher can suspend without blocking their own
 * thread. The create, delete, patch and update calls return the api's ApiResponse as it comes
 * back. The four list calls first pass the raw api result through PagedResponse.fromResponse. The
 * class keeps no state besides the api, so its methods can be called in any order.
 */
package app.data.placeholder

import app.paging2.ApiResponse
import app.paging2.PagedResponse
import com.torletor.app.data.api.service.placeholder.PlaceholderApi
import com.torletor.core.data.models.network.NetworkNewStatus
import com.torletor.core.data.models.network.NetworkStatusPlaceholder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The api is the only dependency, and no caching, retrying or error mapping is added here, so for
 * the non-list calls the caller sees whatever ApiResponse the api produces.
 */
class PlaceholderApiServiceImpl(private val api: PlaceholderApi) : PlaceholderService {
    /**
     * This has an expression body with an inferred type, which has to stay compatible with
     * ApiResponse<NetworkMediaPlaceholder> to override the interface method, so changing the api
     * method's return type breaks this line.
     */
    override suspend fun createMediaPlaceholder(idempotencyKey: String, placeholderId: String)
            = withContext(Dispatchers.IO) { api.createMediaPlaceholder(idempotencyKey, placeholderId) }

    override suspend fun createStatusPlaceholder(statusId: String): ApiResponse<NetworkStatusPlaceholder> {
        return withContext(Dispatchers.IO) { api.createStatusPlaceholder(statusId) }
    }

    override suspend fun deleteMediaPlaceholder(
        idempotencyKey: String,
        placeholderId: String,
        id: String,
    ): ApiResponse<Unit> {
        return withContext(Dispatchers.IO) {
            api.deleteMediaPlaceholder(idempotencyKey, placeholderId, id)
        }
    }

    override suspend fun deleteStatusPlaceholder(idempotencyKey: String, id: String): ApiResponse<Unit> {
        return withContext(Dispatchers.IO) { api.deleteStatusPlaceholder(idempotencyKey, id) }
    }

    /**
     * Pages are followed by a URL rather than by filters, and the URL reaches the api as given, so
     * it has to be one the api accepts.
     */
    override suspend fun getNextScheduledStatusPlaceholders(
        url: String,
    ): ApiResponse<PagedResponse<List<NetworkStatusPlaceholder>>?> {
        return withContext(Dispatchers.IO) {
            PagedResponse.fromResponse(api.getNextScheduledStatusPlaceholders(url))
        }
    }

    override suspend fun getNextStatusPlaceholders(
        url: String,
    ): ApiResponse<PagedResponse<List<NetworkStatusPlaceholder>>?> {
        return withContext(Dispatchers.IO) {
            PagedResponse.fromResponse(api.getNextStatusPlaceholders(url))
        }
    }

    override suspend fun getScheduledStatusPlaceholders(): ApiResponse<PagedResponse<List<NetworkStatusPlaceholder>>?> {
        return withContext(Dispatchers.IO) {
            PagedResponse.fromResponse(api.getScheduledStatusPlaceholders())
        }
    }

    /**
     * The null defaults come from the interface declaration, because an override cannot redeclare
     * them, and null filters reach the api unchanged.
     */
    override suspend fun getStatusPlaceholders(
        publish: Boolean?,
        draft: Boolean?,
        ids: List<String>?,
        limit: Int?,
    ): ApiResponse<PagedResponse<List<NetworkStatusPlaceholder>>?> {
        return withContext(Dispatchers.IO) {
            PagedResponse.fromResponse(api.getStatusPlaceholders(publish, draft, ids, limit))
        }
    }

    override suspend fun patchStatusPlaceholder(
        idempotencyKey: String,
        id: String,
        published: Boolean,
    ): ApiResponse<NetworkStatusPlaceholder> {
        return withContext(Dispatchers.IO) { api.patchStatusPlaceholder(idempotencyKey, id, published) }
    }

    override suspend fun updateStatusPlaceholder(
        idempotencyKey: String,
        id: String,
        body: NetworkNewStatus,
    ): ApiResponse<NetworkStatusPlaceholder> {
        return withContext(Dispatchers.IO) { api.updateStatusPlaceholder(idempotencyKey, id, body) }
    }
}
