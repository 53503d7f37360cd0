/*
 * Builds a signed-in alerts data stack against a fresh StubServer and hands out the same
 * collaborator instances that get injected into alerts ViewModels. Use cases call AlertsRepository
 * and AccountsRepository. Those call Retrofit services whose OkHttp client adds the seeded
 * account's bearer token to every request. ViewModels are wired after construction by inject or
 * injectTimeline. Their navigation events collect into navigations, and infoBarTexts drains and
 * records info bar messages. Tests poll with awaitUntil, which also advances the main looper, and
 * must call close so the shared scope is cancelled and the server stops.
 */
package app.alerts

import accounts.AccountsApiService
import ads.AdImpressionManager
import alerts.usecase.AlertsObserver
import alerts.usecase.AlertsUseCases
import alerts.usecase.ClearAlerts
import alerts.usecase.DeleteAlert
import alerts.usecase.DismissAlert
import alerts.usecase.FetchAlertCategories
import alerts.usecase.FetchAlertCategoriesAndAlerts
import alerts.usecase.FetchAlerts
import alerts.usecase.GetAlertFilters
import alerts.usecase.RefreshAlerts
import alerts.usecase.UpdateAlertAccounts
import alerts.usecase.UpdateAlertCategoryCount
import alerts.usecase.UpdateFollowMentions
import app.accounts.follow.FollowUser
import app.actions.EngagementActions
import app.common.base.LegacyTimelineViewModel
import app.data.repository.AccountsRepository
import app.data.repository.GroupsRepository
import app.domain.groups.BanGroupMember
import app.group.GroupCache
import app.paging2.ApiFlow
import app.paging2.ApiResponse
import app.images.UriAccessor
import app.paging2.apiFlowOf
import app.usecase.accounts.GetUserRelationships
import app.usecase.groups.GetGroupRelationships
import app.usecase.groups.UpdateGroupCache
import app.usecase.status.IsStatusUnavailable
import app.usecase.status.OverflowNavigationGuard
import attribution.AdjustAttributionTracker
import onboarding.ShouldOnBoardManager
import com.torletor.app.data.api.service.accounts.AccountsApi
import com.torletor.core.data.models.UserRelationship
import analytics.AnalyticsTracker
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.alerts.repository.AlertsRepository
import app.alerts.service.AlertsApiServiceImpl
import app.auth.AuthApi
import app.common.base.BaseViewModel
import app.data.StatusCreatedEditedService
import app.data.StatusEventEmitter
import app.data.repository.BookmarksRepository
import app.data.repository.ReactionsRepository
import app.feed.cache.FeedItemCacheImpl
import app.groups.GroupRelationshipStore
import app.navhost.NavControllerEvent
import app.navhost.NavHandler
import app.network.adapter.ApiResponseCallAdapterFactory
import app.preferences.PreferencesManager
import app.preferences2.PreferencesManagerImpl
import app.session.SessionManager
import app.support2.CrashReporter
import app.support2.Logger
import app.usecase.status.GetStatusAndCacheRelationships
import app.usecase.status.VideoAttachmentRegistrar
import appstate.AppStateManager
import buildinfo.AppBuildInfo
import com.squareup.moshi.Moshi
import com.torletor.app.core.network.adapter.DateTimeAdapter
import com.torletor.app.core.network.adapter.DurationAdapter
import com.torletor.app.core.network.adapter.EnumAdapterFactory
import com.torletor.app.core.network.adapter.getApiErrorAdapter
import com.torletor.app.data.api.service.alerts.AlertsApi
import com.torletor.app.data.websocket.TruthWebSocket
import com.torletor.app.features.alerts.models.AlertType
import com.torletor.core.data.models.TorleTorUser
import config.PendingRequestsState
import infobar.InfoBarManager
import infobar.TruthInfoBarMessage
import java.lang.reflect.Proxy
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import relationships.UserRelationshipsCache
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer
import timeline.TimelineRepository

/**
 * The alerts part's own data stack (Moshi adapters, the ApiResponse call adapter, AlertsApi and its
 * service, the alerts repository over the real timeline repository) against the server stand-in,
 * signed in as [username], with the singletons an alerts ViewModel gets injected. Collaborators the
 * alerts jobs never reach (feed services, the video registrar) are stand-ins that fail if used.
 */
class AlertsTestKit(val username: String = "alice") {
    /**
     * Each kit starts its own server, so seeded accounts and alerts never carry over between kits.
     * The account and token below are read from it in declaration order, so the server must come
     * first.
     */
    val server: StubServer = StubServer.create()
    val account = server.seedAccount(username, "Passw0rd!")
    val token: String = server.tokenFor(username)
    /**
     * SupervisorJob keeps one failing child, such as a collector or a repository job, from
     * cancelling the others. Work launched here runs on IO threads, not the main looper, until
     * close cancels it.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Drops every log call, so no logging path needs a real backend during tests.
     */
    val logger = object : Logger() {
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
     * Moshi consults adapters in the order they are added, so the specific adapters added before
     * EnumAdapterFactory take precedence for any type both could handle.
     */
    val moshi: Moshi = Moshi.Builder()
        .add(getApiErrorAdapter)
        .add(DateTimeAdapter)
        .add(DurationAdapter)
        .add(AlertType.adapter)
        .add(EnumAdapterFactory)
        .build()

    val buildInfo = AppBuildInfo(baseUrl = server.url)

    /**
     * The interceptor rebuilds every request with the seeded user's bearer token. The ApiResponse
     * call adapter is what lets the AlertsApi and AccountsApi methods yield the ApiResponse values
     * the services and tests inspect.
     */
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(server.url)
        .client(OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
            .build())
        .addCallAdapterFactory(ApiResponseCallAdapterFactory(moshi, logger))
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    /**
     * Setting accountId and authToken before anything else reads the session makes it look signed
     * in to the web socket and the repositories built from it.
     */
    val sessionManager = SessionManager(crashReporter, AnalyticsTracker(PendingRequestsState()), scope).also {
        it.accountId = account.id
        it.authToken = token
    }
    /**
     * The account-id flow is fixed to the seeded account and the user flow stays null for the
     * kit's whole life, so preferences are keyed to that one account.
     */
    val preferencesManager: PreferencesManager = PreferencesManagerImpl(
        context, scope, MutableStateFlow<String?>(account.id), MutableStateFlow<TorleTorUser?>(null), logger,
    )
    val userRelationshipsCache = UserRelationshipsCache()
    val groupRelationshipsCache = GroupRelationshipStore()
    val infoBar = InfoBarManager(scope)
    val navHandler = NavHandler(scope)
    /**
     * Uses the same session manager and scope as everything else, so it sees the same token and is
     * stopped when close cancels the scope.
     */
    val webSocket = TruthWebSocket(moshi, sessionManager, scope, buildInfo)

    /**
     * Only the pieces the alerts paths touch are real. Each unused() argument is a proxy that
     * throws on any call. The two notBuilt arguments are objects whose constructors never ran.
     */
    val timelineRepository = TimelineRepository(
        unused(), unused(), unused(), unused(),
        StatusEventEmitter(scope),
        StatusCreatedEditedService(scope, notBuilt(GetStatusAndCacheRelationships::class.java), webSocket),
        FeedItemCacheImpl(),
        BookmarksRepository(unused(), scope),
        ReactionsRepository(unused(), scope),
        sessionManager,
        userRelationshipsCache,
        groupRelationshipsCache,
        notBuilt(VideoAttachmentRegistrar::class.java),
        scope,
    )
    /**
     * Alerts calls go through the authenticated Retrofit above to the real AlertsApi interface.
     */
    val alertsService = AlertsApiServiceImpl(retrofit.create(AlertsApi::class.java))
    /**
     * The repository receives the same web socket, timeline repository, session and preferences
     * that the ViewModels are given, so alert state is shared between them.
     */
    val alertsRepository = AlertsRepository(webSocket, alertsService, timelineRepository, sessionManager, preferencesManager, scope)

    /** The app state manager: reselecting a tab never happens in these tests. */
    val appStateManager: AppStateManager = Proxy.newProxyInstance(
        AppStateManager::class.java.classLoader, arrayOf(AppStateManager::class.java),
    ) { _, m, _ -> if (m.name == "whenItemIsReselected") COROUTINE_SUSPENDED else error("not used here: ${m.name}") } as AppStateManager

    /**
     * Any call on it throws, naming the method.
     */
    val authApi: AuthApi = unused()

    /** The account calls the alerts jobs make (relationships, follow, unfollow), over the app's AccountsApi. */
    val accountsApiService: AccountsApiService = object : AccountsApiService by unused<AccountsApiService>() {
        // Created once, when the object is built; every override below reuses it.
        private val accountsApi = retrofit.create(AccountsApi::class.java)
        override fun getRelationships(ids: List<String>): ApiFlow<List<UserRelationship>> = apiFlowOf { accountsApi.getRelationships(ids) }
        override fun follow(id: String, reTruths: Boolean?): ApiFlow<UserRelationship> = apiFlowOf { accountsApi.follow(id, reTruths) }
        // Passes reTruths on as the API's reblogs argument by name, so the differing parameter
        // order of the two signatures cannot swap the flags.
        override fun follow(id: String, reTruths: Boolean?, notify: Boolean?): ApiFlow<UserRelationship> =
            apiFlowOf { accountsApi.follow(id = id, notify = notify, reblogs = reTruths) }
        override fun unfollow(id: String): ApiFlow<UserRelationship> = apiFlowOf { accountsApi.unfollow(id) }
        // Unlike the flow-returning calls above, this suspends and returns the ApiResponse
        // directly.
        override suspend fun getAccountByIdResponse(id: String, authorityId: String?): ApiResponse<TorleTorUser> =
            accountsApi.getAccountById(id, authorityId)
    }
    /**
     * Both repositories are given the cache instances that inject hands to ViewModels, so
     * relationships fetched through them are visible there.
     */
    val accountsRepository = AccountsRepository(accountsApiService, userRelationshipsCache, scope)
    val groupsRepository = GroupsRepository(unused(), groupRelationshipsCache)

    /** Writes images the notifications attach to files of the app (as the DI component's). */
    fun uriAccessor() = UriAccessor(context.contentResolver, context, buildInfo)

    /** The alerts tab's use cases as the DI component builds them. */
    fun alertsUseCases(): AlertsUseCases {
        // One repository, one ClearAlerts and one FetchAlerts are shared by every use case that
        // takes them, so fetching, refreshing and clearing act on the same state. Each call to
        // this function still builds new use case objects.
        val repo = alertsRepository
        val clearAlerts = ClearAlerts(repo)
        val getGroupRelationships = GetGroupRelationships(groupsRepository)
        val fetchAlerts = FetchAlerts(
            repo, clearAlerts, getGroupRelationships, GetUserRelationships(accountsRepository, getGroupRelationships),
            UpdateGroupCache(GroupCache()), notBuilt(VideoAttachmentRegistrar::class.java),
        )
        // The same instance goes to the use case list and to OverflowNavigationGuard.
        val isStatusUnavailable = IsStatusUnavailable(timelineRepository)
        return AlertsUseCases(
            isStatusUnavailable, OverflowNavigationGuard(isStatusUnavailable, infoBar), fetchAlerts,
            FetchAlertCategoriesAndAlerts(FetchAlertCategories(repo), fetchAlerts), GetAlertFilters(repo),
            AlertsObserver(repo, timelineRepository), RefreshAlerts(fetchAlerts, FetchAlertCategories(repo)),
            DismissAlert(repo), UpdateAlertCategoryCount(repo), clearAlerts, UpdateAlertAccounts(repo), DeleteAlert(repo),
            FollowUser(accountsRepository), BanGroupMember(groupsRepository), UpdateFollowMentions(repo),
        )
    }

    val adjustAttributionTracker = AdjustAttributionTracker(
        AnalyticsTracker(PendingRequestsState()), preferencesManager, sessionManager, ShouldOnBoardManager(preferencesManager),
    )

    /** What the factory of a timeline ViewModel sets after construction. */
    fun <VM : LegacyTimelineViewModel<*, *>> injectTimeline(vm: VM): VM {
        // inject runs first, so a timeline ViewModel gets the same base fields as any other before
        // its timeline-only fields are set. Returning vm lets the call wrap the constructor.
        inject(vm)
        // Its first collaborator is an unused proxy, so any call it makes on that collaborator
        // throws.
        vm.adImpressionManager = AdImpressionManager(unused(), scope)
        vm.analytics = AnalyticsTracker(PendingRequestsState())
        vm.baseInteractors = notBuilt(EngagementActions::class.java)
        vm.adjustAttributionTracker = adjustAttributionTracker
        return vm
    }

    /** Every navigation request the ViewModels made, in order. */
    val navigations = mutableListOf<NavControllerEvent>()

    /**
     * Collection runs on an IO thread while tests read the list from theirs, so each add locks the
     * list. Reads done under the same lock see whole updates.
     */
    init {
        scope.launch { navHandler.eventFlow.collect { synchronized(navigations) { navigations.add(it) } } }
    }

    /** What ViewModelInjector gives every ViewModel built by the DI component. */
    fun <VM : BaseViewModel<*, *>> inject(vm: VM): VM {
        // These are the very instances the kit exposes, so a test can watch the session, the
        // caches or the nav handler to see what the ViewModel did.
        vm.sessionManagerField = sessionManager
        vm.preferencesManagerField = preferencesManager
        vm.userRelationshipsCacheField = userRelationshipsCache
        vm.groupRelationshipsCacheField = groupRelationshipsCache
        vm.accountsApiServiceField = accountsApiService
        vm.appStateManagerField = appStateManager
        vm.navHandlerField = navHandler
        return vm
    }

    /** The texts of the info bar messages queued so far (a resource shows as its text). */
    fun infoBarTexts(): List<String> = synchronized(shown) {
        // Reads the current message, records its text, dismisses it and repeats until the current
        // message is null. Texts pile up in shown, so later calls still report dismissed messages.
        // For example, two messages read now and one more later give three texts on the second
        // call.
        while (true) {
            val m = runBlocking { infoBar.messages.first() } ?: break
            val t = m as? TruthInfoBarMessage
            val r = t?.textResource
            // A TruthInfoBarMessage's plain text wins. Failing that, its string resource is
            // resolved with its optional format argument. Any other message falls back to
            // toString.
            shown += t?.text ?: r?.let { context.getString(it.resId, *listOfNotNull(it.formatArg).toTypedArray()) } ?: m.toString()
            infoBar.dismissCurrent()
        }
        shown.toList()
    }

    /**
     * Declared below infoBarTexts but only read when that runs, after construction. It doubles as
     * that function's lock.
     */
    private val shown = mutableListOf<String>()

    /** Runs the main looper and waits (up to [timeoutMs]) until [condition] holds. */
    fun awaitUntil(what: String, timeoutMs: Long = 10_000, condition: () -> Boolean) {
        // The timeout is measured in wall-clock time. Each pass idles the looper's clock by 50 ms,
        // checks the condition, then sleeps 20 ms of real time. With the default 10,000 ms that
        // allows at most about 500 passes.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // Advances the main looper's clock too, so delays and debounces on the main thread pass.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
        // The failure text lists the server's recent requests and the info bar texts; gathering
        // those also dismisses any queued messages.
        fail("timed out waiting for $what; server saw ${server.recentRequests}; info bar ${infoBarTexts()}")
    }

    fun close() {
        // Cancelling first stops the navigation collector and every job launched on the shared
        // scope before the server they talk to goes away.
        scope.cancel()
        server.stop()
    }

    /**
     * java.lang.reflect.Proxy only implements interfaces, so T must be one. Every method routed to
     * the handler, including toString, throws with the method's name.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("not used here: ${m.name}") } as T

    /** An instance whose constructor never ran, for a collaborator the alerts jobs do not reach. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> notBuilt(type: Class<T>): T {
        // Reads the static theUnsafe field reflectively and calls allocateInstance. That creates
        // an object of the given type without running any constructor or initializer, so all its
        // fields hold default values.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type) as T
    }
}
