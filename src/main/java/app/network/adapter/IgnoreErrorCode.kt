package app.network.adapter

import com.torletor.app.core.network.data.HttpCode

/**
 * Decorate Retrofit Service functions with this annotation so that their HTTP errors
 * are not passed to [app.support2.Logger.logThrowable].
 *
 * @param errorCode the HTTP code whose errors are skipped; the default [HttpCode.Unknown] skips every HTTP error.
 *
 * Checked by [getErrorAnnotation]
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class IgnoreErrorCode(
    val errorCode: HttpCode = HttpCode.Unknown,
)
