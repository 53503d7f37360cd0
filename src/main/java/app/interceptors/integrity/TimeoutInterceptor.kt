/*
 * Applies per-method connect, read and write timeouts in milliseconds to each call. It takes them
 * from annotations on the Retrofit service method named by the request's Invocation tag. When
 * there is no tag or no annotation, it keeps the chain's current values.
 */
package app.interceptors.integrity

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import okhttp3.Response
import retrofit2.Invocation

class TimeoutInterceptor : Interceptor {
    override fun intercept(chain: Chain): Response {
        var chain = chain
        val request = chain.request()

        // Use the retrofit invocation tag to look up per-method timeout values
        val invocation = request.tag(Invocation::class.java)

        // The connect timeout is taken from the HeaderVersion annotation's value.
        val connectTimeout = invocation?.method()?.getAnnotation(
            HeaderVersion::class.java
        )?.value ?: chain.connectTimeoutMillis()

        val readTimeout = invocation?.method()?.getAnnotation(
            ReadTimeout::class.java
        )?.value ?: chain.readTimeoutMillis()

        val writeTimeout = invocation?.method()?.getAnnotation(
            WriteTimeout::class.java
        )?.value ?: chain.writeTimeoutMillis()

        // Each withX call returns a new chain, so every result must be reassigned and proceed
        // called on the last one.
        chain = chain.withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)

        chain = chain.withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)

        chain = chain.withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)

        return chain.proceed(request)
    }
}
