/*
 * Builds SelneRelByEmailViewModel from a SavedStateHandle naming the credential to recover, and
 * wires it to a NavHandler plus the info bar, preferences, recovery service and analytics of
 * SignInWiring, backed by StubServer. Navigation events are collected into a list, so a test can
 * wait until the view model moves on. It then checks three things: the route, the mail the server
 * put in its outbox, and what was saved in preferences.
 */
package com.torletor.app.features.authenticator.signin.selnerel

import androidx.lifecycle.SavedStateHandle
import app.common.base.ViewModelInjector
import app.dispatch3.SignInWiring
import app.navhost.NavControllerEvent
import app.navhost.NavHandler
import app.preferences.PreferenceKey
import app.preferences.PreferencesHolder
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
import selnerel.SelneRelUiState
import stubs.server.StubServer

/** Recover a forgotten password or username by email. */
@RunWith(RobolectricTestRunner::class)
class SelneRelByEmailViewModelTest {
    private val server = StubServer.create()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    private val wiring = SignInWiring(server, scope)
    private val navHandler = NavHandler(scope)
    private val navigated = ArrayList<NavControllerEvent>()

    private fun viewModel(credential: Credential): SelneRelByEmailViewModel {
        // Collection starts before the view model exists, so every event it emits later lands in
        // navigated.
        scope.launch { navHandler.eventFlow.collect { navigated.add(it) } }
        // The same navHandler goes to the constructor and is also written into the view model by
        // ViewModelInjector.setNavHandlerField.
        return SelneRelByEmailViewModel(
            SavedStateHandle(mapOf("credential" to credential.toString())),
            navHandler,
            wiring.infoBar,
            PreferencesHolder(wiring.preferences),
            wiring.selneRelService,
            wiring.analytics,
        ).also { ViewModelInjector.setNavHandlerField(it, navHandler) }
    }

    @After
    fun stop() {
        scope.cancel()
        server.stop()
    }

    @Test
    fun aPasswordResetMailsALinkAndOpensTheSentScreen() {
        server.seedAccount("alice", "old-password", email = "alice@example.test")
        val vm = viewModel(Credential.Password)
        // Text that is not an address keeps send disabled; a valid address enables it, and the
        // state is the RecoverPassword variant.
        vm.updateEmail("not an address")
        assertFalse(vm.uiState.value.sendButtonEnabled)
        vm.updateEmail("alice@example.test")
        assertTrue(vm.uiState.value is SelneRelUiState.RecoverPassword && vm.uiState.value.sendButtonEnabled)

        vm.sendEmail()
        wiring.awaitMain { navigated.isNotEmpty() }

        val route = (navigated.single() as NavControllerEvent.Navigate).route.toString()
        // The route holds the credential, then the address with @ percent-encoded as %40, then a
        // 60-second resend wait.
        assertEquals("sign-in/recover-credential-by-email-completed/password/alice%40example.test/60", route)
        // Exactly one mail, carrying a reset_password_token link; the address is also saved under
        // PasswordResetUsername for later.
        assertTrue(server.store.mailOutbox.getValue("alice@example.test").single().contains("reset_password_token="))
        assertEquals("alice@example.test", wiring.preferences.getValue(PreferenceKey.PasswordResetUsername))
    }

    @Test
    fun aForgottenUsernameIsMailedToTheAccountsAddress() {
        server.seedAccount("bob", "pw-bob-123", email = "bob@example.test")
        val vm = viewModel(Credential.Username)
        vm.updateEmail("bob@example.test")

        vm.sendEmail()
        wiring.awaitMain { navigated.isNotEmpty() }

        // For a forgotten username the mail body is the account's handle after an @, and loading
        // has ended once navigation has happened.
        assertEquals("Your username is @bob", server.store.mailOutbox.getValue("bob@example.test").single())
        assertFalse(vm.uiState.value.isLoading)
    }
}
