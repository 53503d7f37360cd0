/*
 * Runs AlertsApiServiceImpl through the app's Moshi and Retrofit setup against StubServer, as the
 * seeded recipient of two alerts. alertsService builds a client per token, so the token picks
 * whose alerts are read. The test reads the count, lists, deletes one alert, then lists and
 * deletes again.
 */
package app.alerts.service

import app.network.adapter.ApiResponseCallAdapterFactory
import app.paging2.ApiResponse
import app.support2.Logger
import com.squareup.moshi.Moshi
import com.torletor.app.core.network.adapter.DateTimeAdapter
import com.torletor.app.core.network.adapter.EnumAdapterFactory
import com.torletor.app.core.network.adapter.getApiErrorAdapter
import com.torletor.app.data.api.service.alerts.AlertsApi
import com.torletor.app.features.alerts.models.AlertType
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

/**
 * The alerts service the DeleteAlert use case rests on, over the app's Retrofit/Moshi setup against
 * the server stand-in: a deleted alert leaves the list for good, the other alerts stay, and the
 * unread badge count goes back to 0 once the newest page has been read.
 */
class AlertsServiceDeleteTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server, stopped
     * after it.
     */
    private val server = StubServer.create()

    private val logger = object : Logger() {
        override fun warn(message: String, throwable: Throwable?) = Unit
        override fun error(message: String, throwable: Throwable?) = Unit
        override fun logWithLevel(tag: String, level: Int, message: String?) = Unit
        override fun logWithExtras(message: String, extras: Map<String, Any?>) = Unit
        override fun log(message: String) = Unit
    }

    @After
    fun stop() = server.stop()

    /**
     * Builds the service the way the app's network stack does, with the token fixed in an
     * interceptor so every call is made as that user.
     */
    private fun alertsService(token: String): AlertsService {
        val moshi = Moshi.Builder()
            .add(getApiErrorAdapter)
            .add(DateTimeAdapter)
            .add(AlertType.adapter)
            .add(EnumAdapterFactory)
            .build()
        val http = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
            .build()
        val api = Retrofit.Builder()
            .baseUrl(server.url)
            .client(http)
            .addCallAdapterFactory(ApiResponseCallAdapterFactory(moshi, logger))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(AlertsApi::class.java)
        return AlertsApiServiceImpl(api)
    }

    @Test
    fun deletingAnAlertTakesItOffTheListAndLeavesTheOthers() = runBlocking {
        server.seedAccount("alice", "password1")
        server.seedAccount("bob", "password2")
        // Bob following alice and liking her post gives alice exactly two alerts: a follow and a
        // reaction.
        server.follow("bob", "alice")
        val truth = server.post("alice", "Hello")
        server.like("bob", truth.id)
        val alerts = alertsService(server.tokenFor("alice"))

        // The count is read before listing, because listing the newest page resets it: it goes
        // from 2 to 0 across the next two calls.
        assertEquals(2, (alerts.getAlertsCount() as ApiResponse.Success).data.count)
        val listed = (alerts.getAlerts(null, null, page = null, maxId = null) as ApiResponse.Success).data
        assertEquals(2, listed.size)
        assertEquals(0, (alerts.getAlertsCount() as ApiResponse.Success).data.count)
        // single fails the test unless exactly one follow alert is listed.
        val follow = listed.single { it.type is AlertType.Follows }
        assertEquals("bob", follow.accounts.single().username)

        assertTrue(alerts.deleteAlert(follow.id) is ApiResponse.Success)

        // After the delete only the reaction is left, still pointing at alice's post.
        val left = (alerts.getAlerts(null, null, page = null, maxId = null) as ApiResponse.Success).data
        assertEquals(1, left.size)
        assertTrue(left.single().type is AlertType.Reactions)
        assertEquals(truth.id, left.single().status?.id)
        // The same alert cannot be deleted twice.
        assertTrue(alerts.deleteAlert(follow.id) is ApiResponse.Error)
    }
}
