/*
 * Drives the real app through AppKit, signed in as bob, against one AppServer shared by the whole
 * class. The test seeds groups by calling the server's stub directly, submits two bad names in
 * turn from the manage screen, and waits for each message to appear on screen. It then reads the
 * stub's group object to confirm that the stored name never changed.
 */
package app.groups.manage2

import app.AppKit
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
 * Renaming to a name another group holds, and to one over the limit: the field counts it,
 * the server's reason shows, and the group keeps its name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = com.torletor.app.ts.TorleTorApplication::class)
class ManageGroupNameMessagesAppJobTest {

    @Test
    fun aTakenOrTooLongNameShowsWhy() {
        // The double !! fails the test at once if startServer has not run or the server exposes no
        // stub.
        val stub = server!!.server!!
        // alice's group holds the name bob will try to take. orchard keeps the stub's group object
        // so its name can be read after the rejected saves.
        stub.group("alice", "Beekeepers")
        val orchard = stub.group("bob", "Orchard", note = "Apples")

        val app = AppKit("bob", "pw-bob-123")
        try {
            assertTrue(app.tap("Groups", last = true))
            assertTrue(app.tap("Orchard"))
            assertTrue(app.tap("group_profile_manage"))
            // Apples is the note seeded on this group, so seeing it shows the form loaded this
            // group's data, not just the screen title.
            assertTrue("the manage screen: " + app.texts(), app.waitFor { app.shows("Manage group") && app.shows("Apples") })

            assertTrue(app.type("Orchard", "Beekeepers"))
            assertTrue(app.tap("manage_group_save"))
            assertTrue("taken: " + app.texts(), app.waitFor { app.shows("A group with this name already exists") })

            // The field is addressed by the text now in it, Beekeepers, which the rejected save
            // left in place. The new name has 40 characters, so the counter reads 40/35 against
            // the limit of 35.
            assertTrue(app.type("Beekeepers", "A name much longer than the limit allows"))
            assertTrue("counted over the limit: " + app.texts(), app.shows("40/35"))
            assertTrue(app.tap("manage_group_save"))
            assertTrue("too long: " + app.texts(), app.waitFor { app.shows("Group name must be 1 to 35 characters") })
            // Read after the second message appears: neither rejected save changed the name held
            // by the stub.
            assertEquals("Orchard", orchard.name)
        } finally {
            app.close()
        }
    }

    /**
     * The server lives for the whole class, so accounts and groups seeded by one test stay in its
     * store for any later test.
     */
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
