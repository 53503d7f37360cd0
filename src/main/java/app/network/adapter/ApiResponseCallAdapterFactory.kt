/*
 * Retrofit call adapter factory that handles only service return types of the form
 * Call<ApiResponse<T>>. It throws for ApiFlow or bare ApiResponse return types and returns null
 * for anything else, so Retrofit can try other factories. The adapter it builds runs the request
 * inside adapt and maps the outcome to ApiResponse.Success or ApiResponse.Error. Anything thrown
 * on the way is logged through logException and converted by toErrorResponse. The result is
 * wrapped, together with the original call, in an ApiResponseCall. For a 429, rateLimitReset turns
 * the reset headers into a time the error can carry.
 */
package app.network.adapter

import app.paging2.ApiFlow
import app.paging2.ApiResponse
import com.squareup.moshi.Moshi
import com.torletor.app.core.network.data.ApiResponseCall
import com.torletor.app.core.network.data.HttpCode
import com.torletor.app.core.network.exception.HttpEmptyBodyException
import com.torletor.core.common.error.ApiError
import com.torletor.core.common.error.Error
import app.support2.Logger
import app.result.ApiFailure
import com.torletor.app.core.network.data.BaseError
import okhttp3.Headers
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.time.Instant
import java.time.format.DateTimeParseException
import java.util.Calendar

class ApiResponseCallAdapterFactory(
    private val moshi: Moshi,
    private val logger: Logger
) : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // getRawType drops the type arguments, so Call<ApiResponse<User>> yields Call.
        val rawType = getRawType(returnType)
        if (rawType == ApiFlow::class.java) {
            throw IllegalStateException("This is no longer supported. Please use ApiResponse instead.")
        }
        // These exceptions surface when Retrofit asks for an adapter for the offending service
        // function.
        if (rawType == ApiResponse::class.java) {
            throw IllegalStateException("API functions must be suspended functions.")
        }
        // Returning null tells Retrofit that this factory does not handle the type, so the next
        // one is asked.
        if (rawType != Call::class.java) {
            return null
        }
        // For Call<ApiResponse<User>> this is ApiResponse<User>; the cast assumes the return type
        // carries type arguments.
        val callType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(callType) != ApiResponse::class.java) {
            return null
        }
        // In the same example this is User, which responseType hands to Retrofit so the converter
        // decodes the body as User.
        val parameterizedType = getParameterUpperBound(0, callType as ParameterizedType)
        return ApiResponseAdapter<ApiResponse<Any?>, Any?>(
            moshi,
            logger,
            parameterizedType
        )
    }

    class ApiResponseAdapter<R : ApiResponse<T>, T>(
        private val moshi: Moshi,
        private val logger: Logger,
        private val bodyType: Type
    ) : CallAdapter<T, ApiResponseCall<R, T>> {
        override fun responseType(): Type = bodyType

        /**
         * The request is executed before adapt returns. Every throwable, including
         * HttpEmptyBodyException and the HttpException raised for unmapped error codes, becomes an
         * Error response, so callers receive an ApiResponse rather than an exception.
         */
        override fun adapt(call: Call<T>): ApiResponseCall<R, T> {
            @Suppress("UNCHECKED_CAST")
            val response = try {
                (getApiResponseFromCall(call) as R)
            } catch (t: Throwable) {
                logException(logger, t, call.request())
                toErrorResponse(t) as R
            }
            return ApiResponseCall(call, response)
        }

        @Suppress("UNCHECKED_CAST")
        private fun getApiResponseFromCall(call: Call<T>): ApiResponse<T> {
            val response = call.execute()
            val headers = lazy { response.rawHeaders() }
            val httpCode = lazy { response.parseHttpCode() }

            return when {
                // isSuccessful covers the 2xx range; every other code takes the error branch.
                response.raw().isSuccessful -> {
                    val body = response.body()
                    when {
                        // A Unit body type succeeds whatever the body holds, so the null-body
                        // checks below never apply to it.
                        bodyType == Unit::class.java -> ApiResponse.Success(
                            Unit as T,
                            httpCode.value,
                            headers.value
                        )

                        // A 204 with no body succeeds with an empty string only when String was
                        // requested; any other body type gets defaultError.
                        body == null && httpCode.value == HttpCode.NoContent -> {
                            if (bodyType == String::class.java) {
                                ApiResponse.Success("" as T, httpCode.value, headers.value)
                            } else {
                                ApiResponse.Error(
                                    ApiError.TruthErrors.defaultError,
                                    httpCode.value,
                                    headers.value
                                )
                            }
                        }

                        body == null && httpCode.value == HttpCode.Accepted -> ApiResponse.Error(
                            ApiError.TruthErrors.defaultError,
                            httpCode.value,
                            headers.value
                        )

                        // Caught in adapt and converted by toErrorResponse into an Error without
                        // an HTTP code.
                        body == null -> throw HttpEmptyBodyException()
                        else -> ApiResponse.Success(body, httpCode.value, headers.value)
                    }
                }

                else -> {
                    // The error body can be read only once, so its text is kept for the log below
                    var errorJson: String? = null
                    // runCatching turns read and parse failures into null. Because of nonNull, a
                    // JSON null body also yields null, which leaves the mapping to the status
                    // code.
                    val errorResponse = response.errorBody()?.runCatching {
                        string()?.also {
                            errorJson = it
                            logger.log("Http Error Json: $it")
                        }?.run {
                            moshi.adapter(ApiFailure::class.java)
                                .lenient()
                                .nonNull()
                                .fromJson(this)
                        }
                    }?.getOrNull()

                    // Logs the URL, the numeric code and the raw error text, which is null when no
                    // body could be read.
                    logger.logWithLevel(
                        call.request().url.toString(),
                        httpCode.value.code,
                        errorJson
                    )

                    // Codes without a fallback throw, so adapt logs them and builds the error from
                    // the exception.
                    // A 429 that says when the limit resets becomes a RateLimitError, so the
                    // message can tell the user how long to wait.
                    val rateLimit = if (httpCode.value == HttpCode.TooManyRequests) {
                        headers.value.rateLimitReset()?.let { BaseError.RateLimitError(it) }
                    } else {
                        null
                    }
                    // The order of precedence is a rate limit with a known reset, then the parsed
                    // error body, then a per-code default. For example, a 503 whose body does not
                    // parse reaches the throw, and adapt then yields an Error with code 503 and
                    // the HttpException message.
                    val httpError = rateLimit ?: errorResponse ?: when (httpCode.value) {
                        HttpCode.NotFound -> ApiError.TruthErrors.notFound
                        HttpCode.TooManyRequests -> ApiError.TruthErrors.rateLimit
                        HttpCode.InternalServerError -> ApiError.TruthErrors.internalServerError
                        else -> throw HttpException(response)
                    }
                    ApiResponse.Error(
                        httpError,
                        httpCode.value,
                        headers.value
                    )
                }
            }
        }

        private fun Response<*>.parseHttpCode(): HttpCode {
            return HttpCode.fromCode(raw().code)
        }

        private fun Response<*>.rawHeaders(): Headers {
            return raw().headers
        }

        /**
         * For an HttpException this keeps the status code and headers; for any other throwable
         * only the error details are set.
         */
        fun toErrorResponse(t: Throwable): ApiResponse.Error {

            val errorMessage = t.localizedMessage?.takeIf { it.isNotEmpty() }
                ?: "Unknown Exception Occurred"

            return when (t) {
                is HttpException -> {
                    val code = HttpCode.fromCode(t.code())
                    // The message falls back from the HTTP status message to the localized
                    // message, and then to the fixed text.
                    val message = t.message()?.takeIf { it.isNotEmpty() } ?: errorMessage

                    val error = ApiError.TruthErrors(
                        listOf(Error(errorMessage = message))
                    )

                    // response() may be null, in which case empty headers are used.
                    val headers = t.response()?.raw()?.headers ?: Headers.headersOf()

                    ApiResponse.Error(
                        error,
                        code,
                        headers
                    )
                }
                else -> {
                    t.printStackTrace()
                    val detail = Error(
                        errorMessage = errorMessage
                    )
                    ApiResponse.Error(
                        ApiError.TruthErrors(listOf(detail))
                    )
                }
            }
        }
    }
}

/**
 * When the rate limit lifts, from the x-ratelimit-reset header (an ISO-8601 instant, or epoch
 * seconds), else from Retry-After (seconds from now). Null when neither is there or readable.
 */
internal fun Headers.rateLimitReset(now: Long = System.currentTimeMillis()): Calendar? {
    // The numeric check runs first, so "1700000000" becomes 1700000000000 ms. Text that is neither
    // a number nor an instant gives null, and the code then falls back to Retry-After.
    val resetAt: Long? = get("x-ratelimit-reset")?.trim()?.let { reset ->
        reset.toLongOrNull()?.let { it * 1000L }
            ?: try {
                Instant.parse(reset).toEpochMilli()
            } catch (e: DateTimeParseException) {
                null
            }
    } ?: get("Retry-After")?.trim()?.toLongOrNull()?.let { now + it * 1000L }
    // Calendar.getInstance uses the default time zone and locale; only the instant matters here.
    return resetAt?.let { millis -> Calendar.getInstance().apply { timeInMillis = millis } }
}
