package app.feed

import app.navigation.routes.AltDescriptionSheetRoute
import app.timeline.feeds.RunningApp
import com.torletor.app.ts.TorleTorApplication
import com.torletor.app.ts.TruthActivity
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
 * The alt text of an image: its sheet shows the description under its title, and Dismiss
 * closes it. The built rows show no images, and the profile's media tab does not call the alt-text
 * action the profile hands it, so no button opens the sheet: it is reached as the first commit's
 * callers reach it, through its registered route (AltDescriptionSheetRoute) on the app's navigator.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AltTextSheetAppJobTest {
    @Test
    fun showsTheDescriptionAndDismisses() {
        RunningApp("alice", "secret123").use { app ->
            assertTrue("the home feed: ${app.texts()}", app.waitFor { app.shows("Following") })
            (app.activity as TruthActivity).navHandler.navigate(
                AltDescriptionSheetRoute.AltDescriptionSheetInstance("A tabby cat asleep on a sofa & a blanket"),
            )

            assertTrue("the alt-text sheet: ${app.texts()}", app.waitFor {
                app.shows("Image description") && app.shows("A tabby cat asleep on a sofa & a blanket")
            })
            assertTrue(app.tap("Dismiss"))
            assertTrue("the sheet closed: ${app.texts()}", app.waitFor { !app.shows("A tabby cat asleep") })
        }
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
