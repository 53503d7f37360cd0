/*
 * Wires the app's groups service and repository by hand over Retrofit and Moshi, and every request
 * carries a bearer token for one account on the given StubServer. The fixture's scope runs on the
 * IO dispatcher and feeds two collectors started in init. One records each info bar message and
 * dismisses it; the other records each navigation event as a string. A test builds its group
 * ViewModel from these fields, drives the main looper with awaitUntil, reads shown and
 * navigations, and calls close to cancel the scope.
 */
package app.group

import analytics.AnalyticsTracker
import android.os.Looper
import app.common.config.AppInstanceManager
import app.data.repository.GroupsRepository
import app.groups.GroupRelationshipStore
import app.images.ImageProcessor
import app.images.UriAccessor
import app.instance.InstanceServiceImpl
import app.navhost.NavControllerEvent
import app.navhost.NavHandler
import app.network.adapter.ApiResponseCallAdapterFactory
import app.session.SessionManager
import app.support2.CrashReporter
import app.support2.Logger
import buildinfo.AppBuildInfo
import com.squareup.moshi.Moshi
import com.torletor.app.core.network.adapter.DateTimeAdapter
import com.torletor.app.core.network.adapter.DurationAdapter
import com.torletor.app.core.network.adapter.EnumAdapterFactory
import com.torletor.app.core.network.adapter.getApiErrorAdapter
import com.torletor.app.data.api.service.groups.GroupsApi
import com.torletor.app.data.api.service.instance.InstanceApi
import config.PendingRequestsState
import infobar.InfoBarManager
import infobar.InfoBarMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

/**
 * The groups service and repository of the app, over its own Retrofit/Moshi setup, signed in as
 * [username] against the server stand-in; with the app's info bar, navigator and group stores,
 * so a test builds a group ViewModel the way the DI component does and watches what it shows.
 */
class GroupsStubFixture(val server: StubServer, username: String) {
    /**
     * SupervisorJob keeps one failing child, such as a collector, from cancelling the rest; close
     * cancels them all together.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * The logger and crashReporter below discard every call.
     */
    private val logger = object : Logger() {
        override fun warn(message: String, throwable: Throwable?) = Unit
        override fun error(message: String, throwable: Throwable?) = Unit
        override fun logWithLevel(tag: String, level: Int, message: String?) = Unit
        override fun logWithExtras(message: String, extras: Map<String, Any?>) = Unit
        override fun log(message: String) = Unit
    }
    private val crashReporter = object : CrashReporter {
        override fun setUserId(userId: String?) = Unit
        override fun recordException(throwable: Throwable) = Unit
        override fun setCustomKey(key: String, value: String) = Unit
        override fun log(message: String) = Unit
    }

    /**
     * This single Moshi instance serves both the call adapter and the converter, so error bodies
     * and response bodies are read with the same adapters.
     */
    val moshi: Moshi = Moshi.Builder().add(getApiErrorAdapter).add(DateTimeAdapter).add(DurationAdapter).add(EnumAdapterFactory).build()
    /**
     * The token is fetched once, at construction, so the fixture acts as username for its whole
     * life.
     */
    private val token = server.tokenFor(username)
    /**
     * The interceptor rebuilds each request with an Authorization header of "Bearer " plus the
     * token, replacing any value of that header set earlier.
     */
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(server.url)
        .client(OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }.build())
        .addCallAdapterFactory(ApiResponseCallAdapterFactory(moshi, logger))
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    private val context = RuntimeEnvironment.getApplication()
    /**
     * AppInstanceManager runs in the fixture's scope, so close stops its work too.
     */
    val appInstanceManager = AppInstanceManager(InstanceServiceImpl(retrofit.create(InstanceApi::class.java)), scope)
    /**
     * The same relationship store goes into both the service and the repository, so what one
     * writes the other reads.
     */
    val relationships = GroupRelationshipStore()
    val groupsApiService = GroupsApiServiceImpl(
        retrofit.create(GroupsApi::class.java), context.contentResolver, moshi, ImageProcessor(appInstanceManager),
        UriAccessor(context.contentResolver, context, AppBuildInfo(baseUrl = server.url)), relationships,
    )
    val repository = GroupsRepository(groupsApiService, relationships)
    /**
     * The session gets its own AnalyticsTracker, separate from the analytics field. Its accountId
     * comes from the same account the token belongs to.
     */
    val session = SessionManager(crashReporter, AnalyticsTracker(PendingRequestsState()), scope).also {
        it.accountId = server.account(username).id
    }
    val analytics = AnalyticsTracker(PendingRequestsState())

    val infoBar = InfoBarManager(scope)
    /** What the info bar showed, in order. */
    val shown = mutableListOf<InfoBarMessage>()
    val navHandler = NavHandler(scope)
    /** Where the ViewModel asked to go ("up" for back). */
    val navigations = mutableListOf<String>()

    init {
        // Null values are skipped. Each message is added to shown and then dismissed at once, so
        // shown keeps the order of arrival.
        scope.launch { infoBar.messages.filterNotNull().collect { shown.add(it); infoBar.dismissCurrent() } }
        scope.launch {
            // Navigate events are stored as their route's string, Up as "up", and any other event
            // as its toString.
            navHandler.eventFlow.collect { e ->
                navigations.add(if (e is NavControllerEvent.Navigate) e.route.toString() else if (e == NavControllerEvent.Up) "up" else e.toString())
            }
        }
        Thread.sleep(50) // the collectors above subscribe before anything is emitted
    }

    /** Runs the main looper (the ViewModels' scope) until [done] holds, for up to five seconds. */
    fun awaitUntil(done: () -> Boolean) {
        // The deadline is five seconds from the first call. check throws
        // IllegalStateException("timed out") once the deadline passes while done is still false.
        val end = System.currentTimeMillis() + 5_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Each pass advances the main looper's clock by 50 ms, running tasks due by then. It
            // then sleeps 20 ms of real time so IO-dispatched work can proceed. That makes at most
            // about 250 passes before the deadline.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** The texts the info bar showed. */
    fun shownTexts(): List<String> = shown.map { m ->
        val bar = m as infobar.TruthInfoBarMessage
        // The cast throws for any message that is not a TruthInfoBarMessage. Its text wins;
        // without text, the string resource is read; without either, the result is an empty
        // string.
        bar.text ?: bar.textResource?.let { context.getString(it.resId) }.orEmpty()
    }

    fun close() {
        // Cancelling stops both collectors and the scope's other work; shown and navigations keep
        // what they already hold.
        scope.cancel()
    }
}
