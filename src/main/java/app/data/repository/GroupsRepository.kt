package app.data.repository

import app.api.GroupsApiService
import app.api.deferred.apiCalls
import app.paging2.ApiResponse
import app.paging2.PagedResponse
import app.support2.TruthResult
import app.teltavia.TeltaViaResult
import com.torletor.core.data.models.groups.TruthGroupTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

class GroupsRepository(private val groupsApiService: GroupsApiService) {
    /**
     * Runs on Dispatchers.IO to keep the request off the caller's thread. The caller stays
     * suspended until a handler resumes the continuation.
     */
    suspend fun getGroupTimeline(
        groupId: String,
        mediaOnly: Boolean,
        pinnedOnly: Boolean
    ): TruthResult<TeltaViaResult> = withContext(Dispatchers.IO) {
        // The error and success handlers both hand their result back through the continuation
        apiCalls<TruthResult<TeltaViaResult>> { continuation ->
            onErrorFunc { error: ApiResponse.Error ->
                continuation.resume(TruthResult(error.getError()))
            }

            // The error handler is registered before this call, so it is already in place when the
            // request runs. A continuation may be resumed only once, so exactly one of the two
            // handlers should fire for each request.
            val result = call { groupsApiService.getGroupTimeline(groupId, mediaOnly, pinnedOnly) }
            onSuccess { continuation.resume(TruthResult(result)) }
        }
    }

    suspend fun getGroupTimelineNext(
        groupId: String
    ): TruthResult<TeltaViaResult> = withContext(Dispatchers.IO) {
        apiCalls<TruthResult<TeltaViaResult>> { continuation ->
            onErrorFunc { error: ApiResponse.Error ->
                continuation.resume(TruthResult(error.getError()))
            }

            val result = call { groupsApiService.getGroupTimelineNext(groupId) }
            onSuccess { continuation.resume(TruthResult(result)) }
        }
    }

    suspend fun getGroupTrendingTags(
        groupId: String
    ): TruthResult<PagedResponse<List<TruthGroupTag>>> = withContext(Dispatchers.IO) {
        apiCalls<TruthResult<PagedResponse<List<TruthGroupTag>>>> { continuation ->
            onErrorFunc { error: ApiResponse.Error ->
                continuation.resume(TruthResult(error.getError()))
            }

            val result = call { groupsApiService.getGroupTrendingTags(groupId) }
            onSuccess { continuation.resume(TruthResult(result)) }
        }
    }

    /**
     * Takes the previously received page rather than an id, and the next page is requested from
     * that page.
     */
    suspend fun getGroupTrendingTagsNext(
        result: PagedResponse<List<TruthGroupTag>>
    ): TruthResult<PagedResponse<List<TruthGroupTag>>> = withContext(Dispatchers.IO) {
        apiCalls<TruthResult<PagedResponse<List<TruthGroupTag>>>> { continuation ->
            onErrorFunc { error: ApiResponse.Error ->
                continuation.resume(TruthResult(error.getError()))
            }

            val nextResult = call { groupsApiService.getGroupTrendingTagsNext(result) }
            onSuccess { continuation.resume(TruthResult(nextResult)) }
        }
    }
}
