/*
 * Drives the email-change ViewModels for an account seeded with mfa on. The steps are choosing a
 * verification method, proving the account with a two-factor or SMS code, and asking for a code at
 * the new address. Each ViewModel is injected from one kit. The step reached is read from the
 * recorded navigation events, matched by part of their text. Wrong codes are chosen to differ from
 * the server's current code. Codes, outboxes and the verification flag are read from the store
 * under its lock.
 */
package app.usersettings.verification

import app.changeemail.enternewemailscreen.EnterNewEmailViewModel
import app.cylevia.MfaVerifyViewModel
import app.navhost.NavControllerEvent
import app.usersettings.SettingsTestKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.emailOutbox
import stubs.server.settingsOf
import androidx.lifecycle.SavedStateHandle
import app.smsverification.SmsVerificationViewModel
import android.os.Looper
import com.torletor.core.common.ui.loadingstate.LoadingState
import java.time.Duration
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf

/**
 * Change the email after proving the account with a two-factor code: choose the
 * verification, enter the code (a wrong one is refused with its message), enter the new address,
 * which gets its own confirmation code.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeEmailJobTest {
    /**
     * With mfa set, the selection screen reports two-factor as enabled, which the first test waits
     * for.
     */
    private val kit = SettingsTestKit(mfa = true)

    @After
    fun tearDown() = kit.close()

    /**
     * Matches a Navigate event by a fragment of its text, such as a route name or an encoded
     * argument.
     */
    private fun navigatedTo(part: String) =
        synchronized(kit.navigations) { kit.navigations.any { it is NavControllerEvent.Navigate && it.toString().contains(part) } }

    @Test
    fun proveWithTwoFactorThenRequestACodeForTheNewAddress() {
        val select = kit.inject(SelectVerificationViewModel(kit.navHandler, kit.sessionManager, kit.userSettingsService, kit.infoBar))
        kit.awaitUntil("the MFA status") { select.stateFlow.value.isMFAEnabled }
        select.setVerificationMethod(VerificationMethod.TwoFactorAuth)
        select.navigateToVerification()
        kit.awaitUntil("the MFA step") { navigatedTo("mfa-verification") }

        val mfa = kit.inject(MfaVerifyViewModel(kit.infoBar, kit.verificationService))
        val code = kit.server.mfaCode(kit.username)
        // Whichever of the two fixed codes differs from the server's current code is sent, so this
        // code is always refused.
        mfa.setMfaCode(if (code == "123456") "654321" else "123456")
        mfa.confirm()
        kit.awaitUntil("the wrong code's message") { "Invalid verification code" in kit.infoBarTexts() }

        mfa.setMfaCode(kit.server.mfaCode(kit.username))
        mfa.confirm()
        kit.awaitUntil("the new-email step") { navigatedTo("enter-new-email") }

        val enter = kit.inject(EnterNewEmailViewModel(kit.verificationService, kit.infoBar))
        enter.onEmailChanged("alice.new@example.test")
        enter.requestCurrentEmailCode()
        kit.awaitUntil("the code step for the new address") { navigatedTo("email-verification") }
        kit.awaitUntil("the code mailed to the new address") {
            synchronized(kit.server.store) { kit.server.store.emailOutbox["alice.new@example.test"]?.isNotEmpty() == true }
        }
        // The account's address stays the old one: asking for the new address's code does not
        // change it.
        assertEquals("alice@example.test", kit.account.email)
    }

    @Test
    fun aRefusedCodeLeavesVerifyOff() {
        val mfa = kit.inject(MfaVerifyViewModel(kit.infoBar, kit.verificationService))
        val code = kit.server.mfaCode(kit.username)
        mfa.setMfaCode(if (code == "123456") "654321" else "123456")
        mfa.confirm()
        // A refusal both shows the message and empties the code field, and the wait needs both.
        kit.awaitUntil("the refused code cleared") { "Invalid verification code" in kit.infoBarTexts() && mfa.stateFlow.value.code.isEmpty() }
        assertEquals(false, mfa.stateFlow.value.isCodeValid)
    }

    @Test
    fun theCodeStepGetsTheAddressTheCodeWasSentTo() {
        // Marking the change as verified on the server lets the new-address request go through
        // without the earlier steps.
        synchronized(kit.server.store) { kit.server.store.settingsOf(kit.account).emailChangeVerified = true }
        val enter = kit.inject(EnterNewEmailViewModel(kit.verificationService, kit.infoBar))
        enter.onEmailChanged("alice.new@example.test")
        enter.requestCurrentEmailCode()
        // Edited while the request is on its way: the code went to the address asked for.
        enter.onEmailChanged("alice.other@example.test")
        kit.awaitUntil("the code step for the new address") { navigatedTo("email-verification") }
        // The Navigate event carries the requested address URL-encoded, so the check looks for its
        // %40 form.
        assertTrue(navigatedTo("new_email=alice.new%40example.test"))
    }

    @Test
    fun proveWithAnSmsCode() {
        // A phone on the account lets the server send an SMS; the ViewModel sends the first code
        // on its own once built, which the wait below relies on.
        synchronized(kit.server.store) { kit.account.phone = "+12025550123" }
        val sms = kit.inject(
            SmsVerificationViewModel(
                kit.sessionManager, kit.infoBar, kit.verificationService,
                SavedStateHandle(mapOf("phoneNumber" to "2025550123", "countryRegion" to "US")),
            )
        )
        kit.awaitUntil("the SMS") { synchronized(kit.server.store) { kit.server.store.settingsOf(kit.account).smsCode != null } }
        val code = synchronized(kit.server.store) { kit.server.store.settingsOf(kit.account).smsCode!! }

        sms.onMfaCodeChanged(if (code == "123456") "654321" else "123456")
        sms.submitSmsCode()
        kit.awaitUntil("the wrong code's message") { "Invalid verification code" in kit.infoBarTexts() }

        sms.onMfaCodeChanged(code)
        sms.submitSmsCode()
        kit.awaitUntil("the new-email step") { navigatedTo("enter-new-email") }
        // A correct SMS code marks the email change as verified on the server.
        assertTrue(synchronized(kit.server.store) { kit.server.store.settingsOf(kit.account).emailChangeVerified })
    }

    @Test
    fun resendIsOfferedAgainAfterTheResentCodesCountdown() {
        synchronized(kit.server.store) { kit.account.phone = "+12025550123" }
        val sms = kit.inject(
            SmsVerificationViewModel(
                kit.sessionManager, kit.infoBar, kit.verificationService,
                SavedStateHandle(mapOf("phoneNumber" to "2025550123", "countryRegion" to "US")),
            )
        )
        // Waiting for exactly one SMS and a finished load makes sure the first send has completed
        // before the clock is stepped.
        kit.awaitUntil("the SMS") { smsCount() == 1 && sms.stateFlow.value.loadingState == LoadingState.SUCCEEDED }
        // Up to 70 one-second steps of the main looper's clock are allowed for resend to come
        // back.
        assertTrue("resend after the first countdown", passSecondsUntil(70) { sms.stateFlow.value.canResend })

        sms.resendSmsCode()
        kit.awaitUntil("the resent SMS") { smsCount() == 2 && sms.stateFlow.value.loadingState == LoadingState.SUCCEEDED }
        // Right after a resend the countdown runs again, so resend is off.
        assertFalse(sms.stateFlow.value.canResend)
        assertTrue("resend after the second countdown", passSecondsUntil(70) { sms.stateFlow.value.canResend })
    }

    @Test
    fun aRefusedSmsCodeLeavesVerifyOff() {
        synchronized(kit.server.store) { kit.account.phone = "+12025550123" }
        val sms = kit.inject(
            SmsVerificationViewModel(
                kit.sessionManager, kit.infoBar, kit.verificationService,
                SavedStateHandle(mapOf("phoneNumber" to "2025550123", "countryRegion" to "US")),
            )
        )
        kit.awaitUntil("the SMS") { synchronized(kit.server.store) { kit.server.store.settingsOf(kit.account).smsCode != null } }
        val code = synchronized(kit.server.store) { kit.server.store.settingsOf(kit.account).smsCode!! }
        sms.onMfaCodeChanged(if (code == "123456") "654321" else "123456")
        sms.submitSmsCode()
        kit.awaitUntil("the refused code cleared") { "Invalid verification code" in kit.infoBarTexts() && sms.stateFlow.value.code.isEmpty() }
        assertEquals(false, sms.stateFlow.value.isCodeValid)
    }

    /**
     * Counts the texts sent to every number in the store's SMS outbox.
     */
    private fun smsCount() = synchronized(kit.server.store) { kit.server.store.smsOutbox.values.sumOf { it.size } }

    /** Runs the main looper a second of its clock at a time, up to [seconds], until [condition] holds. */
    private fun passSecondsUntil(seconds: Int, condition: () -> Boolean): Boolean {
        // Checks before each step, so a condition that already holds returns without moving the
        // clock; after the last step it is checked once more.
        repeat(seconds) {
            if (condition()) return true
            // idleFor moves the main looper's clock ahead one second and runs what falls due, so
            // countdowns advance without a real wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // The short sleep lets work on other threads, such as a resend's network call, catch
            // up.
            Thread.sleep(10)
        }
        return condition()
    }
}
