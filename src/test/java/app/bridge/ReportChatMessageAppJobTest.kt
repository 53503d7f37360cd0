package app.bridge

import app.chat.ChatAppDriver
import com.torletor.app.ts.TorleTorApplication
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
 * From the app's start: alice long-presses bob's message, chooses Report, picks the rule it
 * breaks and submits; the report reaches the server and the "reported" dialog offers to block bob,
 * which she does.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class ReportChatMessageAppJobTest {

    @Test
    fun reportsAMessageThenBlocksItsAuthorFromTheDialog() {
        val stub = server!!.server!!
        stub.follow("alice", "bob")
        val spam = stub.message("bob", "alice", "Buy cheap watches")
        val alice = stub.account("alice")
        val bob = stub.account("bob")

        ChatAppDriver("alice", "pw-alice-123").use { app ->
            app.tap("Chat")
            app.tap("Buy cheap watches")
            assertTrue("the conversation: " + app.texts(), app.waitFor { app.shows("Send") })

            app.longPress("Buy cheap watches")
            app.tap("Report")
            assertTrue("the report sheet with the message: " + app.texts(), app.waitFor { app.shows("Report message") && app.shows("Spam") })
            // The sheet's message and its author load from the app's store after the sheet opens;
            // until then Submit sends nothing and the reported dialog has no one to name.
            assertTrue("the reported message by bob in the sheet: " + app.texts(), app.waitFor { app.shows(" @bob") })
            app.tap("Spam")
            app.tap("Submit report")

            assertTrue("the report reaches the server", app.waitFor { stub.store.extras.reports.isNotEmpty() })
            val report = stub.store.extras.reports.single()
            assertEquals(bob.id, report.target.id)
            assertEquals(listOf(stubs.server.instanceRules.single { it["rule_type"] == "content" && it["text"] == "Spam" }["id"]), report.ruleIds)

            assertTrue("the reported dialog names bob: " + app.texts(), app.waitFor { app.shows("@bob was reported") })
            app.tap("Block")
            assertTrue("bob blocked on the server", app.waitFor { bob.id in alice.blocking })
        }
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "pw-alice-123", "bob" to "pw-bob-123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
