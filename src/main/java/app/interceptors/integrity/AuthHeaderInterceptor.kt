/*
 * Adds a Bearer Authorization header built from the session's stored auth token, but only when a
 * token exists and the request has no Authorization header or only a blank one. Otherwise the
 * request goes on unchanged, and a non-blank header set by the caller is kept.
 */
package app.interceptors.integrity

import app.session.SessionManager as AuthTokenManager
import app.session.SessionManager
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * An interceptor for adding Auth header
 *
 */
class AuthHeaderInterceptor @Inject constructor(
    private val authTokenManager: AuthTokenManager,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val newRequestBuilder = originalRequest.newBuilder()

        val originalAuthHeader by lazy { originalRequest.getAuthorization() }
        val accessToken by lazy { getAccessToken() }

        // Both values are lazy and the token is tested first, so when no token is stored the
        // request's existing header is never read.
        if (accessToken != null && originalAuthHeader.isNullOrBlank()) {
            newRequestBuilder.addHeader("Authorization", "Bearer $accessToken")
        }

        val newRequest = newRequestBuilder.build()
        return chain.proceed(newRequest)
    }

    companion object {

        fun Request.getAuthorization(): String? = header("Authorization")

        /**
         * Being an extension inside the companion, this can reach the private readToken of the
         * interceptor instance it is called on.
         */
        fun AuthHeaderInterceptor.getAccessToken(): String? = readToken()
    }

    /**
     * AuthTokenManager is always SessionManager in this implementation
     */
    private fun readToken(): String? = (authTokenManager as SessionManager).authToken
}
