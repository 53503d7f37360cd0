/*
 * Intercepts OkHttp requests tagged with IntegrityRequired and attaches integrity headers when the
 * signed-in account needs them for that action. Account-creation requests always get a classic
 * header built from their challenge and reg-token headers. For other keys, the interceptor blocks
 * on a verify_credentials call through the same chain, caches the returned user and reads its list
 * of actions that need integrity. If the tag's key is in that list, a Standard or Classic header
 * is built; otherwise the request proceeds unchanged.
 */
package app.integrity

import analytics.AnalyticsTracker
import analytics.events.AppIntegrityEvent
import app.accounts.service.AccountsMemoryCache
import app.annotations2.annotationOf
import app.bridge2.IntegrityApiClient
import app.interceptors.integrity.addCommonHeaders
import app.interceptors.integrity.appIntegrityHeader
import app.interceptors.integrity.appStandardIntegrityHeader
import app.interceptors.integrity.handleResponse
import app.session.SessionManager
import buildinfo.AppBuildInfo
import org.joda.time.DateTime
import com.squareup.moshi.Moshi
import com.torletor.app.common.networking.integrity.IntegrityRequestType
import com.torletor.app.common.networking.integrity.IntegrityStatusKey
import com.torletor.core.data.models.TorleTorUser
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class IntegrityInterceptor(
    private val appIntegrityAPIClient: IntegrityApiClient,
    private val moshi: Moshi,
    private val sessionManager: SessionManager,
    private val accountsMemoryCache: AccountsMemoryCache,
    private val analytics: AnalyticsTracker,
    private val appBuildInfo: AppBuildInfo
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        val tag = annotationOf(original, IntegrityRequired::class.java)
        // Evaluated once on first use, so the nonce given to the header builders and the value
        // passed to handleResponse are the same millisecond timestamp.
        val timeout by lazy { DateTime().millis }

        // Untagged requests pass straight through with no extra network call.
        if (tag === null) {
            return chain.proceed(original)
        }

        val integrityStatusKey = tag.integrityStatusKey

        if (integrityStatusKey == IntegrityStatusKey.CreateAccount) {
            val headerChallenge = original.headers["challenge"]
            val headerRegToken = original.headers["reg-token"]

            val challengeValue = headerChallenge.orEmpty()
            val regTokenValue = headerRegToken.orEmpty()

            // The challenge and reg-token values are read from the original request and then
            // removed, along with x-tru-assertion. The forwarded request no longer carries them as
            // plain headers, and their values go to the header builder instead.
            val requestBuilder = original.newBuilder()
            requestBuilder.removeHeader("x-tru-assertion")
            requestBuilder.removeHeader("challenge")
            requestBuilder.removeHeader("reg-token")

            val newRequest = requestBuilder.build()

            val headerProvider = newRequest.appIntegrityHeader(
                integrityAPIClient = appIntegrityAPIClient,
                nonce = timeout,
                challenge = challengeValue,
                token = regTokenValue,
            ) {
                // Integrity API errors on this path are reported under the fixed action name
                // create_account.
                analytics.track(
                    AppIntegrityEvent(
                        action = "create_account",
                        errorCode = it.errorCode.toLong()
                    )
                )
            }

            return handleResponse(headerProvider, timeout, newRequest, chain, moshi)
        }

        // Serializes the key through Moshi and strips the surrounding quotes, so it can be
        // compared with the plain strings in the account's integrity status list.
        val integrityStatusKeyValue: String = moshi.adapter(IntegrityStatusKey::class.java)
            .lenient()
            .nonNull()
            .toJson(tag.integrityStatusKey)
            .removeSurrounding("\"")

        // Actions for which the signed-in account requires an integrity check
        val integrityRequiredForActions = runBlocking {
            // Any failure here, such as a network error or a missing body, yields an empty list,
            // so the original request is sent without integrity headers.
            val result = runCatching {
                val accessToken = sessionManager.accessToken
                val requestBuilder = Request.Builder()
                    .get()
                    .url(
                        HttpUrl.Builder()
                            .host(original.url.host)
                            .scheme(original.url.scheme)
                            .addPathSegments("api/v1/accounts/verify_credentials")
                            .build()
                    )
                    .header("Authorization", "Bearer $accessToken")
                val verifyRequest = requestBuilder
                    .addCommonHeaders(original, appBuildInfo.versionCode)
                    .build()

                // Sent with chain.proceed, so the credentials check passes through the remaining
                // interceptors of the chain.
                val readJson = chain.proceed(verifyRequest).body!!.string()

                var requiredActions: List<String>? = null
                // A successful parse also refreshes the accounts memory cache with the returned
                // user, even when no integrity check turns out to be needed.
                moshi.adapter(TorleTorUser::class.java)
                    .lenient()
                    .nonNull()
                    .fromJson(readJson)?.let { responseBody ->

                        accountsMemoryCache.put(responseBody)

                        // An account without a source, or with a null integrity status, also ends
                        // in an empty list.
                        responseBody.source?.let {
                            requiredActions = it.integrityStatus
                        }
                    }
                requiredActions ?: emptyList()
            }
            result.onFailure { }

            result.getOrElse { emptyList() }
        }

        val isRequired: Boolean = integrityRequiredForActions.contains(integrityStatusKeyValue)

        if (!isRequired)
            return chain.proceed(original)


        // Standard and Classic differ only in which header builder runs; both log errors under the
        // serialized key name.
        val headerProvider = when (tag.requestType) {
            IntegrityRequestType.Standard -> {
                original.appStandardIntegrityHeader(
                    integrityAPIClient = appIntegrityAPIClient,
                    nonce = timeout,
                ) {
                    analytics.track(
                        AppIntegrityEvent(
                            action = integrityStatusKeyValue,
                            errorCode = it.errorCode.toLong()
                        )
                    )
                }
            }
            IntegrityRequestType.Classic -> {
                original.appIntegrityHeader(
                    integrityAPIClient = appIntegrityAPIClient,
                    nonce = timeout,
                ) {
                    analytics.track(
                        AppIntegrityEvent(
                            action = integrityStatusKeyValue,
                            errorCode = it.errorCode.toLong()
                        )
                    )
                }
            }
        }

        return handleResponse(headerProvider, timeout, original, chain, moshi)
    }
}
