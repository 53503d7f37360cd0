/*
 * Builds a Retrofit SelneRelApi over a MockWebServer, with the app's ApiResponseCallAdapterFactory
 * and the Moshi from NetworkModule, queues responses on the server and checks the
 * ApiResponse.Error each call returns. Each api() call makes a new Retrofit over the same server,
 * so queued responses are served in order across calls. The no-answer test shuts the server down
 * itself, partway through, to get an unreachable address, and the logger is silenced so mapped
 * failures print nothing.
 */
package app.network.adapter

import app.paging2.ApiResponse
import app.result.RateLimitError
import app.support2.Logger
import com.torletor.app.common.di.NetworkModule
import com.torletor.core.common.error.ApiError
import com.torletor.core.common.error.ErrorField
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.SocketPolicy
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

/**
 * How the app's call adapter turns the server's failures into the ApiResponse.Error every job reads:
 * the server's own errors (401, 422 with the field at fault), a 429 as a RateLimitError that says how
 * long to wait, and failures with no answer at all (no network, a timeout).
 */
class ApiErrorMappingTest {
    /**
     * MockWebServer starts on its first url() call, made when api() builds the base url.
     */
    private val server = MockWebServer()

    /**
     * All five logger methods do nothing, so error mapping produces no output in the tests.
     */
    private val logger = object : Logger() {
        override fun warn(message: String, throwable: Throwable?) = Unit
        override fun error(message: String, throwable: Throwable?) = Unit
        override fun logWithLevel(tag: String, level: Int, message: String?) = Unit
        override fun logWithExtras(message: String, extras: Map<String, Any?>) = Unit
        override fun log(message: String) = Unit
    }

    @After
    fun stop() = server.shutdown()

    /**
     * The default client has default timeouts; the timeout test passes one with a short read
     * timeout.
     */
    private fun api(client: OkHttpClient = OkHttpClient()): SelneRelApi {
        val moshi = NetworkModule.provideMoshi()
        return Retrofit.Builder()
            .baseUrl(server.url("/"))
            .client(client)
            .addCallAdapterFactory(ApiResponseCallAdapterFactory(moshi, logger))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(SelneRelApi::class.java)
    }

    @Test
    fun serverErrorsKeepTheirCodeMessageAndField() = runBlocking {
        // Two responses are queued in order: the first call gets the 401, the second the 422.
        server.enqueue(MockResponse().setResponseCode(401).setBody("""{"errors":[{"error_code":"UNAUTHORIZED","error_message":"Invalid token"}]}"""))
        server.enqueue(MockResponse().setResponseCode(422).setBody(
            """{"errors":[{"error_code":"UNPROCESSABLE_ENTITY","error_field":"password","error_message":"Password is too short"}]}""",
        ))

        // The cast is itself a check: a success or another result type fails the test here.
        val unauthorized = api().requestUsernames(email = "a@b.example", phone = null) as ApiResponse.Error
        assertEquals(HttpCode.Unauthorized, unauthorized.code)
        assertEquals("Invalid token", (unauthorized.error as ApiError.TruthErrors).errors.single().errorMessage)

        val invalid = api().requestUsernames(email = "a@b.example", phone = null) as ApiResponse.Error
        assertEquals(HttpCode.UnprocessableEntity, invalid.code)
        val field = (invalid.error as ApiError.TruthErrors).errors.single()
        // The body's error_field of password is mapped to the ErrorField.Password value.
        assertEquals(ErrorField.Password, field.errorField)
        assertEquals("Password is too short", field.errorMessage)
    }

    @Test
    fun noAnswerBecomesAnErrorWithItsReasonAndNoCode() = runBlocking {
        // NO_RESPONSE makes the server take the request and never reply, so the 200 ms read
        // timeout fires.
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE))
        val slow = api(OkHttpClient.Builder().readTimeout(200, TimeUnit.MILLISECONDS).build())
        val timedOut = slow.requestUsernames(email = "a@b.example", phone = null) as ApiResponse.Error
        assertEquals(HttpCode.Unknown, timedOut.code)
        // The reason is matched case-insensitively against either wording of a timeout.
        assertTrue((timedOut.error as ApiError.TruthErrors).errors.single().errorMessage!!.contains(Regex("timeout|timed out", RegexOption.IGNORE_CASE)))

        // The API is built while the server is up, so the call below goes to a port that no longer
        // answers.
        val unreachable = api()
        server.shutdown()
        val offline = unreachable.requestUsernames(email = "a@b.example", phone = null) as ApiResponse.Error
        assertEquals(HttpCode.Unknown, offline.code)
        // Only a non-empty reason is required here, since its wording for a refused connection is
        // not fixed.
        assertTrue((offline.error as ApiError.TruthErrors).errors.single().errorMessage!!.isNotEmpty())
    }

    @Test
    fun tooManyRequestsWithResetHeaderBecomesRateLimitError() = runBlocking {
        server.enqueue(
            MockResponse().setResponseCode(429)
                .setHeader("x-ratelimit-reset", Instant.now().plusSeconds(30).toString())
                .setBody("""{"errors":[{"error_code":"RATE_LIMIT","error_message":"Slow down"}]}"""),
        )
        val response = api().requestUsernames(email = "a@b.example", phone = null)

        val error = response as ApiResponse.Error
        assertEquals(HttpCode.TooManyRequests, error.code)
        val rateLimit = error.error as RateLimitError
        // The range 28 to 30 leaves up to two seconds for the time between making the header and
        // mapping the error.
        assertTrue("retryAfter=${rateLimit.retryAfter}", rateLimit.retryAfter in 28L..30L)
        // The path confirms which endpoint requestUsernames calls.
        assertEquals("/api/v1/truth/usernames/request", server.takeRequest().path)
    }
}
