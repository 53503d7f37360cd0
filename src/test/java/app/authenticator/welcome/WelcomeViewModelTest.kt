/*
 * Drives WelcomeViewModel against a StubServer through SignInWiring, on a scope whose
 * Dispatchers.Unconfined starts launched work at once on the calling thread. A collector records
 * each NavControllerEvent the NavHandler emits. The test then calls onCreateAccount and waits
 * until a navigation has arrived and loading has ended. Finally it checks the route, the step
 * count the repository reports and the country codes the wiring holds.
 */
package app.authenticator.welcome

import app.common.base.ViewModelInjector
import app.dispatch3.SignInWiring
import app.navhost.NavControllerEvent
import app.navhost.NavHandler
import app.splash.SplashScreenHelper
import com.torletor.app.data.repository.CreateAccountRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** "Create account" on the welcome screen opens a sign-up session and its first step. */
@RunWith(RobolectricTestRunner::class)
class WelcomeViewModelTest {
    private val server = StubServer.create()
    /**
     * SupervisorJob keeps one failing child from cancelling the collector and the rest of the
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    private val wiring = SignInWiring(server, scope)

    @After
    fun stop() {
        // The scope is cancelled before the server stops, so no coroutine launched on it outlives
        // the test.
        scope.cancel()
        server.stop()
    }

    @Test
    fun createAccountOpensTheFirstStepTheServerAsksFor() {
        val navHandler = NavHandler(scope)
        val navigated = ArrayList<NavControllerEvent>()
        // The collector starts before onCreateAccount, so an event emitted right away is not
        // missed.
        scope.launch { navHandler.eventFlow.collect { navigated.add(it) } }
        val repository = wiring.createAccountRepository
        val vm = WelcomeViewModel(SplashScreenHelper(), navHandler, repository, wiring.infoBar, wiring.analytics, scope)
        ViewModelInjector.setNavHandlerField(vm, navHandler)

        vm.onCreateAccount()
        // The loading flag is already set when onCreateAccount returns, before the server's answer
        // has been handled.
        assertTrue(vm.uiState.value.isLoadingCreateAccount)
        wiring.awaitMain { navigated.isNotEmpty() && !vm.uiState.value.isLoadingCreateAccount }

        // The server's challenges are app integrity, birthday and SMS: the session opens on the
        // app-integrity step, and its step counter knows all five steps.
        assertEquals("create/app-integrity", (navigated.single() as NavControllerEvent.Navigate).route.toString())
        assertEquals(5, repository.getStepProgress(CreateAccountRepository.Step.ENTER_ACCOUNT_INFO).numberOfPages)
        assertEquals(listOf("US", "CA", "GB"), wiring.countryCodes.codes.value)
    }
}
