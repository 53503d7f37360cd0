/*
 * Wraps SelneRelApi calls behind the SelneRelService contract. The suspend methods switch to the
 * injected IO dispatcher and turn an ApiResponse.Error into a thrown ApiException that carries the
 * error and HTTP code. requestUsernames instead emits either outcome through an ApiFlow. Each
 * successful username or reset request reads the remaining rate-limit wait from the
 * x-ratelimit-remaining-seconds header.
 */
package app.selnerel

import app.paging2.ApiFlow
import app.paging2.ApiResponse
import app.paging2.apiFlow
import com.torletor.app.data.api.service.selnerel.ApiException
import com.torletor.app.data.api.service.selnerel.SelneRelApi
import com.torletor.core.common.di.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SelneRelApiServiceImpl(
    private val selneRelApi: SelneRelApi,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : SelneRelService {

    /**
     * Completes with no value on success, because the success branch is empty.
     */
    override suspend fun attemptPasswordReset(
        password: String,
        resetToken: String,
        phone: String
    ) = withContext(ioDispatcher) {
        // The argument order differs from this method's own: phone is passed before resetToken.
        when (val result = selneRelApi.attemptPasswordReset(password, phone, resetToken)) {
            is ApiResponse.Success -> {}
            is ApiResponse.Error -> {
                throw ApiException(result.error, result.httpCode)
            }
        }
    }

    /**
     * Errors are emitted rather than thrown, so collectors must check the ApiResponse type.
     */
    override fun requestUsernames(
        email: String?,
        phoneNumber: String?
    ): ApiFlow<SelneRelResponse> = apiFlow {
        val result = selneRelApi.requestUsernames(email, phoneNumber)
        val response = when (result) {
            is ApiResponse.Success -> {
                // Falls back to 60 seconds when the header is missing or not a number.
                val seconds = result.responseHeaders["x-ratelimit-remaining-seconds"]?.toIntOrNull() ?: 60
                // Rebuilds the success around a SelneRelResponse but keeps the original code and
                // headers. For example, a header of "30" gives 30, while "abc" or no header gives
                // 60.
                ApiResponse.Success(
                    SelneRelResponse(rateLimitSeconds = seconds),
                    result.code,
                    result.responseHeaders
                )
            }

            is ApiResponse.Error -> result
        }
        emit(response)
    }

    override suspend fun requestPasswordResetWithPhone(
        username: String,
        phoneNumber: String?
    ): SelneRelResponse = withContext(ioDispatcher) {
        // Always sends a null email and true as the final argument, so only the username and phone
        // are supplied.
        when (val result = selneRelApi.requestPasswordReset(
            null,
            username,
            phoneNumber,
            true
        )) {
            is ApiResponse.Success -> {
                val seconds = result.responseHeaders["x-ratelimit-remaining-seconds"]?.toIntOrNull() ?: 60
                SelneRelResponse(rateLimitSeconds = seconds)
            }

            is ApiResponse.Error -> {
                throw ApiException(result.error, result.httpCode)
            }
        }
    }

    override suspend fun requestPasswordReset(
        email: String?,
        username: String?
    ): SelneRelResponse = withContext(ioDispatcher) {
        // The final flag is true only when a username is given. Email alone gives false, while a
        // username, with or without an email, gives true.
        when (val result = selneRelApi.requestPasswordReset(
            email,
            username,
            null,
            username != null
        )) {
            is ApiResponse.Success -> {
                val seconds = result.responseHeaders["x-ratelimit-remaining-seconds"]?.toIntOrNull() ?: 60
                SelneRelResponse(rateLimitSeconds = seconds)
            }

            is ApiResponse.Error -> {
                throw ApiException(result.error, result.httpCode)
            }
        }
    }
}
