package app.bridge2

import Dg.ColorFactory
import android.app.Activity
import android.content.Context
import android.util.Log
import okhttp3.Request
import app.interceptors.integrity.canonicalRequest
import app.json.JsonBuilder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityServiceException
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import com.google.android.play.core.integrity.StandardIntegrityManager
import com.google.firebase.Firebase
import com.google.firebase.app
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

/**
 * Wraps Google Play Integrity API calls.
 *
 * Token requests return [IntegrityTokenResponse] and throw on failure.
 * Callers are responsible for retrying and handling exceptions.
 */
class IntegrityApiClient(
    @ApplicationContext private val context: Context
) {
    // Standard Integrity state, set by warmUpStandardIntegrity()
    private var standardTokenProvider: StandardIntegrityManager.StandardIntegrityTokenProvider? = null
    private var standardManager: StandardIntegrityManager? = null

    companion object {
        private const val TAG = "AppIntegrityApiClient"
        /**
         * Used only by the classic request path. The standard path reads its project number from
         * the Firebase options instead.
         */
        private const val CLOUD_PROJECT_NUMBER = 755548352495L
    }

    /**
     * A fresh IntegrityManager is created per call. Every catch rethrows the same exception, so
     * callers see the original type and only the logging differs.
     */
    private suspend fun performIntegrityRequest(nonce: String): IntegrityTokenResponse {
        return try {
            val manager = IntegrityManagerFactory.create(context)
            val request = IntegrityTokenRequest.builder()
                .setCloudProjectNumber(CLOUD_PROJECT_NUMBER)
                .setNonce(nonce)
                .build()
            manager.requestIntegrityToken(request).await()
        } catch (e: NullPointerException) {
            Log.e(TAG, "NPE in integrity request (likely PlayCoreDialogWrapperActivity bug)", e)
            throw e
        } catch (e: IntegrityServiceException) {
            // Re-thrown as-is, without logging
            throw e
        } catch (e: IllegalStateException) {
            Log.e(TAG, "Illegal state in integrity request", e)
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "Unexpected exception in integrity request", e)
            throw e
        }
    }

    // -----------------------------------------------------------------------
    // Nonce construction
    // -----------------------------------------------------------------------

    /**
     * Builds the nonce for a session challenge.
     * Format: { "date": N, "challenge": "...", "session_token": "..." }
     */
    private fun buildNonceFromChallenge(challenge: String, token: String, date: Long): String {
        // Key names and order shape the encoded nonce, and changing either changes every nonce
        // produced.
        val json = JsonBuilder {
            put("date", date)
            put("challenge", challenge)
            put("session_token", token)
        }.toString()
        return ColorFactory.encode(json)
    }

    /**
     * Builds the nonce from a pending request.
     * Format: { "date": N, "request": "..." }
     */
    private fun buildNonceFromRequest(request: Request, date: Long): String {
        // Trimmed before embedding, so leading or trailing whitespace in the encoded request never
        // reaches the JSON.
        val requestData = ColorFactory.encode(request.canonicalRequest()).trim()
        val json = JsonBuilder {
            put("date", date)
            put("request", requestData)
        }.toString()
        return ColorFactory.encode(json)
    }

    /**
     * Builds the request hash for the Standard Integrity request path.
     */
    private fun buildNonceFromRequestAlt(request: Request, date: Long): String {
        val requestData = ColorFactory.encode(request.canonicalRequest()).trim()
        val json = JsonBuilder {
            put("date", date)
            put("request", requestData)
        }.toString()
        return ColorFactory.encode(json)
    }

    // -----------------------------------------------------------------------
    // Public API
    // -----------------------------------------------------------------------

    /**
     * Requests an integrity token bound to a session challenge.
     * The nonce is derived from (date, challenge, session token).
     *
     * Throws on failure — callers must handle exceptions.
     */
    suspend fun requestIntegrityTokenForChallenge(
        date: Long,
        challenge: String,
        token: String
    ): IntegrityTokenResponse {
        // The builder takes (challenge, token, date) while this method takes (date, challenge,
        // token), so keep the argument order aligned.
        val nonce = buildNonceFromChallenge(challenge, token, date)
        return performIntegrityRequest(nonce)
    }

    /**
     * Requests an integrity token bound to a pending request.
     *
     * Throws on failure — callers must handle exceptions.
     */
    suspend fun requestIntegrityTokenForRequest(
        request: Request,
        date: Long
    ): IntegrityTokenResponse {
        val nonce = buildNonceFromRequest(request, date).trim()
        return performIntegrityRequest(nonce)
    }

    /**
     * Requests a Standard Integrity token for the given request hash.
     * Requires a prior call to [warmUpStandardIntegrity].
     *
     * Throws on failure — callers must handle exceptions.
     */
    suspend fun requestStandardIntegrityResponse(requestHash: String): IntegrityTokenResponse {
        // Copied to a local because a mutable property cannot be smart-cast after the null check.
        val provider = standardTokenProvider
            ?: throw IllegalStateException("Standard Integrity API not warmed up. Call warmUpStandardIntegrity() first.")

        val standardRequest = StandardIntegrityManager.StandardIntegrityTokenRequest.builder()
            .setRequestHash(requestHash)
            .build()

        val response = provider.request(standardRequest).await()
        // Wrapped so both the classic and standard paths return IntegrityTokenResponse to callers.
        return StringTokenResponse(response.token())
    }

    /**
     * Requests a Standard Integrity token bound to a pending request.
     *
     * Throws on failure — callers must handle exceptions.
     */
    suspend fun requestStandardIntegrityForRequest(request: Request, date: Long): IntegrityTokenResponse {
        val nonce = buildNonceFromRequestAlt(request, date)
        return requestStandardIntegrityResponse(nonce)
    }

    /**
     * Prepares the Standard Integrity token provider. Failures are ignored.
     */
    suspend fun warmUpStandardIntegrity() {
        // Every exception except cancellation ends in the empty catch below, including a missing project number.
        // Callers learn of a failed warm-up only when a later standard request throws.
        try {
            val options = Firebase.app.options
            val projectNumberString = options.gcmSenderId
            // A missing or non-numeric gcmSenderId throws here. The catch swallows it and the
            // provider stays unset.
            val cloudProjectNumber = projectNumberString?.toLongOrNull()
                ?: throw IllegalStateException("Cloud project number not found in google-services.json. Ensure Firebase is properly configured.")

            standardManager = IntegrityManagerFactory.createStandard(context)

            val warmUpRequest = StandardIntegrityManager.PrepareIntegrityTokenRequest.builder()
                .setCloudProjectNumber(cloudProjectNumber)
                .build()

            // standardManager is assigned on the statement above in this same try, so it is
            // non-null here.
            val prepareResult = standardManager!!.prepareIntegrityToken(warmUpRequest).await()
            // The provider is set only after prepareIntegrityToken succeeds. On any failure it
            // keeps its previous value, null if never warmed up, and
            // requestStandardIntegrityResponse then throws IllegalStateException.
            standardTokenProvider = prepareResult
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Standard Integrity warm-up failed.
        }
    }

    /**
     * Concrete [IntegrityTokenResponse] holding a Standard Integrity token.
     */
    class StringTokenResponse(private val tokenValue: String) : IntegrityTokenResponse() {
        /**
         * Returns a failed Task rather than throwing, so the error reaches callers through the
         * Task.
         */
        override fun showDialog(activity: Activity, requestCode: Int): Task<Int> {
            // Standard API handles dialogs differently
            return Tasks.forException<Int>(
                UnsupportedOperationException("Use StandardIntegrityManager.showDialog() for Standard API dialogs")
            )
        }

        override fun token(): String = tokenValue
    }
}
