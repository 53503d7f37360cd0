/*
 * Inspects each response after it returns and always passes it on unchanged. OK, Created and
 * Accepted need no action. For Unauthorized, the interceptor peeks the body and parses it as
 * GenericError, then emits on the observer's shared flow unless the request has SkipAssertion or
 * the error text reports pending SMS verification. Every other status is logged with its code,
 * name and shortened path.
 */
package app.interceptors.integrity

import app.annotations2.hasAnnotation
import app.support2.Logger
import com.squareup.moshi.Moshi
import com.torletor.app.core.network.data.GenericError
import com.torletor.app.core.network.data.HttpCode
import java.io.EOFException
import kotlin.math.min
import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer

class UnauthorizedInterceptor(
    private val unauthorizedObserver: UnauthorizedStatusObserver,
    private val moshi: Moshi,
    private val logger: Logger,
) : Interceptor {
    override fun intercept(chain: Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        val status = HttpCode.fromCode(response.code)

        when (status) {
            HttpCode.OK,
            HttpCode.Created,
            HttpCode.Accepted,
            -> {}
            HttpCode.Unauthorized -> {
                // Read a copy of the error body so the original stays available downstream
                val result = response
                    .body!!
                    .source()
                    .peek() // Avoid consuming the responseBody!
                    .run {
                        val out = Buffer()
                        // Pulls the whole body into the peek source's buffer, so buffer.size is
                        // the full length and the loop copies exactly that many bytes into out.
                        request(Long.MAX_VALUE)
                        val min = min(Long.MAX_VALUE, buffer.size)
                        var total = min
                        while (total > 0) {
                            val read = read(out, total)
                            // A read of -1 before the counted bytes arrive throws, and the
                            // exception propagates out of intercept.
                            if (read == -1L) throw EOFException()
                            total -= read
                        }
                        ResponseBody
                            .create(response.body!!.contentType(), out.size, out)
                            .string()
                    }

                // lenient accepts loosely formed JSON, and nonNull makes a JSON null throw;
                // runCatching below turns any such failure into a null dto.
                val zedA = moshi.adapter(GenericError::class.java).lenient().nonNull()

                val dto = runCatching { zedA.fromJson(result) }.getOrNull()

                // This is an exact, case-sensitive match on the whole error text; any other text,
                // or a failed parse, counts as a plain Unauthorized.
                val isNowPendingSmsVerification = dto?.errorText == "Your account is currently pending SMS verification"

                val skipAssertion = request.hasAnnotation(SkipAssertion::class.java)

                // A pending SMS verification or an opted-out request does not report an unauthorized status
                val shouldIgnoreSpecialCase = skipAssertion || isNowPendingSmsVerification

                if (!shouldIgnoreSpecialCase) {
                    // tryEmit does not suspend. With one extra buffer slot and DROP_OLDEST it
                    // always succeeds, so Unauthorized responses arriving before a collector
                    // catches up can collapse into one pending event.
                    unauthorizedObserver.events.tryEmit(Unit)
                }
            }
            else -> {
                val logMessage = buildString {
                    append(status.code)
                    append(":")
                    append(status.name)
                    append("\n")
                    // Only the URI path is logged, cut to its first 100 characters; host and query
                    // are left out.
                    append("url: " + request.url.toUri().path.take(100))
                    append("\n")
                }
                logger.error(logMessage)
            }
        }

        return response
    }
}
