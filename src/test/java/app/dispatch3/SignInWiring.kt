/*
 * Builds the app's sign-in stack by hand for view model tests: one Moshi with the app's adapters,
 * one Retrofit over a plain OkHttpClient at the server's url, and from it the login, recovery and
 * sign-up services, plus a wrapper on the system AccountManager, an info bar and analytics. They
 * share one context, moshi and buildInfo, so every service uses the same base url and client
 * credentials. Preferences and the sign-up repository are built on first use, with the caller's
 * scope. Tests read results through awaitMain and shownText.
 */
package app.dispatch3

import android.accounts.AccountManager
import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import analytics.AnalyticsTracker
import app.account2.AccountCreationApiImpl
import app.accounts.service.AccountsMemoryCache
import app.feed.cache.CountryCodesListCache
import app.selnerel.SelneRelApiServiceImpl
import com.torletor.app.data.api.service.selnerel.SelneRelApi
import app.preferences.PreferencesManager
import app.preferences2.PreferencesManagerImpl
import com.torletor.app.data.api.service.createaccount.CreateAccountApi
import com.torletor.app.data.repository.CreateAccountRepository
import com.torletor.core.data.models.TorleTorUser
import kotlinx.coroutines.flow.MutableStateFlow
import app.data.AccountManagerWrapper
import app.network.adapter.ApiResponseCallAdapterFactory
import app.support2.Logger
import buildinfo.AppBuildInfo
import com.squareup.moshi.Moshi
import com.torletor.app.core.network.adapter.DateTimeAdapter
import com.torletor.app.core.network.adapter.DurationAdapter
import com.torletor.app.core.network.adapter.EnumAdapterFactory
import com.torletor.app.core.network.adapter.getApiErrorAdapter
import com.torletor.app.data.api.service.login.LoginApi
import com.torletor.app.data.api.service.login.LoginApiServiceImpl
import config.PendingRequestsState
import infobar.InfoBarManager
import infobar.TruthInfoBarMessage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

/**
 * The sign-in services as the app wires them (LoginApi over Retrofit/Moshi, LoginApiServiceImpl,
 * AccountManagerWrapper on the system AccountManager), pointed at the server stand-in.
 */
class SignInWiring(val server: StubServer, private val scope: CoroutineScope) {
    /**
     * Runs when the wiring is created, so a test wanting no device name must clear it afterwards.
     */
    val context: Context = ApplicationProvider.getApplicationContext<Context>().also {
        // A device has a name (sent with the credentials check); Robolectric's has none.
        Settings.Global.putString(it.contentResolver, Settings.Global.DEVICE_NAME, "Pixel")
    }
    /**
     * The base url matches Retrofit's, so anything built from buildInfo targets the same server.
     */
    val buildInfo = AppBuildInfo(baseUrl = server.url, clientId = "app.android", clientSecret = "client-secret")
    /**
     * One instance serves Retrofit's converter, the call adapter and the account wrapper.
     */
    val moshi: Moshi = Moshi.Builder()
        .add(getApiErrorAdapter)
        .add(DateTimeAdapter)
        .add(DurationAdapter)
        .add(EnumAdapterFactory)
        .build()
    /**
     * Every logging call is discarded.
     */
    private val logger = object : Logger() {
        override fun warn(message: String, throwable: Throwable?) = Unit
        override fun error(message: String, throwable: Throwable?) = Unit
        override fun logWithLevel(tag: String, level: Int, message: String?) = Unit
        override fun logWithExtras(message: String, extras: Map<String, Any?>) = Unit
        override fun log(message: String) = Unit
    }
    /**
     * The call adapter gets the same moshi and logger as the services.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(server.url)
        .client(OkHttpClient())
        .addCallAdapterFactory(ApiResponseCallAdapterFactory(moshi, logger))
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
    /**
     * Calls run on Dispatchers.IO threads, so results arrive asynchronously and tests must poll
     * instead of idling once.
     */
    val authApi = LoginApiServiceImpl(
        retrofit.create(LoginApi::class.java),
        AccountsMemoryCache(),
        buildInfo,
        context,
        Dispatchers.IO,
    )
    /**
     * One cache shared by the create-account API and the repository below.
     */
    val countryCodes = CountryCodesListCache()

    /** The recovery service (SelneRelApiServiceImpl over SelneRelApi). */
    val selneRelService = SelneRelApiServiceImpl(retrofit.create(SelneRelApi::class.java), Dispatchers.IO)

    /** The app's preferences, as the recovery view models keep them. */
    val preferences: PreferencesManager by lazy {
        // Uses the caller's scope and two flows that start at null.
        PreferencesManagerImpl(context, scope, MutableStateFlow<String?>(null), MutableStateFlow<TorleTorUser?>(null), logger)
    }

    /** The sign-up session (CreateAccountRepository over AccountCreationApiImpl), as the app wires it. */
    val createAccountRepository by lazy {
        // The same countryCodes instance is passed both to the API and to the repository.
        CreateAccountRepository(
            AccountCreationApiImpl(retrofit.create(CreateAccountApi::class.java), countryCodes),
            preferences,
            moshi,
            countryCodes,
        )
    }
    /**
     * Wraps the Robolectric context's AccountManager, so stored accounts show up through
     * AccountManager.get(context) in tests.
     */
    val accounts = AccountManagerWrapper(AccountManager.get(context), context, null, moshi, buildInfo)
    /**
     * Message handling runs in the test's scope.
     */
    val infoBar = InfoBarManager(scope)
    val analytics = AnalyticsTracker(PendingRequestsState())

    /** The text of the info bar message on show, if any. */
    fun shownText(): String? = runBlocking { (infoBar.messages.first() as? TruthInfoBarMessage)?.text }

    /** Runs the main looper (where viewModelScope resumes) until [done] holds, for up to 10 s. */
    fun awaitMain(done: () -> Boolean) {
        // Deadline of 10 s of wall time, checked at the start of each round.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // Fails with an IllegalStateException once the deadline has passed.
            check(System.currentTimeMillis() < end) { "timed out" }
            // Runs all main looper work already due, where the view model resumes after IO calls.
            shadowOf(Looper.getMainLooper()).idle()
            // Gives the IO threads time to finish before the next check.
            Thread.sleep(10)
        }
    }
}
