package app.createprofile

import app.navhost.routes.NavRoute
import app.navigation.routes.OnboardingDestination
import app.AppKit
import com.torletor.app.ts.TruthActivity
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
 * Job 15, the first onboarding step: creating the profile. No first-commit button opens the
 * onboarding: the sign-up that would lead there stops at the refused app-integrity check, and
 * nothing in the first commit navigates to "onboarding". So the test signs alice in and sends the
 * running app to the registered onboarding route through the app's NavHandler (the signed-in host
 * holds the graph); from there she fills in the form as a user would.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = com.torletor.app.ts.TorleTorApplication::class)
class CreateProfileAppJobTest {

    private fun openOnboarding(): AppKit {
        val app = AppKit("alice", "pw-alice-123")
        assertTrue("the signed-in host: " + app.texts(), app.waitFor { app.shows("bottom_nav_Feeds") })
        (app.activity as TruthActivity).navHandler.navigate(object : NavRoute.RouteBase(OnboardingDestination.route()) {})
        assertTrue("the create-profile step: " + app.texts(), app.waitFor { app.shows("Create your profile") && app.shows("profile_field_name") })
        return app
    }

    @Test
    fun createProfileSavesNameAndBio() {
        val alice = server!!.server!!.account("alice")
        val app = openOnboarding()
        try {
            assertTrue(app.type("profile_field_name", "Alice Onboarded"))
            assertTrue(app.type("profile_field_bio", "New here"))
            assertTrue(app.waitFor { app.enabled("Continue") })
            assertTrue(app.tap("Continue"))

            assertTrue("saved on the server", app.waitFor { alice.displayName == "Alice Onboarded" })
            assertEquals("New here", alice.note)
        } finally {
            app.close()
        }
    }

    /** A bio over its 160 characters shows the limit under the field and Continue stays off. */
    @Test
    fun tooLongBioShowsItsLimit() {
        val app = openOnboarding()
        try {
            assertTrue(app.type("profile_field_name", "Alice"))
            assertTrue(app.type("profile_field_bio", "x".repeat(161)))
            assertTrue("the limit: " + app.texts(), app.waitFor { app.shows("Must be 160 characters or fewer") })
            assertFalse("Continue stays off", app.enabled("Continue"))
            assertTrue(app.type("profile_field_bio", "x".repeat(160)))
            assertTrue(app.waitFor { !app.shows("Must be 160 characters or fewer") && app.enabled("Continue") })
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
