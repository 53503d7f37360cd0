package app.errors

import com.torletor.core.common.error.Error

/**
 * The message to show for one error of a server answer: the server's own text, shown as it is.
 * Null when the server gave no text, so the caller shows its default message instead.
 */
fun Error.toErrorMessage(): ErrorMessage? = errorMessage?.takeIf { it.isNotBlank() }?.let(::Str)
