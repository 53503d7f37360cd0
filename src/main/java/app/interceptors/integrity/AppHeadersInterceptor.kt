/*
 * Rebuilds each request that passes through it with the common headers from addCommonHeaders, then
 * forwards it down the chain.
 */
package app.interceptors.integrity

import buildinfo.AppBuildInfo
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * An interceptor for adding app headers to requests
 */
class AppHeadersInterceptor
@Inject constructor(
    private val appBuildInfo: AppBuildInfo,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val newRequestBuilder = originalRequest.newBuilder()

        // The version code goes into the User-Agent value.
        newRequestBuilder.addCommonHeaders(originalRequest, appBuildInfo.versionCode)

        val newRequest = newRequestBuilder.build()
        return chain.proceed(newRequest)
    }
}
