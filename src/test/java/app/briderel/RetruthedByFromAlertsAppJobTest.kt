package app.briderel

import app.timeline.feeds.RunningApp
import com.torletor.app.ts.TorleTorApplication
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.AppServer

/**
 * From the app's start: bob and carol retruth alice's truth; in the Alerts tab the grouped
 * alert of their retruths names who retruthed it, and that line opens the retruthed-by list, which
 * shows both of them (the truth under it opens the truth's thread).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RetruthedByFromAlertsAppJobTest {
    @Test
    fun theGroupedRetruthAlertOpensTheRetruthedByList() {
        val stub = server!!.server!!
        val truth = stub.post("alice", "Pass it on")
        stub.reblog("bob", truth.id)
        stub.reblog("carol", truth.id)

        RunningApp("alice", "secret123").use { app ->
            assertTrue("the bottom tabs", app.waitFor { app.tap("Alerts") })
            assertTrue("the retruths' alert: ${app.texts()}", app.waitFor { app.shows("Pass it on") })
            assertTrue(app.tap("carol and 1 other retruthed your truth"))
            assertTrue("the retruthed-by list: ${app.texts()}", app.waitFor { app.shows("ReTruthed by") && app.shows("@bob") && app.shows("@carol") })
        }
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "secret123", "bob" to "secret456", "carol" to "secret789"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
