/*
 * Adapts the logger into a function that logs each throwable it receives.
 */
package app.preferences

import app.support2.Logger

class ErrorLoggingHandler(
    private val logger: Logger,
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        logger.logThrowable(error)
    }
}
