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
    }

    data class Error(
        val error: ApiError, val code: HttpCode = HttpCode.Unknown, val headers: Headers = Headers.headersOf(),
    ) : ApiResponse<Nothing>() {
        /** [error] and [headers], under the names some callers read them by. */
        val baseError: ApiError get() = error
        val responseHeaders: Headers get() = headers
    }
}
