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
 * From the app's start: bob opens his group from the Groups tab, manages it (ManageGroupScreen
 * over ManageGroupViewModel): he renames it and edits its description and saves (the server holds
 * the new ones, and "Group updated" shows there),
 * then deletes the group (DeleteGroupScreen, its confirmation) and lands on the goodbye screen,
 * which takes him back to the Groups tab.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = com.torletor.app.ts.TorleTorApplication::class)
class ManageGroupAppJobTest {

    @Test
    fun theOwnerEditsAndDeletesHisGroup() {
        val stub = server!!.server!!
        val gardeners = stub.group("bob", "Gardeners", note = "Roses")

        val app = AppKit("bob", "pw-bob-123")
        try {
            // The bottom tab (the feeds' own "Groups" chip comes first on the start screen).
            assertTrue(app.tap("Groups", last = true))
            assertTrue(app.tap("Gardeners"))
            assertTrue("the owner may manage it: " + app.texts(), app.tap("group_profile_manage"))
            assertTrue("the manage screen: " + app.texts(), app.waitFor { app.shows("Manage group") && app.shows("Roses") })

            // The group has no header of its own: nothing to remove. The name takes 35 characters,
            // as on the create form.
            assertTrue("no header to remove: " + app.texts(), !app.shows("Remove header photo") && app.shows("Add header photo"))
            assertTrue("the name's limit: " + app.texts(), app.shows("9/35"))

            assertTrue(app.type("Roses", "Roses and tulips"))
            assertTrue(app.type("Gardeners", "Rose Gardeners"))
            assertTrue(app.tap("manage_group_save"))
            assertTrue("the server holds the new name and description",
                app.waitFor { gardeners.note == "Roses and tulips" && gardeners.name == "Rose Gardeners" })
            // The confirmation shows on the manage screen itself.
            assertTrue("group updated: " + app.texts(), app.waitFor { app.shows("Group updated") && app.shows("Manage group") })
            // The images the group had are not sent again (only a picked or removed one is).
            assertEquals(null, gardeners.avatarFile)

            assertTrue(app.tap("Delete group"))
            assertTrue("the delete screen: " + app.texts(), app.waitFor { app.shows("Delete this group?") })
            assertTrue(app.tap("Delete group", last = true))
            assertTrue("the confirmation: " + app.texts(), app.tap("Delete"))
            assertTrue("the server deletes the group", app.waitFor { gardeners.id !in stub.store.groups })
            assertTrue("goodbye: " + app.texts(), app.waitFor { app.shows("Goodbye!") })
            assertTrue(app.tap("Back to groups"))
            assertTrue("back on the Groups tab: " + app.texts(), app.waitFor { !app.shows("Goodbye!") && app.showsText("Create group") })
            assertEquals(null, stub.store.groups[gardeners.id])
        } finally {
            app.close()
        }
    }

    @Test
    fun aTabTapWithNothingChangedLeavesTheManageScreen() {
        server!!.server!!.group("bob", "Cyclists")
        val app = AppKit("bob", "pw-bob-123")
        try {
            assertTrue(app.tap("Groups", last = true))
            assertTrue(app.tap("Cyclists"))
            assertTrue(app.tap("group_profile_manage"))
            assertTrue("the manage screen: " + app.texts(), app.waitFor { app.shows("Manage group") })
            // One tap on a tab goes there.
            assertTrue(app.tap("bottom_nav_Feeds"))
            assertTrue("the Feeds tab: " + app.texts(), app.waitFor { !app.shows("Manage group") })
        } finally {
            app.close()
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
