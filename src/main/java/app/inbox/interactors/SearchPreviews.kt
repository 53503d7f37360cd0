package app.inbox.interactors

import app.api.deferred.ApiCalls
import app.paging2.ApiResponse
import app.result.ApiFailureResultException
import app.chat.ChatApi
import com.torletor.core.data.models.TorleTorUserAvatar
import kotlin.coroutines.resume
import kotlinx.coroutines.coroutineScope

/**
 * Fetches one page of user avatars from the chat API and returns the outcome as a Result instead
 * of throwing.
 */
class SearchPreviews(private val messagesApiService: ChatApi) {

    /**
     * The page number goes unchanged to getTorleTorAvatars; an API error becomes a failure
     * wrapping ApiFailureResultException with that error's baseError.
     */
    suspend operator fun invoke(page: Int): Result<List<TorleTorUserAvatar>> = coroutineScope {
        with(ApiCalls) {
            // The caller gets its value only when a callback below resumes this continuation.
            runApiCalls<List<TorleTorUserAvatar>> { continuation ->
                onError { apiError: ApiResponse.Error ->
                    continuation.resume(Result.failure(ApiFailureResultException(apiError.baseError)))
                }
                // Resolved once the deferred call has completed successfully
                val searchPreviews by callAsync { messagesApiService.getTorleTorAvatars(page) }
                onComplete {
                    // Reading searchPreviews goes through the callAsync delegate.
                    continuation.resume(Result.success(searchPreviews))
                }
            }
        }
    }
}
