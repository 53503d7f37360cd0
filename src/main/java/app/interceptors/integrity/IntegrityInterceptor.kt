/*
 * Sends each request down the chain unchanged and hands the response to an IntegrityChecker built
 * from the injected Moshi. The checker's result picks the IntegrityVerdictHandler callback: a
 * verdict with its trust decision, a parse error, or nothing when no integrity header is present.
 * Every branch returns the response exactly as received, so the check only reports and never
 * alters or blocks traffic.
 */
package app.interceptors.integrity

import com.squareup.moshi.Moshi
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

/**
 * OkHttp Interceptor that checks the integrity verdict attached to responses and reports
 * the parsed verdict plus a computed trust decision.
 */
class IntegrityInterceptor(
    private val moshi: Moshi,
    private val integrityVerdictHandler: IntegrityVerdictHandler
) : Interceptor {

    private val verdictParser = IntegrityChecker(moshi)

    override fun intercept(chain: Interceptor.Chain): Response {
        // The cast throws a ClassCastException if the chain passed in is some other
        // Interceptor.Chain implementation.
        val realChain = chain as RealInterceptorChain

        val request = realChain.request()

        val response = realChain.proceed(request)

        // If present, parse integrity header and attempt verification
        val result: IntegrityResult = verdictParser.verify(response = response)

        return when (result) {
            is IntegrityResult.NoHeader -> {
                response
            }

            is IntegrityResult.Success -> {
                this.integrityVerdictHandler.onVerdict(
                    verdict = result.verdict,
                    trustDecision = result.trustDecision,
                    request = request,
                    response = response,
                )

                response
            }

            is IntegrityResult.ParseError -> {
                this.integrityVerdictHandler.onError(
                    error = result.error,
                    request = request,
                    response = response,
                )

                response
            }
        }
    }

    companion object
}
