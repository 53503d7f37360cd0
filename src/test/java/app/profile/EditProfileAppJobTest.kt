package app.profile

import app.AppKit
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
 * From the app's start: alice opens her profile from the drawer, taps Edit profile, writes a
 * name that is too long (the field shows its count against the limit and Save stays off), mends it,
 * fills in her bio and location and saves: the stand-in holds them and her profile shows them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = com.torletor.app.ts.TorleTorApplication::class)
class EditProfileAppJobTest {

    @Test
    fun editMyProfile() {
        val stub = server!!.server!!
        val alice = stub.account("alice")

        val app = AppKit("alice", "pw-alice-123")
        try {
            assertTrue(app.tap("drawer_profile"))
            assertTrue(app.tap("Edit profile"))
            assertTrue("the form: " + app.texts(), app.waitFor { app.shows("profile_field_name") && app.shows("SAVE") })

            assertTrue(app.type("profile_field_name", "Alice of the very long display name"))
            assertTrue("the count against the limit: " + app.texts(), app.waitFor { app.shows("35/30") })
            assertFalse("Save stays off", app.enabled("SAVE"))

            assertTrue(app.type("profile_field_name", "Alice A"))
            assertTrue(app.type("profile_field_bio", "Hello from alice"))
            assertTrue(app.type("profile_field_location", "Lisbon"))
            assertTrue(app.waitFor { !app.shows("35/30") && app.enabled("SAVE") })
            assertTrue(app.tap("SAVE"))

            assertTrue("saved on the server", app.waitFor { alice.location == "Lisbon" })
            assertEquals("Alice A", alice.displayName)
            assertTrue("the bio", alice.note.contains("Hello from alice"))
            assertTrue("back on her profile, updated: " + app.texts(), app.waitFor { app.shows("Hello from alice") && app.shows("Lisbon") })
        } finally {
            app.close()
        }
    }

    @Test
    fun saveStaysOffUntilSomethingChanges() {
        // alice has no website on the stand-in: its empty field is no change
        val app = AppKit("alice", "pw-alice-123")
        try {
            assertTrue(app.tap("drawer_profile"))
            assertTrue(app.tap("Edit profile"))
            assertTrue("the form: " + app.texts(), app.waitFor { app.shows("profile_field_name") && app.shows("SAVE") })
            assertFalse("Save stays off", app.enabled("SAVE"))
        } finally {
            app.close()
        }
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
            server?.close()
        }
    }
}
