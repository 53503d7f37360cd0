package app.inbox.interactors

import app.api.deferred.ApiCalls
import apiresult.ApiResult
import app.chat.ChatApi
import com.torletor.core.data.models.TorleTorUserAvatar
import kotlin.coroutines.resume
import kotlinx.coroutines.coroutineScope

class SearchPreviews(private val messagesApiService: ChatApi) {

    /**
     * API errors come back as a failed Result holding baseError rather than as a thrown exception.
     */
    suspend operator fun invoke(page: Int): Result<List<TorleTorUserAvatar>> = coroutineScope {
        with(ApiCalls) {
            runApiCalls<List<TorleTorUserAvatar>> { continuation ->
                onError { apiError: ApiResult.ApiError ->
                    continuation.resume(Result.failure(apiError.baseError))
                }
                // Resolved once the deferred call has completed successfully
                val searchPreviews by call { messagesApiService.getTorleTorAvatars(page) }
                onComplete {
                    // The delegate is read only inside onComplete, so its value is taken after the
                    // call has finished.
                    continuation.resume(Result.success(searchPreviews))
                }
            }
        }
    }
}
