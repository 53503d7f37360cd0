/*
 * Builds LoginViewModel directly over SignInWiring's sign-in services and a StubServer, records
 * every navigation event from a NavHandler, and drives username, password and attemptLogInV2.
 * Coroutines run Unconfined in a SupervisorJob scope, so a failing child does not cancel the event
 * collector. awaitMain then runs the main looper until the sign-in callback, the loading flag, the
 * server's request log or the recorded navigation shows the outcome. stop cancels the scope and
 * stops the server after each test.
 */
package app.dispatch3

import android.accounts.Account
import android.accounts.AccountManager
import android.provider.Settings
import app.common.base.ViewModelInjector
import app.navhost.NavControllerEvent
import app.navhost.NavHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** Sign in with username and password against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    private val server = StubServer.create()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    private val wiring = SignInWiring(server, scope)
    private val navHandler = NavHandler(scope)
    /**
     * Events in arrival order; the two-factor test expects exactly one.
     */
    private val navigated = ArrayList<NavControllerEvent>()

    private fun viewModel(): LoginViewModel {
        // With the Unconfined dispatcher the collector subscribes before launch returns, so it is
        // listening before the view model can emit.
        scope.launch { navHandler.eventFlow.collect { navigated.add(it) } }
        // Built and injected as LoginViewModel_Factory does it.
        return LoginViewModel(navHandler, wiring.infoBar, wiring.authApi, wiring.accounts, wiring.moshi, wiring.analytics)
            .also { ViewModelInjector.setNavHandlerField(it, navHandler) }
    }

    @After
    fun stop() {
        scope.cancel()
        server.stop()
    }

    @Test
    fun signingInStoresTheAccountAndHandsItOver() {
        server.seedAccount("alice", "correct horse")
        val vm = viewModel()
        // Surrounding spaces; the stored account is asserted to be named "alice", so the name is
        // expected trimmed.
        vm.updateUsername(" alice ")
        vm.updatePassword("correct horse")
        assertTrue(vm.uiState.value.loginButtonEnabled)

        var signedIn: Account? = null
        vm.attemptLogInV2 { signedIn = it }
        wiring.awaitMain { signedIn != null && !vm.uiState.value.isLoading }

        assertEquals("alice", signedIn!!.name)
        assertTrue(AccountManager.get(wiring.context).accounts.any { it.name == "alice" })
    }

    @Test
    fun signingInWorksOnADeviceWithoutAName() {
        // The wiring set a device name when it was built, so clearing it here affects only this
        // test.
        Settings.Global.putString(wiring.context.contentResolver, Settings.Global.DEVICE_NAME, null)
        server.seedAccount("alice", "correct horse")
        val vm = viewModel()
        vm.updateUsername("alice")
        vm.updatePassword("correct horse")

        var signedIn: Account? = null
        vm.attemptLogInV2 { signedIn = it }
        wiring.awaitMain { signedIn != null && !vm.uiState.value.isLoading }

        assertEquals("alice", signedIn!!.name)
    }

    @Test
    fun aWrongPasswordShowsTheServersMessageAndSignsNobodyIn() {
        server.seedAccount("alice", "correct horse")
        val vm = viewModel()
        vm.updateUsername("alice")
        vm.updatePassword("wrong")

        var signedIn: Account? = null
        vm.attemptLogInV2 { signedIn = it }
        // A failed sign-in never calls back, so the wait keys on the token request reaching the
        // server and loading having ended.
        wiring.awaitMain { server.recentRequests.any { it.contains("/oauth/v2/token") } && !vm.uiState.value.isLoading }

        assertEquals(null, signedIn)
        val shown = wiring.shownText()
        assertEquals("Invalid username or password", shown)
    }

    @Test
    fun anAccountWithTwoFactorGoesOnToTheChallenge() {
        // The flag marks the account as needing a second factor.
        server.seedAccount("bob", "pw-bob-123", mfa = true)
        val vm = viewModel()
        vm.updateUsername("bob")
        vm.updatePassword("pw-bob-123")

        // The callback fails the test if it runs at all.
        vm.attemptLogInV2 { error("signed in without the second factor") }
        wiring.awaitMain { navigated.isNotEmpty() }

        // single() also fails unless exactly one navigation was recorded.
        val route = (navigated.single() as NavControllerEvent.Navigate).route.toString()
        assertTrue(route, route.startsWith("sign-in/auth-challenge/"))
        assertFalse(vm.uiState.value.isLoading)
    }
}
