/*
 * Drives SelneRelByEmailCompletedViewModel, built from a SavedStateHandle that carries the
 * credential kind, the address and a wait in seconds. Its info bar and recovery service come from
 * SignInWiring, which talks to StubServer. Robolectric's main looper is advanced by hand, so the
 * countdown moves only when the test idles it. After each step the test checks two things: the
 * server's mail outbox for the address and the view model's uiState.
 */
package com.torletor.app.features.authenticator.signin.selnerel

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.R
import app.dispatch3.SignInWiring
import infobar.TruthInfoBarMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A forgotten password by email, the sent screen: resending waits out the countdown, then mails again. */
@RunWith(RobolectricTestRunner::class)
class SelneRelByEmailCompletedViewModelTest {
    private val server = stubs.server.StubServer.create()
    /**
     * Unconfined runs launched coroutines on the calling thread until they first suspend;
     * SupervisorJob keeps one failed child from cancelling the rest, and stop cancels them all.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    private val wiring = SignInWiring(server, scope)

    @After
    fun stop() {
        scope.cancel()
        server.stop()
    }

    @Test
    fun resendIsOffDuringTheCountdownThenMailsTheLinkAgain() {
        server.seedAccount("alice", "old-password", email = "alice@example.test")
        val vm = SelneRelByEmailCompletedViewModel(
            SavedStateHandle(mapOf("credential" to "password", "email" to "alice@example.test", "rateLimitSeconds" to "2")),
            wiring.infoBar,
            wiring.selneRelService,
        )
        assertFalse(vm.uiState.value.canResend)
        // A resend while canResend is false must leave this address's outbox empty.
        vm.resend()
        assertTrue(server.store.mailOutbox["alice@example.test"].isNullOrEmpty())

        // Idling the main looper for the 2 seconds given as rateLimitSeconds lets the countdown
        // run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(vm.uiState.value.canResend)

        vm.resend()
        // Waits until exactly one mail has arrived and loading has ended; after a resend the
        // countdown starts again at 60 seconds, not at the 2 passed in.
        wiring.awaitMain { server.store.mailOutbox["alice@example.test"]?.size == 1 && !vm.uiState.value.isLoading }
        val shown = runBlocking { wiring.infoBar.messages.first() as TruthInfoBarMessage }
        assertEquals(R.string.recoverPasswordEmailResent, shown.textResource?.resId)
        assertEquals(60, vm.uiState.value.resendCountdownSeconds)
    }

    @Test
    fun aWaitOfZeroSecondsLetsTheLinkBeResentAtOnce() {
        server.seedAccount("alice", "old-password", email = "alice@example.test")
        val vm = SelneRelByEmailCompletedViewModel(
            SavedStateHandle(mapOf("credential" to "password", "email" to "alice@example.test", "rateLimitSeconds" to "0")),
            wiring.infoBar,
            wiring.selneRelService,
        )
        // With rateLimitSeconds "0" there is nothing to wait for, so resending is allowed from
        // construction.
        assertTrue(vm.uiState.value.canResend)

        vm.resend()
        wiring.awaitMain { server.store.mailOutbox["alice@example.test"]?.size == 1 && !vm.uiState.value.isLoading }
    }
}
