package app.interceptors.integrity

import com.torletor.app.core.network.data.models.IntegrityVerdict
import okhttp3.Request
import okhttp3.Response

/**
 * IntegrityInterceptor calls this before it returns the response. Each response gets at most one
 * of onVerdict or onError, and neither when it has no integrity header.
 */
interface IntegrityVerdictHandler {
    /**
     * Called after a parsed verdict and computed trust decision.
     *
     * @param verdict parsed verdict
     * @param trustDecision computed trust decision
     * @param request original request
     * @param response original response (use to inspect headers if needed)
     */
    fun onVerdict(
        verdict: IntegrityVerdict,
        trustDecision: IntegrityDecision,
        request: Request,
        response: Response,
    )

    /**
     * Called when the integrity check of a response reports a parse error.
     *
     * @param error description of parse failure
     * @param request original request
     * @param response original response
     */
    fun onError(error: String, request: Request, response: Response,)
}
