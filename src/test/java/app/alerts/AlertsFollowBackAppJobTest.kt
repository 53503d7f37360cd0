package app.alerts

import androidx.compose.ui.semantics.SemanticsActions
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
 * From the app's start: bob and carol follow alice; in the Alerts tab the grouped follow
 * alert's avatars open the accounts behind it, and alice follows bob back from there (the server
 * keeps the follow). The harmless mistake: carol has blocked her meanwhile, so following carol
 * back is refused and the screen shows the refusal.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class AlertsFollowBackAppJobTest {

    @Test
    fun followsBackAnAccountBehindAGroupedFollowAlert() {
        val stub = server!!.server!!
        stub.follow("bob", "alice")
        stub.follow("carol", "alice")
        val alice = stub.account("alice")
        val bob = stub.account("bob")
        val carol = stub.account("carol")

        // A JVM shared with other real-app tests gives this app its frames too.
        ComposeFrameClock.attachToThisTest()
        ChatAppDriver("alice", "pw-alice-123").use { app ->
            app.tap("Alerts")
            app.tap("alert_filter_follows")
            // The grouped alert's row of avatars (bare clickables) opens the accounts behind it.
            fun avatarRow() = app.nodes().firstOrNull { n ->
                n.config.getOrNull(SemanticsActions.OnClick) != null && n.children.size >= 2 &&
                    n.children.all { c -> c.children.isEmpty() && app.labels(c).isEmpty() && c.config.getOrNull(SemanticsActions.OnClick) != null }
            }
            assertTrue("the grouped follow alert: " + app.texts(), app.waitFor { avatarRow() != null })
            avatarRow()!!.config[SemanticsActions.OnClick].action!!.invoke()
            assertTrue("the accounts behind it: " + app.texts(), app.waitFor { app.shows("Followed by") && app.shows("@bob") && app.shows("@carol") })
            // Every row lies below the top bar (56 dp), none under it.
            val barBottom = 56 * org.robolectric.RuntimeEnvironment.getApplication().resources.displayMetrics.density - 1
            val handles = app.nodes().filter { n -> app.labels(n).any { it.contains("@bob") || it.contains("@carol") } }
            assertTrue("the rows below the top bar: " + handles.map { it.boundsInRoot }, handles.size >= 2 && handles.all { it.boundsInRoot.top >= barBottom })

            // carol blocks alice before she follows back.
            synchronized(stub.store) { stub.store.block(carol, alice) }
            // The Follow button in the row of @user: the nearest enclosing node of the handle that holds one.
            fun followOf(user: String): androidx.compose.ui.semantics.SemanticsNode? {
                fun all(n: androidx.compose.ui.semantics.SemanticsNode): List<androidx.compose.ui.semantics.SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
                val handle = app.nodes().firstOrNull { n -> app.labels(n).any { it.contains("@$user") } } ?: return null
                val button = generateSequence(handle) { it.parent }
                    .firstNotNullOfOrNull { p -> all(p).firstOrNull { n -> app.labels(n).any { it == "Follow" } } } ?: return null
                return generateSequence(button) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            }

            assertTrue("bob's Follow: " + app.texts(), app.waitFor { followOf("bob") != null })
            followOf("bob")!!.config[SemanticsActions.OnClick].action!!.invoke()
            assertTrue("alice follows bob on the server", app.waitFor { bob.id in alice.following })

            followOf("carol")!!.config[SemanticsActions.OnClick].action!!.invoke()
            assertTrue("the refusal is shown: " + app.texts(), app.waitFor { app.shows("cannot follow") })
            assertTrue(carol.id !in alice.following)
        }
    }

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
