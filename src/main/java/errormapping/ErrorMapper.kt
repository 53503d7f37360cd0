package errormapping

import app.errors.ErrorMessage
import app.errors.toErrorMessage
import com.torletor.core.common.error.Error

/**
 * The message the info bar shows for one error of a server answer: the server's own text, or
 * null (the default message) when it gave none.
 */
object ErrorMapper {
    fun toErrorMessage(error: Error): ErrorMessage? = error.toErrorMessage()

    fun toMessage(error: Error): ErrorMessage? = error.toErrorMessage()

    fun map(error: Error): ErrorMessage? = error.toErrorMessage()
}
