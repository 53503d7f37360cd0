/*
 * Failure with a private integer code; message and cause are overridden rather than passed to
 * Exception.
 */
package com.torletor.app.features.authenticator.createaccount

class CreateAccountException(
    private val code: Int,
    message: String,
    cause: Throwable? = null
) : Exception() {
    override val message: String = message
    override val cause: Throwable? = cause
}
