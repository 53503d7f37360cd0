package errormapping

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.errors.ErrorMessage
import app.errors.toErrorMessage
import com.torletor.core.common.error.Error
import app.errors.ResId
import app.errors.Str
import app.paging2.ApiResponse
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import com.torletor.core.common.error.ApiError
import errorkinds.ErrorKind

/**
 * The message the info bar shows for one error of a server answer: the server's own text, or
 * null (the default message) when it gave none.
 */
object ErrorMapper {
    fun toErrorMessage(error: Error): ErrorMessage? = error.toErrorMessage()

    fun toMessage(error: Error): ErrorMessage? = error.toErrorMessage()

    fun map(error: Error): ErrorMessage? = error.toErrorMessage()
    fun toInfoText(error: Error): ErrorMessage? = error.toErrorMessage()

    fun mapToErrorMessage(error: Error): ErrorMessage? = error.toErrorMessage()

    /** The icon at the end of a field whose value the server accepted. */
    @Composable
    fun validIcon(): ImageVector = Icons.Filled.CheckCircle


    /**
     * The message for a failed call as a whole: the first server error's text, the failure's own
     * text, the size or wait time of a too-large file or a rate limit, else null (the default).
     */
    fun toErrorMessage(error: ApiResponse.Error): ErrorMessage? = when (val failure = error.error) {
        is ApiError.TruthErrors -> failure.errors.firstOrNull()?.toErrorMessage()
        is ExceptionError -> failure.exception.message?.let(::Str)
        is GenericError -> Str(failure.message)
        is FileTooLargeError -> ResId(ErrorKind.ErrorTypeNetwork, (failure.size / 1024 / 1024).toString())
        is RateLimitError -> ResId(ErrorKind.ErrorTypeRateLimit, failure.retryAfter.toString())
        else -> null
    }
}
