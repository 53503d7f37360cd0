/*
 * Drives the settings UI from the drawer against a server started once for the class. The legal
 * list must show the terms row, and tapping it must start a VIEW intent for that item's URL. After
 * going back, the licences list must show the first title in comparator order, and tapping it must
 * show the first line of that licence's raw text. The signed-in user must match the pair seeded in
 * startServer.
 */
package com.torletor.app.features.usersettings.legal

import android.content.Intent
import app.preferences5.SettingsUi
import com.torletor.app.features.usersettings.thirdpartylicenses.ThirdPartyLicence
import app.compose.bindings.LicenseTitleComparator
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.AppServer

/**
 * The drawer's Legal lists the legal pages and a row opens its page; the drawer's
 * Third-party licences lists the licences and a title opens its text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.torletor.app.ts.TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LegalAppJobTest {

    @Test
    fun legalPagesAndLicencesOpen() {
        val ui = SettingsUi("alice", "secret123")

        ui.openFromDrawer("Legal")
        assertTrue("the legal pages: " + ui.texts(), ui.waitFor { ui.shows("Terms of service") })
        ui.tap("Terms of service")
        // The VIEW intent may be started from the application context or from the activity. The
        // context's shadow is checked first, and if it holds nothing the activity's is used.
        val opened = shadowOf(ui.context).nextStartedActivity ?: shadowOf(ui.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        assertEquals(LegalItems.TERMS_OF_SERVICE.url, opened?.data?.toString())

        // Back leaves the legal screen, and the settle gives it time before the drawer is opened
        // again.
        ui.activity.onBackPressedDispatcher.onBackPressed()
        ui.settle(500)
        ui.openFromDrawer("Third-party licences")
        // Sorting with the same comparator picks the entry expected at the top of the list.
        val first = ThirdPartyLicence.entries.sortedWith(LicenseTitleComparator()).first()
        assertTrue("the licences: " + ui.texts(), ui.waitFor { ui.shows(first.title) })
        ui.tap(first.title)
        // Trimming the whole text first drops leading blank lines. A file starting with two empty
        // lines and then a title therefore matches on the title.
        val text = ui.context.resources.openRawResource(first.res).bufferedReader().readText().trim().lines().first().trim()
        assertTrue("the licence text: " + ui.texts(), ui.waitFor { ui.shows(text) })
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // One server for every test in the class, with a single seeded account. stopServer
            // closes it.
            server = AppServer.start(seed = listOf("alice" to "secret123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
