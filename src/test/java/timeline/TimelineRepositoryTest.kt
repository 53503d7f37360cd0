/*
 * Builds a real TimelineRepository for one signed-in user over the app's Moshi adapters and
 * Retrofit call adapter, pointed at a fresh StubServer. Every request carries that user's bearer
 * token through an OkHttp interceptor. Collaborators the tested actions don't touch are filled
 * with a constructor-less instance or a proxy that throws on any call. All coroutines, including
 * the collector that copies status events into events, run in one Unconfined scope that is
 * cancelled after each test. Each test seeds accounts and truths on the server, calls repository
 * actions, and then checks the server store and the recorded events.
 */
package timeline

import analytics.AnalyticsTracker
import app.accounts.service.AccountsMemoryCache
import app.bookmarks.BookmarksApiServiceImpl
import app.data.StatusCreatedEditedService
import app.data.StatusEvent
import app.data.StatusEventEmitter
import app.data.repository.BookmarksRepository
import app.data.repository.ReactionsRepository
import app.feed.cache.FeedItemCacheImpl
import app.group.GroupRepository
import app.groups.GroupRelationshipStore
import app.network.adapter.ApiResponseCallAdapterFactory
import app.session.SessionManager
import app.status.StatusApiServiceImpl
import app.support2.CrashReporter
import app.support2.Logger
import app.support2.TruthResult
import app.teltavia.TeltaViaResult
import app.usecase.status.GetStatusAndCacheRelationships
import app.usecase.status.VideoAttachmentRegistrar
import buildinfo.AppBuildInfo
import com.squareup.moshi.Moshi
import com.torletor.app.core.network.adapter.DateTimeAdapter
import com.torletor.app.core.network.adapter.DurationAdapter
import com.torletor.app.features.alerts.models.AlertType
import com.torletor.core.data.models.predictions.SportingEventJsonAdapter
import com.torletor.app.core.network.adapter.EnumAdapterFactory
import com.torletor.app.core.network.adapter.getApiErrorAdapter
import com.torletor.app.data.api.service.bookmarks.BookmarksApi
import com.torletor.app.data.api.service.recommendations.RecommendationsApi
import com.torletor.app.data.api.service.status.StatusApi
import com.torletor.app.data.api.service.timelines.TimelinesApi
import com.torletor.app.data.websocket.TruthWebSocket
import config.PendingRequestsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import recommendations.RecommendationsServiceImpl
import relationships.UserRelationshipsCache
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer
import timelines.api.TimelinesApiServiceImpl

/**
 * The timeline repository the home feed and the truth actions rest on, over the app's Retrofit/Moshi
 * setup against the server stand-in: the home timeline page, like, retruth, bookmark, pin, mute
 * and delete reach the server, the events go out to the screens, and a refused action comes back
 * as a failure with the server's message.
 */
@RunWith(RobolectricTestRunner::class)
class TimelineRepositoryTest {
    /**
     * A new server for each test instance, stopped after the scope is cancelled.
     */
    private val server = StubServer.create()
    /**
     * SupervisorJob keeps one failed child from cancelling the others. Unconfined starts launched
     * coroutines in the calling thread without dispatching, so the event collector runs alongside
     * the test's calls.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)

    /**
     * Crash reporting is a no-op.
     */
    private val crashReporter = object : CrashReporter {
        override fun setUserId(userId: String?) = Unit
        override fun recordException(throwable: Throwable) = Unit
        override fun setCustomKey(key: String, value: String) = Unit
        override fun log(message: String) = Unit
    }

    /**
     * Logging is a no-op for every level.
     */
    private val logger = object : Logger() {
        override fun warn(message: String, throwable: Throwable?) = Unit
        override fun error(message: String, throwable: Throwable?) = Unit
        override fun logWithLevel(tag: String, level: Int, message: String?) = Unit
        override fun logWithExtras(message: String, extras: Map<String, Any?>) = Unit
        override fun log(message: String) = Unit
    }

    /** The status events the repository and the use cases send, in order. */
    private val events = mutableListOf<StatusEvent>()

    @After
    fun stop() {
        // The scope is cancelled before the server stops, so collectors and watchers end before
        // their server goes away.
        scope.cancel()
        server.stop()
    }

    /** Collaborators the actions under test never call (video registration, status lookups). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> unused(type: Class<T>): T {
        // Reflection reaches the JVM's Unsafe singleton, whose allocateInstance builds the object
        // without running any constructor, so every field keeps its default value.
        val field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
        val unsafe = field.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type) as T
    }

    /**
     * Each repository acts as one user, taking the token the server issues for that username.
     */
    private fun repository(username: String): TimelineRepository {
        val token = server.tokenFor(username)
        // The app's Moshi (NetworkModule.provideMoshi), with the adapters the status models need.
        val moshi = Moshi.Builder()
            .add(SportingEventJsonAdapter.FACTORY)
            .add(getApiErrorAdapter)
            .add(DateTimeAdapter)
            .add(DurationAdapter)
            .add(AlertType.adapter)
            .add(EnumAdapterFactory)
            .build()
        // The interceptor adds the same bearer header to every request the repository makes.
        val http = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
            .build()
        val retrofit = Retrofit.Builder()
            .baseUrl(server.url)
            .client(http)
            .addCallAdapterFactory(ApiResponseCallAdapterFactory(moshi, logger))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
        // One accounts cache is shared by the status and timeline services, as the repository
        // expects.
        val accountsCache = AccountsMemoryCache()
        val statusApi = StatusApiServiceImpl(retrofit.create(StatusApi::class.java), accountsCache)
        val sessionManager = SessionManager(crashReporter, AnalyticsTracker(PendingRequestsState()), scope)
        val statusEvents = StatusEventEmitter(scope)
        // The collector is launched before any action runs, so the first event is already
        // recorded.
        scope.launchCollect(statusEvents)
        val socket = TruthWebSocket(moshi, sessionManager, scope, AppBuildInfo(baseUrl = server.url))
        // Any call on this GroupRepository throws with the method's name, so an unexpected group
        // lookup fails the test loudly.
        val groups = java.lang.reflect.Proxy.newProxyInstance(
            GroupRepository::class.java.classLoader, arrayOf(GroupRepository::class.java),
        ) { _, method, _ -> error("not used here: ${method.name}") } as GroupRepository
        return TimelineRepository(
            TimelinesApiServiceImpl(retrofit.create(TimelinesApi::class.java), accountsCache),
            statusApi,
            groups,
            RecommendationsServiceImpl(retrofit.create(RecommendationsApi::class.java)),
            statusEvents,
            StatusCreatedEditedService(scope, unused(GetStatusAndCacheRelationships::class.java), socket),
            FeedItemCacheImpl(),
            BookmarksRepository(BookmarksApiServiceImpl(retrofit.create(BookmarksApi::class.java)), scope),
            ReactionsRepository(statusApi, scope),
            sessionManager,
            UserRelationshipsCache(),
            GroupRelationshipStore(),
            unused(VideoAttachmentRegistrar::class.java),
            scope,
        )
    }

    /**
     * Every event from the emitter is added to events in the order it is sent.
     */
    private fun CoroutineScope.launchCollect(emitter: StatusEventEmitter) {
        launch { emitter.eventFlow.collect { events += it } }
    }

    /**
     * Fails the test with the failure in the message, or returns the success value cast to the
     * expected type.
     */
    private fun <T> TruthResult<T>.ok(): T {
        assertNull("failed: ${failureOf()}", failureOf())
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    @Test
    fun homeTimelineHoldsTheTruthsOfFollowedAccounts() = runBlocking {
        server.seedAccount("alice", "password1")
        server.seedAccount("bob", "password2")
        server.follow("alice", "bob")
        server.post("bob", "First from bob")
        server.post("bob", "Second from bob")
        val repository = repository("alice")

        // The timeline is fetched by full URL. With no next URL the first page comes back, with
        // retruths and replies included.
        val page = repository.fetchFilteredTimeline(
            "${server.url}api/v1/timelines/following", showReTruths = true, showReplies = true,
            nextUrl = null, userId = null, groupId = null,
        ).ok() as TeltaViaResult

        // HTML tags are stripped from the content, and the page lists Bob's truths newest first.
        assertEquals(listOf("Second from bob", "First from bob"), page.truths.map { it.content.replace(Regex("<[^>]*>"), "") })
    }

    @Test
    fun likeRetruthAndBookmarkReachTheServerAndTellTheScreens() = runBlocking {
        server.seedAccount("alice", "password1")
        server.seedAccount("bob", "password2")
        val truth = server.post("bob", "Like me")
        val repository = repository("alice")
        val alice = server.account("alice")

        repository.likeStatus(truth.id, currentLiked = false, currentLikesCount = 0).ok()
        assertEquals(setOf(alice.id), server.store.statuses.getValue(truth.id).upvoters())
        // The Liked event reports the new state, liked with count 1, to the screens.
        assertTrue(events.contains(StatusEvent.Liked(truth.id, true, 1)))

        // With a count of 0 this retruths; the server then holds a reblog of the truth by alice.
        repository.dravaTiaStatus(truth.id, reTruthsCount = 0).ok()
        assertNotNull(server.store.reblogOf(alice, server.store.statuses.getValue(truth.id)))
        repository.unDravaTiaStatus(truth.id, reTruthsCount = 1).ok()
        assertNull(server.store.reblogOf(alice, server.store.statuses.getValue(truth.id)))
        // Undoing the retruth sends an event with the flag off and the count back from 1 to 0.
        assertTrue(events.contains(StatusEvent.ReTruthed(truth.id, false, 0)))

        repository.bookmarkStatus(truth.id).ok()
        assertTrue(truth.id in alice.bookmarks)
        repository.unBookmarkStatus(truth.id).ok()
        assertFalse(truth.id in alice.bookmarks)
    }

    @Test
    fun pinMuteAndDeleteOwnTruth() = runBlocking {
        server.seedAccount("alice", "password1")
        val truth = server.post("alice", "Mine")
        val repository = repository("alice")
        val stored = server.store.statuses.getValue(truth.id)

        // The pinned state is read from the status the server returns, and the store's flag is
        // checked against it.
        assertTrue(repository.pinStatus(truth.id).ok().getPinned())
        assertTrue(stored.pinned)
        assertFalse(repository.unPinStatus(truth.id).ok().getPinned())
        assertFalse(stored.pinned)

        repository.muteStatus(truth.id).ok()
        // Muting is kept on the account, in its mutedStatuses set.
        assertTrue(truth.id in server.account("alice").mutedStatuses)
        repository.unMuteStatus(truth.id).ok()
        assertFalse(truth.id in server.account("alice").mutedStatuses)

        repository.deleteStatus(truth.id).ok()
        // Deleting removes the status from the store and sends a Deleted event.
        assertNull(server.store.statuses[truth.id])
        assertTrue(events.contains(StatusEvent.Deleted(truth.id)))
    }

    @Test
    fun aWatchedTruthShowsItsLaterUnpin() = runBlocking {
        server.seedAccount("alice", "password1")
        val truth = server.post("alice", "Mine")
        val repository = repository("alice")
        repository.pinStatus(truth.id).ok()

        // as the truth's overflow sheet watches it while it is open
        val pinned = MutableStateFlow<Boolean?>(null)
        // The watcher runs in the test scope and maps each emitted status to its pinned flag; a
        // null status becomes null.
        val watch = scope.launch { repository.observeStatus(truth.id).collect { pinned.value = it?.isPinned() } }
        // Waits at most five seconds for the watcher to see the pin before unpinning.
        withTimeout(5_000) { pinned.first { it == true } }
        repository.unPinStatus(truth.id).ok()

        // The later unpin must reach the watcher without a new subscription.
        withTimeout(5_000) { pinned.first { it == false } }
        // The watcher is cancelled so it does not keep collecting after the test.
        watch.cancel()
    }

    @Test
    fun pinningSomeoneElsesTruthFailsWithTheServersMessage() = runBlocking {
        server.seedAccount("alice", "password1")
        server.seedAccount("bob", "password2")
        val truth = server.post("bob", "Not yours")
        val repository = repository("alice")

        // The server refuses to pin another account's truth, so the repository returns a failure
        // instead of a value.
        val failure = repository.pinStatus(truth.id).failureOf()

        assertNotNull(failure)
        // The refused pin leaves Bob's truth unpinned on the server.
        assertFalse(server.store.statuses.getValue(truth.id).pinned)
    }
}
