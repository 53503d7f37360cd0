package app.authenticator.createaccount

import app.api.deferred.ApiCalls.Companion.apiCalls
import app.common.base.ViewModelInjector
import app.dispatch3.SignInWiring
import app.navhost.NavControllerEvent
import app.navhost.NavHandler
import app.R
import infobar.TruthInfoBarMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * Creating an account, up to its first step: the app-integrity check stays in force, the stand-in (like any
 * server without a verdict) refuses it, and the step shows the refusal and goes no further.
 */
@RunWith(RobolectricTestRunner::class)
class CreateAccountAppIntegrityViewModelTest {
    private val server = StubServer.create()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    private val wiring = SignInWiring(server, scope)

    @After
    fun stop() {
        scope.cancel()
        server.stop()
    }

    @Test
    fun theRefusedIntegrityCheckShowsAnErrorAndStaysOnTheStep() {
        val repository = wiring.createAccountRepository
        runBlocking {
            var started = false
            scope.apiCalls { with(repository) { startCreateAccountSession() }; started = true }.join()
            assertTrue(started)
        }
        val navHandler = NavHandler(scope)
        val navigated = ArrayList<NavControllerEvent>()
        scope.launch { navHandler.eventFlow.collect { navigated.add(it) } }
        val vm = CreateAccountAppIntegrityViewModel(navHandler, repository, wiring.infoBar, wiring.analytics)
        ViewModelInjector.setNavHandlerField(vm, navHandler)
        assertEquals(0, (vm.uiState.value as AccountPageState.State).pageOf.page)

        vm.continueToNextStep()
        // The refusal is handled off the main thread: loading ends, then the message is posted.
        wiring.awaitMain {
            runBlocking { wiring.infoBar.messages.first() } != null && !(vm.uiState.value as AccountPageState.State).isLoading
        }

        val shown = runBlocking { wiring.infoBar.messages.first() as TruthInfoBarMessage }
        assertEquals(R.string.infobar_default_error, shown.textResource?.resId)
        assertTrue(navigated.isEmpty())
        assertFalse((vm.uiState.value as AccountPageState.State).isLoading)
    }
}
