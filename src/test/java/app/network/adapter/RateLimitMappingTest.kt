package app.network.adapter

import app.paging2.ApiResponse
import app.result.RateLimitError
import app.support2.Logger2
import com.squareup.moshi.Moshi
import com.torletor.app.core.network.adapter.getApiErrorAdapter
import com.torletor.app.core.network.data.HttpCode
import com.torletor.app.data.api.service.selnerel.SelneRelApi
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.time.Instant

/** A 429 from the server reaches the caller as a RateLimitError that says how long to wait. */
class RateLimitMappingTest {
    private val server = MockWebServer()

    private val logger = object : Logger2() {
        override fun warn(message: String, throwable: Throwable?) = Unit
        override fun error(message: String, throwable: Throwable?) = Unit
        override fun logWithLevel(tag: String, level: Int, message: String?) = Unit
        override fun logWithExtras(message: String, extras: Map<String, Any?>) = Unit
        override fun log(message: String) = Unit
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun tooManyRequestsWithResetHeaderBecomesRateLimitError() = runBlocking {
        server.enqueue(
            MockResponse().setResponseCode(429)
                .setHeader("x-ratelimit-reset", Instant.now().plusSeconds(30).toString())
                .setBody("""{"errors":[{"error_code":"RATE_LIMIT","error_message":"Slow down"}]}"""),
        )
        val moshi = Moshi.Builder().add(getApiErrorAdapter).build()
        val api = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addCallAdapterFactory(ApiResponseCallAdapterFactory(moshi, logger))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(SelneRelApi::class.java)

        val response = api.requestUsernames(email = "a@b.example", phone = null)

        val error = response as ApiResponse.Error
        assertEquals(HttpCode.TooManyRequests, error.code)
        val rateLimit = error.error as RateLimitError
        assertTrue("retryAfter=${rateLimit.retryAfter}", rateLimit.retryAfter in 28L..30L)
        assertEquals("/api/v1/truth/usernames/request", server.takeRequest().path)
    }
}
