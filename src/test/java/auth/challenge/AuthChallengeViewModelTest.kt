/*
 * Tests AuthChallengeViewModel against a StubServer wired through SignInWiring. Each test seeds
 * bob with two-factor sign-in on. It then builds the view model, whose SavedStateHandle carries
 * the MFA token taken from the password sign-in's MFAChallenge. Last it sets a code and submits.
 * The current code from mfaCode hands an Account to the callback, while a wrong code leaves the
 * callback unused and sets codeErrorMessage. Because viewModel() signs in with the password,
 * seedAccount must run before it.
 */
package auth.challenge

import android.accounts.Account
import androidx.lifecycle.SavedStateHandle
import app.dispatch3.SignInWiring
import com.torletor.app.data.api.service.login.LoginException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** The two-factor challenge at sign-in, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthChallengeViewModelTest {
    private val server = StubServer.create()
    /**
     * Unconfined starts launched coroutines on the calling thread, and SupervisorJob keeps one
     * failing child from cancelling the rest; stop() cancels the scope after each test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    private val wiring = SignInWiring(server, scope)

    @After
    fun stop() {
        // The scope is cancelled first so its coroutines end before the server they talk to is
        // stopped.
        scope.cancel()
        server.stop()
    }

    /** Signs in with the password, which the server answers with an MFA token. */
    private fun mfaToken(): String = runBlocking {
        try {
            wiring.authApi.loginSuspend("bob", "pw-bob-123", false)
            // Reaching this line means the password sign-in succeeded without a challenge, so the
            // test fails with IllegalStateException instead of returning a token.
            error("no challenge")
        } catch (e: LoginException.MFAChallenge) {
            e.error.mfaToken
        }
    }

    /**
     * Every call performs a fresh password sign-in for its token, so it needs bob already seeded.
     */
    private fun viewModel() = AuthChallengeViewModel(
        SavedStateHandle(mapOf("mfaToken" to mfaToken())),
        wiring.infoBar,
        wiring.authApi,
        wiring.accounts,
        wiring.analytics,
    )

    @Test
    fun theAuthenticatorCodeCompletesTheSignIn() {
        server.seedAccount("bob", "pw-bob-123", mfa = true)
        val vm = viewModel()
        vm.onCodeChanged(server.mfaCode("bob"))

        var signedIn: Account? = null
        vm.submitAuthChallenge { signedIn = it }
        // Waits for both the callback and the end of loading, so the name is checked on a settled
        // state.
        wiring.awaitMain { signedIn != null && !vm.uiState.value.isLoading }

        assertEquals("bob", signedIn!!.name)
    }

    @Test
    fun aWrongCodeShowsItsErrorAndSignsNobodyIn() {
        server.seedAccount("bob", "pw-bob-123", mfa = true)
        val vm = viewModel()
        // Submits "000000" unless that happens to be bob's current code, and then "111111", so the
        // code always differs from the current one.
        vm.onCodeChanged("000000".takeIf { it != server.mfaCode("bob") } ?: "111111")

        var signedIn: Account? = null
        vm.submitAuthChallenge { signedIn = it }
        // The answer is handled off the main thread: loading ends, then the code's error is set.
        wiring.awaitMain { vm.uiState.value.codeErrorMessage != null }

        assertNull(signedIn)
        assertNotNull(vm.uiState.value.codeErrorMessage)
        assertFalse(vm.uiState.value.isLoading)
    }
}
