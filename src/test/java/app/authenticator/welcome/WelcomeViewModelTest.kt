package app.authenticator.welcome

import androidx.test.core.app.ApplicationProvider
import app.account2.AccountCreationApiImpl
import app.common.base.ViewModelInjector
import app.dispatch3.SignInWiring
import app.feed.cache.CountryCodesListCache
import app.navhost.NavControllerEvent
import app.navhost.NavHandler
import app.network.adapter.ApiResponseCallAdapterFactory
import app.preferences2.PreferencesManagerImpl
import app.splash.SplashScreenHelper
import app.support2.Logger2
import com.torletor.app.data.api.service.createaccount.CreateAccountApi
import com.torletor.app.data.repository.CreateAccountRepository
import com.torletor.core.data.models.TorleTorUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

/** Job 7: "Create account" on the welcome screen opens a sign-up session and its first step. */
@RunWith(RobolectricTestRunner::class)
class WelcomeViewModelTest {
    private val server = StubServer.create()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    private val wiring = SignInWiring(server, scope)
    private val logger = object : Logger2() {
        override fun warn(message: String, throwable: Throwable?) = Unit
        override fun error(message: String, throwable: Throwable?) = Unit
        override fun logWithLevel(tag: String, level: Int, message: String?) = Unit
        override fun logWithExtras(message: String, extras: Map<*, *>) = Unit
        override fun log(message: String) = Unit
    }
    private val countryCodes = CountryCodesListCache()
    private val repository = CreateAccountRepository(
        AccountCreationApiImpl(
            Retrofit.Builder()
                .baseUrl(server.url)
                .client(OkHttpClient())
                .addCallAdapterFactory(ApiResponseCallAdapterFactory(wiring.moshi, logger))
                .addConverterFactory(MoshiConverterFactory.create(wiring.moshi))
                .build()
                .create(CreateAccountApi::class.java),
            countryCodes,
        ),
        PreferencesManagerImpl(
            ApplicationProvider.getApplicationContext(),
            scope,
            MutableStateFlow<String?>(null),
            MutableStateFlow<TorleTorUser?>(null),
            logger,
        ),
        wiring.moshi,
        countryCodes,
    )

    @After
    fun stop() {
        scope.cancel()
        server.stop()
    }

    @Test
    fun createAccountOpensTheFirstStepTheServerAsksFor() {
        server.store.signupChallenges.add(0, "realuser")
        val navHandler = NavHandler(scope)
        val navigated = ArrayList<NavControllerEvent>()
        scope.launch { navHandler.eventFlow.collect { navigated.add(it) } }
        val vm = WelcomeViewModel(SplashScreenHelper(), navHandler, repository, wiring.infoBar, wiring.analytics, scope)
        ViewModelInjector.setNavHandlerField(vm, navHandler)

        vm.onCreateAccount()
        assertTrue(vm.uiState.value.isLoadingCreateAccount)
        wiring.awaitMain { navigated.isNotEmpty() && !vm.uiState.value.isLoadingCreateAccount }

        // The server's challenges are app integrity, birthday and SMS: the session opens on the
        // app-integrity step, and its step counter knows all five steps.
        assertEquals("create/app-integrity", (navigated.single() as NavControllerEvent.Navigate).route.toString())
        assertEquals(5, repository.getStepProgress(CreateAccountRepository.Step.ENTER_ACCOUNT_INFO).numberOfPages)
        assertEquals(listOf("US", "CA", "GB"), countryCodes.codes.value)
    }
}
