package app.alerts

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.chat.ChatAppDriver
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
 * From the app's start: bob (whom alice follows) and carol (whom she doesn't) mention alice.
 * In the Alerts tab she opens Mentions, taps it again for its options sheet and picks "People you
 * follow": only bob's mention stays (also after All and Mentions again), and the sheet opens again with that choice; "Anyone" brings
 * carol's back.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class AlertsMentionsAppJobTest {

    @Test
    fun filtersMentionsToPeopleSheFollows() {
        val stub = server!!.server!!
        stub.follow("alice", "bob")
        stub.post("bob", "@alice lunch at noon?")
        stub.post("carol", "@alice buy my course")

        // A JVM shared with other real-app tests gives this app its frames too.
        ComposeFrameClock.attachToThisTest()
        ChatAppDriver("alice", "pw-alice-123").use { app ->
            app.tap("Alerts")
            app.tap("alert_filter_mentions")
            assertTrue("both mentions: " + app.texts(), app.waitFor { app.shows("lunch at noon") && app.shows("buy my course") })

            // Mentions again opens its options.
            app.tap("alert_filter_mentions")
            app.tap("People you follow")
            assertTrue("only bob's mention: " + app.texts(), app.waitFor { app.shows("lunch at noon") && !app.shows("buy my course") })

            // The sheet opens again with the filter she chose.
            app.tap("alert_filter_mentions")
            assertTrue("People you follow stays chosen", app.waitFor { chosen(app, "People you follow") && !chosen(app, "Anyone") })
            app.tap("Anyone")
            assertTrue("both again: " + app.texts(), app.waitFor { app.shows("lunch at noon") && app.shows("buy my course") })

            // Chosen again, the filter holds after another chip and Mentions again.
            app.tap("alert_filter_mentions")
            app.tap("People you follow")
            assertTrue("only bob's mention again: " + app.texts(), app.waitFor { app.shows("lunch at noon") && !app.shows("buy my course") })
            app.tap("alert_filter_all")
            app.settle(3000)
            app.tap("alert_filter_mentions")
            assertTrue("still only bob's mention: " + app.texts(), app.waitFor { app.shows("lunch at noon") && !app.shows("buy my course") })
        }
    }

    /** Whether the sheet's item labelled [label] is the chosen one. */
    private fun chosen(app: ChatAppDriver, label: String) =
        app.nodes().any { n -> app.labels(n).any { it == label } && n.config.getOrNull(SemanticsProperties.Selected) == true }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "pw-alice-123", "bob" to "pw-bob-123", "carol" to "pw-carol-123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
