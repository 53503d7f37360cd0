/*
 * Turns each email and SMS verification step into a call on UpdateEmailApi, wrapped by apiFlow so
 * callers get an ApiFlow. Request bodies are string maps that hold optional fields only when they
 * are non-null. The two rate-limit variants keep the response code and headers on success but
 * replace the body with the seconds read from the x-ratelimit-remaining-seconds header, while an
 * error response is passed through unchanged.
 */
package app.data.email

import app.paging2.ApiFlow
import app.paging2.ApiResponse
import app.paging2.apiFlowOf as apiFlow
import com.torletor.app.data.api.service.usersettings.email.UpdateEmailApi

class UpdateEmailApiServiceImpl(
    private val updateEmailApi: UpdateEmailApi
) : VerificationService {

    override fun verifyMFA(code: String) = apiFlow {
        updateEmailApi.verifyMFA(mapOf("code" to code))
    }

    override fun requestEmailVerificationWithRateLimit(
        email: String?,
        newEmail: String?
    ): ApiFlow<Int> = apiFlow {
        // A null argument leaves its key out rather than sending it, so with both null the body is
        // an empty map.
        val data = buildMap {
            email?.let { put("email", it) }
            newEmail?.let { put("new_email", it) }
        }
        val response = updateEmailApi.requestEmailVerification(data)
        when (response) {
            is ApiResponse.Success -> {
                // A missing header, or one that is not a whole number such as "abc" or "1.5",
                // falls back to 60, while "42" yields 42.
                val rateLimitSeconds =
                    response.responseHeaders["x-ratelimit-remaining-seconds"]?.let {
                        it.toIntOrNull()
                    } ?: 60 // Default to 60

                // Only the body changes here, and the code and headers from the server response
                // are kept.
                ApiResponse.Success(rateLimitSeconds, response.code, response.responseHeaders)
            }

            is ApiResponse.Error -> response
        }
    }

    override fun requestEmailVerification(
        email: String?,
        newEmail: String?
    ) = apiFlow {
        val data = buildMap {
            email?.let {
                put("email", it)
            }
            newEmail?.let {
                put("new_email", it)
            }
        }
        updateEmailApi.requestEmailVerification(data)
    }

    override fun confirmEmailVerification(
        code: String,
        newEmail: String?
    ) = apiFlow {
        // The code is always sent, and new_email only when it is non-null.
        val data = buildMap {
            put("code", code)
            newEmail?.let {
                put("new_email", newEmail)
            }
        }
        updateEmailApi.confirmEmailVerification(data)
    }

    override fun confirmSmsVerification(code: String) = apiFlow {
        updateEmailApi.confirmSmsVerification(mapOf("code" to code))
    }

    override fun requestSmsVerificationWithRateLimit(phoneNumber: String): ApiFlow<Int> = apiFlow {
        val response = updateEmailApi.requestSmsVerification(mapOf("phone" to phoneNumber))
        when (response) {
            is ApiResponse.Success -> {
                val rateLimitSeconds =
                    response.responseHeaders["x-ratelimit-remaining-seconds"]?.let {
                        it.toIntOrNull()
                    } ?: 60 // Default to 60

                ApiResponse.Success(rateLimitSeconds, response.code, response.responseHeaders)
            }

            is ApiResponse.Error -> response
        }
    }
}
