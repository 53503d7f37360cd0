/*
 * Checks DiscoverabilityViewModel with a SettingsTestKit. Turning visibility off must reach the
 * server's settings as "false" and then the local UnauthVisible preference. Turning it on again
 * must bring the preference back to true.
 */
package app.constants

import com.torletor.app.data.preferences.TruthPrefKey.MyProfileDiscoverableToLoggedOutUsers as UnauthVisible
import app.usersettings.SettingsTestKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.settingsOf

/**
 * The visibility to signed-out visitors is sent to the server and the local setting
 * follows what the server kept.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoverabilityJobTest {
    private val kit = SettingsTestKit()

    @After
    fun tearDown() = kit.close()

    @Test
    fun theSettingFollowsTheServer() {
        val vm = kit.inject(DiscoverabilityViewModel(kit.sessionManager, kit.infoBar))
        vm.onVisibleToUnAuthedUsersChanged(false)
        // The server's value is awaited first and the local preference second, since the
        // preference is expected to follow the server's answer.
        kit.awaitUntil("the server's answer") { kit.server.store.settingsOf(kit.account).values["unauth_visibility"] != null }
        kit.awaitUntil("the local setting") { kit.preferencesManager.getValue(UnauthVisible) == false }
        assertEquals("false", kit.server.store.settingsOf(kit.account).values["unauth_visibility"])

        vm.onVisibleToUnAuthedUsersChanged(true)
        kit.awaitUntil("the local setting back on") { kit.preferencesManager.getValue(UnauthVisible) == true }
    }
}
