package app.paging2

import app.result.ApiError
import com.torletor.app.core.network.data.HttpCode
import com.torletor.core.common.error.ApiError.TruthErrors
import okhttp3.Headers

/**
 * Error extends ApiResponse<Nothing>; with out T, one Error value fits any ApiResponse<T>, which
 * lets DefaultError be shared.
 */
sealed class ApiResponse<out T> {
    companion object {
        val defaultError = Error(TruthErrors.defaultError)
    }

    data class Success<out T>(
        val data: T, val code: HttpCode = HttpCode.Unknown, val headers: Headers = Headers.headersOf(),
    ) : ApiResponse<T>() {
        /** [data] and [headers], under the names some callers read them by. */
        val value: T get() = data
        val responseHeaders: Headers get() = headers

        companion object {
            /** The same success, built with the names some callers pass. */
            operator fun <T> invoke(
                value: T, code: HttpCode = HttpCode.Unknown, responseHeaders: Headers = Headers.headersOf(),
            ): Success<T> = Success(data = value, code = code, headers = responseHeaders)
        }
    }

    data class Error(
        val error: ApiError, val code: HttpCode = HttpCode.Unknown, val headers: Headers = Headers.headersOf(),
    ) : ApiResponse<Nothing>() {
        /** [error], [code] and [headers], under the names some callers read them by. */
        val baseError: ApiError get() = error
        val error2: ApiError get() = error
        val apiError: ApiError get() = error
        val httpCode: HttpCode get() = code
        val responseHeaders: Headers get() = headers

        /** This error as the answer of a call of another type: an error carries no value. */
        fun <R> convert(block: Error.() -> Unit = {}): ApiResponse<R> = apply(block)
    }
}
