/*
 * Builds one Moshi, a Retrofit client that points at the settings kit's server and signs every
 * request with the kit's token, and real status, timeline, bookmark and reaction services that
 * share one accounts cache. A TimelineRepository is built over these services. Collaborators the
 * tests do not need come from the companion helpers. showInTimeline fetches a status through the
 * same client and places it in the repository. close shuts down the settings kit, and this kit
 * owns nothing else that needs shutting.
 */
package timeline

import accounts.AccountsApiService
import analytics.AnalyticsTracker
import app.accounts.service.AccountsMemoryCache
import app.bookmarks.BookmarksApiServiceImpl
import app.data.StatusCreatedEditedService
import app.data.StatusEventEmitter
import app.data.repository.BookmarksRepository
import app.data.repository.ReactionsRepository
import app.feed.cache.FeedItemCacheImpl
import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState
import app.group.GroupRepository
import app.groups.GroupRelationshipStore
import app.network.adapter.ApiResponseCallAdapterFactory
import app.paging2.ApiResponse
import app.status.StatusApiServiceImpl
import app.usecase.status.GetStatusAndCacheRelationships
import app.usecase.status.VideoAttachmentRegistrar
import app.usersettings.SettingsTestKit
import attribution.AdjustAttributionTracker
import com.squareup.moshi.Moshi
import com.torletor.app.core.network.adapter.DateTimeAdapter
import com.torletor.app.core.network.adapter.DurationAdapter
import com.torletor.app.core.network.adapter.EnumAdapterFactory
import com.torletor.app.core.network.adapter.getApiErrorAdapter
import com.torletor.app.data.api.service.bookmarks.BookmarksApi
import com.torletor.app.data.api.service.recommendations.RecommendationsApi
import com.torletor.app.data.api.service.status.StatusApi
import com.torletor.app.data.api.service.timelines.TimelinesApi
import com.torletor.app.data.websocket.TruthWebSocket
import com.torletor.app.features.alerts.models.AlertType
import com.torletor.core.data.models.predictions.SportingEventJsonAdapter
import config.PendingRequestsState
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import onboarding.ShouldOnBoardManager
import recommendations.RecommendationsServiceImpl
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import timelines.api.TimelinesApiServiceImpl

/**
 * The timeline side of the app's wiring for the truth jobs' tests: [SettingsTestKit]'s signed-in
 * user, session, preferences, info bar and navigation, plus the status services over the app's
 * Moshi (with the adapters the status models need) and a real [TimelineRepository] against the
 * server stand-in.
 */
class TimelineTestKit(val settings: SettingsTestKit = SettingsTestKit()) {
    /**
     * This is a getter, so it reads settings.server on each access rather than copying it once.
     */
    val server get() = settings.server

    /**
     * The Retrofit converter, the error call adapter and TruthWebSocket all share this Moshi.
     * Moshi tries adapters added here before its built-in ones, so these decide how dates,
     * durations, enums and API errors parse.
     */
    val moshi: Moshi = Moshi.Builder()
        .add(SportingEventJsonAdapter.FACTORY)
        .add(getApiErrorAdapter)
        .add(DateTimeAdapter)
        .add(DurationAdapter)
        .add(AlertType.adapter)
        .add(EnumAdapterFactory)
        .build()

    /**
     * The interceptor builds the header inside its lambda, so settings.token is read again on
     * every request. A token that changes after construction is therefore still sent.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(server.url)
        .client(OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer ${settings.token}").build()) }
            .build())
        .addCallAdapterFactory(ApiResponseCallAdapterFactory(moshi, settings.logger))
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    /**
     * The timelines service and the status service share this one cache, so an account stored by
     * either service can be seen by the other.
     */
    val accountsCache = AccountsMemoryCache()
    /**
     * The repository, ReactionsRepository and showInTimeline all use this one instance.
     */
    val statusApi = StatusApiServiceImpl(retrofit.create(StatusApi::class.java), accountsCache)
    val statusEvents = StatusEventEmitter(settings.scope)

    /**
     * Kotlin runs property initializers from top to bottom. The retrofit client, accountsCache,
     * statusApi and statusEvents must therefore stay declared above this line.
     */
    val repository = TimelineRepository(
        TimelinesApiServiceImpl(retrofit.create(TimelinesApi::class.java), accountsCache),
        statusApi,
        proxy(GroupRepository::class.java),
        RecommendationsServiceImpl(retrofit.create(RecommendationsApi::class.java)),
        statusEvents,
        StatusCreatedEditedService(
            settings.scope,
            unused(GetStatusAndCacheRelationships::class.java),
            TruthWebSocket(moshi, settings.sessionManager, settings.scope, settings.buildInfo),
        ),
        FeedItemCacheImpl(),
        BookmarksRepository(BookmarksApiServiceImpl(retrofit.create(BookmarksApi::class.java)), settings.scope),
        ReactionsRepository(statusApi, settings.scope),
        settings.sessionManager,
        settings.userRelationshipsCache,
        GroupRelationshipStore(),
        unused(VideoAttachmentRegistrar::class.java),
        settings.scope,
    )

    /**
     * This tracker gets its own AnalyticsTracker and a fresh PendingRequestsState, so nothing here
     * is shared with the repository. It does share the kit's preferences and session.
     */
    val attribution = AdjustAttributionTracker(
        AnalyticsTracker(PendingRequestsState()),
        settings.preferencesManager,
        settings.sessionManager,
        ShouldOnBoardManager(settings.preferencesManager),
    )

    /** Loads a truth from the server as the signed-in user and puts it in a timeline, as a feed does. */
    fun showInTimeline(statusId: String, timelineId: String = "following"): TruthStatusState {
        // runBlocking blocks the test thread until the call returns. If the answer is not
        // ApiResponse.Success, the cast throws ClassCastException, so a missing status fails the
        // test right here.
        val status = (runBlocking { statusApi.getStatusSummary(statusId) } as ApiResponse.Success).data
        // The status is wrapped as an AdResultItem, and that same object is both added to the
        // timeline and returned, so the caller holds the instance the repository stores.
        return AdResultItem(status).also { repository.addStatuses(timelineId, listOf(it)) }
    }

    /**
     * This closes the SettingsTestKit that was passed in, even when the caller built it and shares
     * it with other kits.
     */
    fun close() = settings.close()

    /**
     * Each helper returns an object of the requested type without building its real dependencies.
     */
    companion object {
        /** An interface the code under test never calls here. */
        fun <T> proxy(type: Class<T>): T =
            type.cast(java.lang.reflect.Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ -> error("not used here: ${m.name}") })

        /** A collaborator the code under test only stores (video registration, status lookups). */
        fun <T> unused(type: Class<T>): T {
            // The Unsafe singleton is reached by reflection through its private static field
            // theUnsafe, read with a null receiver.
            val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
            // allocateInstance creates the object without running any constructor. Every field
            // keeps its JVM default (null, zero or false), even fields Kotlin declares non-null,
            // so the object can only be stored, not used.
            return type.cast(unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type))
        }
    }
}
