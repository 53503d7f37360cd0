/*
 * Schedules a truth from the app's start and checks where it ends up. The composer's Schedule
 * picker is moved to next year and confirmed, then the truth is sent. The server must hold it as a
 * scheduled draft with that year and not in alice's home timeline. The Drafts screen must list it
 * only under Scheduled, and its Back must return to the composer.
 */
package app.schedule

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.galtanex.ComposerAppKit
import com.torletor.app.ts.TorleTorApplication
import com.torletor.app.ts.TruthActivity
import org.joda.time.DateTime
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.AppServer
import start.Screen

/**
 * From the app's start: the composer's Schedule button opens the picker, the user moves the
 * date to next year and confirms, and the truth sent from the composer waits scheduled on the
 * stand-in (not in the timeline).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class ScheduleTruthAppJobTest {
    @Test
    fun aTruthIsScheduledForNextYear() {
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        // The device is prepared and alice signed in before the activity is built, so the activity
        // starts signed in.
        AppServer.prepareDevice(context)
        AppServer.signIn(context, "alice", "secret123")
        // setup() runs the activity through its start, so it is on screen when taps begin.
        val activity = Robolectric.buildActivity(TruthActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(context, TruthActivity::class.java.name)).setup().get()
        val store = server!!.server!!.store

        // The taps depend on these labels: "alice", then "New truth", then the composer's
        // Schedule.
        ComposerAppKit.tap(activity, "alice")
        ComposerAppKit.tap(activity, "New truth")
        ComposerAppKit.type("composer_text_field", "A truth for next year")
        ComposerAppKit.tap(activity, "Schedule")
        assertTrue("the picker; screen: " + ComposerAppKit.texts(), Screen.waitFor { ComposerAppKit.shows("Will be posted on") })

        // The year of now plus five minutes matches the picker's first date, which starts five
        // minutes ahead; on the last evening of a year this gives the next year.
        val year = DateTime.now().plusMinutes(5).year
        // The date is the text ending in ", <year>"; the "Will be posted on" line is skipped
        // because it can end the same way.
        val date = ComposerAppKit.texts().first { it.endsWith(", $year") && !it.startsWith("Will be") }
        ComposerAppKit.tap(activity, date)
        // Tapping the date opens a year list, where next year is picked by its number.
        ComposerAppKit.tap(activity, "${year + 1}")
        assertTrue(Screen.waitFor { ComposerAppKit.shows(", ${year + 1}") })
        ComposerAppKit.tap(activity, "Confirm")

        // Back in the composer, which now schedules.
        assertTrue("the composer with its schedule; screen: " + ComposerAppKit.texts(), Screen.waitFor { ComposerAppKit.fieldText("composer_text_field") == "A truth for next year" })
        // Sending here should schedule, not post, since the composer now holds a schedule.
        ComposerAppKit.tap(activity, "composer_submit")

        val alice = server!!.server!!.account("alice")
        // recentRequests goes into the message so a failure shows what the app sent.
        assertTrue("the truth waits scheduled; requests: " + server!!.server!!.recentRequests,
            Screen.waitFor { store.placeholders.values.any { it.scheduledAt != null && it.draft["status"] == "A truth for next year" } })
        val scheduled = store.placeholders.values.single { it.draft["status"] == "A truth for next year" }
        // scheduledAt is an Instant, so it is read in the system zone before comparing the year.
        assertEquals(year + 1, scheduled.scheduledAt!!.atZone(java.time.ZoneId.systemDefault()).year)
        // The home timeline must lack it, showing it was held rather than posted.
        assertTrue("not posted yet", store.timeline(alice, "home").none { it.text == "A truth for next year" })

        // The drafts screen lists it under Scheduled only (not among the unsent drafts); its back
        // button returns to the composer.
        assertTrue("the composer closed", Screen.waitFor { ComposerAppKit.find("composer_text_field") == null })
        ComposerAppKit.tap(activity, "New truth")
        ComposerAppKit.tap(activity, "Drafts")
        assertTrue("the drafts screen; screen: " + ComposerAppKit.texts(), Screen.waitFor { ComposerAppKit.shows("Unsent") && ComposerAppKit.shows("Scheduled") })
        // A fixed settle lets the Unsent list load, so the absence check below is not passed by an
        // empty screen.
        Screen.settle(1000)
        assertTrue("not an unsent draft; screen: " + ComposerAppKit.texts(), !ComposerAppKit.shows("A truth for next year"))
        // Only after the Scheduled tab is tapped may the truth appear.
        ComposerAppKit.tap(activity, "Scheduled")
        assertTrue("listed as scheduled; screen: " + ComposerAppKit.texts(), Screen.waitFor { ComposerAppKit.shows("A truth for next year") })
        ComposerAppKit.tap(activity, "Back")
        // Back must land in the composer with the drafts screen gone, shown by the field present
        // and "Unsent" absent.
        assertTrue("back in the composer; screen: " + ComposerAppKit.texts(), Screen.waitFor { ComposerAppKit.find("composer_text_field") != null && !ComposerAppKit.shows("Unsent") })
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "secret123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
