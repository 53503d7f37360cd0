/*
 * Drives the Feeds tab's top bar under Robolectric, against an AppServer that is started once for
 * the class with only alice's account seeded. The test waits for the avatar and the Truth+ mark,
 * then taps the avatar and checks that the drawer opens. From the drawer it opens the accounts
 * sheet. drawerOpen decides open or closed from the drawer node's position in the semantics tree,
 * not from its presence, since a closed drawer is still laid out. startServer must run before the
 * test and stopServer after it, through the shared companion field.
 */
package app.timeline.feeds

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.AppKit
import app.AppUi
import com.torletor.app.ts.TorleTorApplication
import org.junit.AfterClass
import org.junit.Assert.assertFalse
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
 * The Feeds tab's top bar (FeedsTopBarSingletons): its avatar opens the signed-in host's drawer
 * (AuthenticatedAppNavHostComposables' sheet), whose Switch accounts opens the accounts sheet.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class FeedsTopBarAppJobTest {

    @Test
    fun theAvatarOpensTheDrawer() {
        val app = AppKit("alice", "pw-alice-123")
        try {
            assertTrue("the Feeds tab's top bar: " + app.texts(), app.waitFor { app.shows("NavIconAvatar") && app.shows("Truth+") })
            // Checked before the tap, so the wait below proves the avatar opened the drawer rather
            // than finding it already open.
            assertFalse("the drawer starts closed", drawerOpen(app))

            assertTrue(app.tap("NavIconAvatar"))
            // @alice is the handle of the signed-in account, so the drawer shown belongs to the
            // seeded user.
            assertTrue("the drawer: " + app.texts(), app.waitFor { drawerOpen(app) && app.shows("Settings") && app.shows("@alice") })
            assertTrue(app.tap("Switch accounts"))
            assertTrue("the accounts sheet: " + app.texts(), app.waitFor { app.shows("Add an existing account") && app.shows("Current account") })
        } finally {
            // In finally, so a failed assertion still closes the app.
            app.close()
        }
    }

    /** The drawer's body lies inside the window (a closed drawer is laid out beside it). */
    private fun drawerOpen(app: AppKit) = AppUi.allNodes(app.activity).any {
        // Both checks are needed. left >= 0 rejects a drawer placed past the window's left edge
        // (for example left = -300f), and width > 0 rejects a node with no size.
        it.config.getOrNull(SemanticsProperties.TestTag) == "app_nav_drawer" && it.boundsInWindow.left >= 0f && it.boundsInWindow.width > 0f
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "pw-alice-123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // ?. skips close when startServer failed before assigning the field.
            server?.close()
        }
    }
}
