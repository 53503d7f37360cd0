/*
 * Declares the suspend operations on media and status placeholders that PlaceholderApiServiceImpl
 * backs with PlaceholderApi. Every result is wrapped in an ApiResponse, and the list queries
 * return a nullable PagedResponse alongside get-next methods that continue from a URL.
 */
package app.data.placeholder

import app.paging2.ApiResponse
import app.paging2.PagedResponse
import com.torletor.core.data.models.network.NetworkMediaPlaceholder
import com.torletor.core.data.models.network.NetworkNewStatus
import com.torletor.core.data.models.network.NetworkStatusPlaceholder

interface PlaceholderService {
    suspend fun createMediaPlaceholder(idempotencyKey: String, placeholderId: String): ApiResponse<NetworkMediaPlaceholder>
    suspend fun createStatusPlaceholder(statusId: String): ApiResponse<NetworkStatusPlaceholder>
    suspend fun deleteMediaPlaceholder(idempotencyKey: String, placeholderId: String, id: String): ApiResponse<Unit>
    suspend fun deleteStatusPlaceholder(idempotencyKey: String, id: String): ApiResponse<Unit>
    /**
     * The next-page variants take a URL instead of filters, and the scheduled and unscheduled
     * lists each have their own pair of first-page and next-page methods.
     */
    suspend fun getNextScheduledStatusPlaceholders(url: String): ApiResponse<PagedResponse<List<NetworkStatusPlaceholder>>?>
    suspend fun getNextStatusPlaceholders(url: String): ApiResponse<PagedResponse<List<NetworkStatusPlaceholder>>?>
    suspend fun getScheduledStatusPlaceholders(): ApiResponse<PagedResponse<List<NetworkStatusPlaceholder>>?>
    /**
     * Every filter defaults to null, so getStatusPlaceholders() with no arguments is a valid call,
     * and implementations inherit these defaults.
     */
    suspend fun getStatusPlaceholders(
        publish: Boolean? = null,
        draft: Boolean? = null,
        ids: List<String>? = null,
        limit: Int? = null,
    ): ApiResponse<PagedResponse<List<NetworkStatusPlaceholder>>?>
    suspend fun patchStatusPlaceholder(idempotencyKey: String, id: String, published: Boolean): ApiResponse<NetworkStatusPlaceholder>
    suspend fun updateStatusPlaceholder(idempotencyKey: String, id: String, body: NetworkNewStatus): ApiResponse<NetworkStatusPlaceholder>
}
