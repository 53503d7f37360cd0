/*
 * Drives the two-factor ViewModels directly against the kit's server. The start screen loads
 * backup codes and asks for set-up. The set-up screen gets the pending secret through its
 * SavedStateHandle, then takes a wrong code and after it the current TOTP code. The disable screen
 * turns two-factor off again. Each step waits on state that the server or the preferences expose,
 * so the calls run in the screens' order.
 */
package app.twofactor.enable

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.disable2fa.Disable2FAViewModel
import app.navhost.NavControllerEvent
import com.torletor.app.data.preferences.TruthPrefKey.TwoFaAuthEnabled
import app.usersettings.SettingsTestKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.settingsOf

/**
 * Turn two-factor sign-in on (backup codes, the TOTP key, then password and a code from
 * the authenticator) and off again. A wrong code is shown under the code field and enables nothing.
 */
@RunWith(RobolectricTestRunner::class)
class TwoFactorJobTest {
    private val kit = SettingsTestKit(password = "Passw0rdOne")

    @After
    fun tearDown() = kit.close()

    @Test
    fun enableWithACodeFromTheAuthenticatorThenDisable() {
        val start = kit.inject(Enable2FAStartViewModel(kit.navHandler, kit.infoBar, kit.userSettingsService))
        // Eight lines of backup codes mean the start screen's load has returned.
        kit.awaitUntil("the backup codes") { start.uiState.value.recoverCodes.lines().size == 8 }

        start.setup2FA()
        kit.awaitUntil("the set-up screen") { synchronized(kit.navigations) { kit.navigations.any { it is NavControllerEvent.Navigate } } }
        // Set-up stores the new secret as pending on the server; it becomes the account's secret
        // only once a valid code is confirmed.
        val secret = kit.server.store.settingsOf(kit.account).pendingMfaSecret!!

        val setUp = kit.inject(
            Enable2FASetUpViewModel(
                SavedStateHandle(mapOf("secretKey" to Uri.encode(secret), "qrCodeUri" to Uri.encode("otpauth://totp/x?secret=$secret"))),
                kit.preferencesManager, kit.navHandler, kit.infoBar, kit.userSettingsService,
            )
        )
        assertEquals(secret, setUp.uiState.value.secretKey)
        setUp.updatePassword("Passw0rdOne")
        // Whichever of the two fixed codes differs from the current TOTP is sent, so the code is
        // always wrong: if the TOTP is 000000, then 111111 goes.
        setUp.updateCode("000000".takeIf { it != kit.server.store.totp(secret) } ?: "111111")
        setUp.enable2FA()
        kit.awaitUntil("the wrong code's message") { setUp.uiState.value.codeErrorMessage != null }
        assertNull(kit.account.mfaSecret)

        setUp.updateCode(kit.server.store.totp(secret))
        setUp.enable2FA()
        kit.awaitUntil("two-factor on") { kit.preferencesManager.getValue(TwoFaAuthEnabled) == true }
        assertEquals(secret, kit.account.mfaSecret)

        val disable = kit.inject(Disable2FAViewModel(kit.preferencesManager, kit.navHandler, kit.infoBar, kit.userSettingsService))
        disable.onPasswordChanged("Passw0rdOne")
        disable.disable2FA()
        kit.awaitUntil("two-factor off") { kit.account.mfaSecret == null }
        kit.awaitUntil("the stored flag cleared") { kit.preferencesManager.getValue(TwoFaAuthEnabled) == false }
        // Turning two-factor off also empties the account's backup codes.
        assertTrue(kit.account.backupCodes.isEmpty())
    }
}
