package app.discover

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
import stubs.server.postWithMedia

/**
 * From the app's start: from the Discover tab's search button alice opens the AI assistant,
 * asks about the garden fair and reads the answer the stand-in streams from bob's truth, with its
 * source; the answer opens its sources (bob's truth) and its images (the truth's picture); a question
 * over the server's length limit shows the server's message instead.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class TruthAiAppJobTest {

    @Test
    fun theAssistantAnswersFromTheTruthsAndSaysWhenAQuestionIsTooLong() {
        server!!.server!!.postWithMedia("bob", "Big turnout at the #garden fair", "image")
        DiscoverScreens("alice", "pw-alice-123").use { app ->
            assertTrue("the bottom tabs", app.waitFor { app.tap("Discover") })
            assertTrue("the trending truths", app.waitFor { app.showsText("Big turnout") })
            assertTrue("the search button", app.tap("Search"))
            assertTrue("the assistant: " + app.texts(), app.waitFor { app.shows("Ask a question") })

            assertTrue(app.type("ai_question", "What happened at the garden fair?"))
            assertTrue(app.tap("Ask"))
            assertTrue("the answer from bob's truth: " + app.texts(), app.waitFor { app.showsText("@bob: Big turnout") && app.shows("Sources: 1") })
            assertTrue("the question above it", app.shows("What happened at the garden fair?"))

            // The answer's sources screen lists bob's truth; its images screen the truth's picture.
            assertTrue(app.tap("Sources: 1"))
            assertTrue("the sources screen: " + app.texts(), app.waitFor { app.shows("Powered by X.AI") && app.showsText("@bob: Big turnout") })
            assertTrue(app.tap("Back"))
            assertTrue("the answer again: " + app.texts(), app.waitFor { app.shows("Images: 1") })
            assertTrue(app.tap("Images: 1"))
            assertTrue("the images screen with the picture: " + app.texts(),
                app.waitFor { !app.shows("Ask") && !app.shows("Images: 1") && app.shows("Back") && !app.shows("No images available") })
            assertTrue(app.tap("Back"))
            assertTrue("the answer again: " + app.texts(), app.waitFor { app.shows("Ask") })

            assertTrue(app.type("ai_question", "x".repeat(1001)))
            assertTrue(app.tap("Ask"))
            assertTrue("the server's message: " + app.texts(), app.waitFor { app.showsText("at most 1000 characters") })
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
