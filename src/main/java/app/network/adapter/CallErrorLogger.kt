/*
 * Always logs the exception message and the request's method and URL, then decides whether the
 * throwable also reaches logThrowable. An HTTP error is skipped when the service function carries
 * IgnoreErrorCode with Unknown or with a matching code. A failure is also skipped when its cause
 * chain contains a DNS, socket, timeout, TLS or certificate-path exception.
 */
package app.network.adapter

import com.torletor.app.core.network.data.HttpCode
import app.support2.Logger
import okhttp3.Request
import retrofit2.HttpException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import javax.net.ssl.SSLException

fun logException(logger: Logger, e: Throwable, request: Request) {
    reportError(logger, e, request)
}

private fun reportError(logger: Logger, e: Throwable, request: Request) {
    logger.log(e.message.toString())
    logger.log(request.method + ": " + request.url)
    // HTTP errors matching the function's IgnoreErrorCode are not reported
    val errorAnnotation = request.getErrorAnnotation()
    if (errorAnnotation != null) {
        val retrofitError = e as? HttpException
        if (retrofitError != null) {
            val errorType = HttpCode.fromCode(retrofitError.code())
            // Unknown matches every code. With NotFound, a 404 returns here while a 500 goes on to
            // the cause-chain check.
            when (errorAnnotation.errorCode) {
                HttpCode.Unknown -> return
                errorType -> return
                else -> {}
            }
        }
    }
    // Connectivity and TLS failures anywhere in the cause chain are not reported
    val listToSearch = buildList {
        add(e)
        var t1: Throwable? = e
        // The loop stops after at most 11 entries (e plus 10 causes), which also ends cyclic cause
        // chains.
        do {
            t1 = t1?.cause ?: break
            add(t1)
        } while (size <= 10 && t1.cause != null)
    }
    if (listToSearch.any {
            it is UnknownHostException || it is SSLException || it is SocketException ||
                it is SocketTimeoutException || it is CertPathValidatorException
        }
    ) {
        return
    }
    logger.logThrowable(e)
}
