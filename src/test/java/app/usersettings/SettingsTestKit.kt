/*
 * Builds, for one seeded account, the objects a settings ViewModel needs, plus the means to drive
 * that ViewModel in a test. Construction runs top to bottom: the server and account come first,
 * and their token feeds both the Retrofit client and the fetch of the signed-in user, which then
 * seeds the session and preferences. inject hands a ViewModel the shared instances, and awaitUntil
 * steps the main looper until a condition holds. navigations and infoBarTexts show where the
 * ViewModels navigated and what they showed. close must run after each test.
 */
package app.usersettings

import accounts.AccountsApiService
import analytics.AnalyticsTracker
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.common.base.BaseViewModel
import app.data.email.UpdateEmailApiServiceImpl
import app.groups.GroupRelationshipStore
import app.navhost.NavControllerEvent
import app.navhost.NavHandler
import app.network.adapter.ApiResponseCallAdapterFactory
import app.preferences.PreferencesManager
import app.preferences2.PreferencesManagerImpl
import app.session.SessionManager
import app.support2.CrashReporter
import app.support2.Logger
import buildinfo.AppBuildInfo
import app.paging2.ApiFlow
import app.paging2.ApiResponse
import app.paging2.PagedResponse
import app.paging2.apiFlowOf
import app.profile.AccountUpdate
import com.torletor.core.data.models.UserRelationship
import com.squareup.moshi.Moshi
import com.torletor.app.core.network.adapter.DateTimeAdapter
import com.torletor.app.core.network.adapter.DurationAdapter
import com.torletor.app.core.network.adapter.EnumAdapterFactory
import com.torletor.app.core.network.adapter.getApiErrorAdapter
import com.torletor.app.data.api.service.accounts.AccountsApi
import com.torletor.app.data.api.service.usersettings.UserSettingsApi
import com.torletor.app.data.api.service.usersettings.email.UpdateEmailApi
import com.torletor.core.data.models.TorleTorUser
import config.PendingRequestsState
import infobar.InfoBarManager
import infobar.TruthInfoBarMessage
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import relationships.UserRelationshipsCache
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

/**
 * The app's own network stack (Moshi adapters, ApiResponse call adapter, Retrofit interfaces and
 * their service implementations) against the server stand-in, signed in as one seeded user, and
 * the shared singletons a settings ViewModel gets injected (session, preferences, caches, the info
 * bar and the navigation handler), for the settings jobs' tests. Run under Robolectric.
 */
class SettingsTestKit(val username: String = "alice", val password: String = "OldPassw0rd", mfa: Boolean = false) {
    val server: StubServer = StubServer.create()
    val account = server.seedAccount(username, password, mfa = mfa)
    val token: String = server.tokenFor(username)
    /**
     * A SupervisorJob keeps one failed coroutine, for example a failed network call, from
     * cancelling the others on this scope, such as the navigation collector.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Logging and crash reporting discard everything, so nothing they receive reaches the test
     * output.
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
     * The one Moshi instance is handed to the call adapter factory, the converter and fetchSelf,
     * so all three parse with the same adapters.
     */
    val moshi: Moshi = Moshi.Builder()
        .add(getApiErrorAdapter)
        .add(DateTimeAdapter)
        .add(DurationAdapter)
        .add(EnumAdapterFactory)
        .build()

    val buildInfo = AppBuildInfo(baseUrl = server.url)

    /**
     * Every request made through this Retrofit gets the seeded user's bearer token from the
     * interceptor, and each interface method's result is shaped by ApiResponseCallAdapterFactory.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(server.url)
        .client(OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
            .build())
        .addCallAdapterFactory(ApiResponseCallAdapterFactory(moshi, logger))
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    fun <T> api(type: Class<T>): T = retrofit.create(type)

    /** The signed-in user as the server describes it to its owner. */
    fun fetchSelf(): TorleTorUser {
        // A plain OkHttpClient with the header set by hand, so this call does not go through the
        // Retrofit client or its call adapter; a missing body or unparsable JSON fails with a
        // NullPointerException.
        val body = OkHttpClient().newCall(
            okhttp3.Request.Builder().url(server.url + "api/v1/accounts/verify_credentials").header("Authorization", "Bearer $token").build()
        ).execute().use { it.body!!.string() }
        return moshi.adapter(TorleTorUser::class.java).fromJson(body)!!
    }

    /**
     * Built after moshi and token because properties initialise in declaration order and fetchSelf
     * needs both; the user fetched here is the one the session and preferences start from.
     */
    val sessionManager = SessionManager(crashReporter, AnalyticsTracker(PendingRequestsState()), scope).also {
        it.accountId = account.id
        it.authToken = token
        it.setUser(fetchSelf())
    }
    val preferencesManager: PreferencesManager = PreferencesManagerImpl(
        context, scope, MutableStateFlow<String?>(account.id), sessionManager.user, logger,
    )
    val userRelationshipsCache = UserRelationshipsCache()
    val userSettingsService = UserSettingsServiceImpl(api(UserSettingsApi::class.java))
    val verificationService = UpdateEmailApiServiceImpl(api(UpdateEmailApi::class.java))
    /**
     * The account calls the settings jobs make, over the app's AccountsApi (the app's own
     * AccountsApiServiceImpl is not in the build yet: it waits on the image classes of the video part).
     */
    val accountsApiService: AccountsApiService = object : AccountsApiService by unused<AccountsApiService>() {
        // Any AccountsApiService method not overridden here falls through to the proxy from unused
        // and throws IllegalStateException naming the method.
        private val accountsApi = api(AccountsApi::class.java)
        // On success the returned user replaces the session's user, so screens reading the session
        // see the update; a failure leaves it unchanged.
        override fun updateCurrentAccount(block: suspend AccountUpdate.() -> Unit): ApiFlow<TorleTorUser> =
            apiFlowOf { accountsApi.updateCurrentAccount(AccountUpdate.build(block)).also { r -> (r as? ApiResponse.Success)?.let { sessionManager.setUser(it.data) } } }
        override fun getRelationships(ids: List<String>): ApiFlow<List<UserRelationship>> =
            apiFlowOf { accountsApi.getRelationships(ids).also { r -> (r as? ApiResponse.Success)?.let { userRelationshipsCache.updateAll(it.data) } } }
        override fun loadMoreUsers(url: String): ApiFlow<PagedResponse<List<TorleTorUser>>> =
            apiFlowOf { PagedResponse.fromResponse(accountsApi.loadMoreUsers(url)) }
        override fun block(id: String) = relationship { accountsApi.block(id) }
        override fun unblock(id: String) = relationship { accountsApi.unblock(id) }
        override fun mute(id: String) = relationship { accountsApi.mute(id) }
        override fun unmute(id: String) = relationship { accountsApi.unmute(id) }
        // Block, unblock, mute and unmute all go through here, so each successful answer updates
        // that one relationship in the shared cache.
        private fun relationship(call: suspend () -> ApiResponse<UserRelationship>): ApiFlow<UserRelationship> =
            apiFlowOf { call().also { r -> (r as? ApiResponse.Success)?.let { userRelationshipsCache.update(it.data) } } }
    }
    val infoBar = InfoBarManager(scope)
    val navHandler = NavHandler(scope)

    /** Every navigation request the ViewModels made, in order. */
    val navigations = mutableListOf<NavControllerEvent>()

    init {
        // Collects on the IO scope for the kit's lifetime; every add and every read of navigations
        // happens under the list's own lock because tests read it from the test thread.
        scope.launch { navHandler.eventFlow.collect { synchronized(navigations) { navigations.add(it) } } }
    }

    /** What ViewModelInjector gives every ViewModel built by the DI component. */
    fun <VM : BaseViewModel<*, *>> inject(vm: VM): VM {
        vm.sessionManagerField = sessionManager
        vm.preferencesManagerField = preferencesManager
        vm.userRelationshipsCacheField = userRelationshipsCache
        vm.accountsApiServiceField = accountsApiService
        vm.navHandlerField = navHandler
        return vm
    }

    /** The texts of the info bar messages queued so far (a resource shows as its text). */
    fun infoBarTexts(): List<String> = synchronized(shown) {
        // Takes the queued messages off the bar one by one, keeping their texts.
        while (true) {
            // Each pass reads the current message; a null one ends the loop, and dismissCurrent
            // below moves the bar on to the next.
            val m = runBlocking { infoBar.messages.first() } ?: break
            val t = m as? TruthInfoBarMessage
            val r = t?.textResource
            // Plain text is preferred, then a string resource formatted with its optional
            // argument, then the message's toString.
            shown += t?.text ?: r?.let { context.getString(it.resId, *listOfNotNull(it.formatArg).toTypedArray()) } ?: m.toString()
            infoBar.dismissCurrent()
        }
        // shown keeps every text taken off so far, so later calls also return earlier messages:
        // after two undo bars the list holds two entries even if the first was already read.
        shown.toList()
    }

    private val shown = mutableListOf<String>()

    /** Runs the main looper and waits (up to [timeoutMs]) until [condition] holds. */
    fun awaitUntil(what: String, timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // Idling runs the tasks queued on the main looper, so work the ViewModels hand to the
            // main thread happens between checks.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // The 20 ms sleep gives the IO coroutines and the server time to answer; with the
            // default 10_000 ms timeout that is at most about 500 rounds.
            Thread.sleep(20)
        }
        fail("timed out waiting for $what; server saw ${server.recentRequests}; info bar ${infoBarTexts()}")
    }

    fun close() {
        scope.cancel()
        server.stop()
    }

    /**
     * Returns a proxy for T whose every call throws, naming the method called; it backs the
     * delegation of the account service above.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("not used here: ${m.name}") } as T

}
