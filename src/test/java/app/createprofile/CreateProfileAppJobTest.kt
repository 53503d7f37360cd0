package app.createprofile

import app.navhost.routes.NavRoute
import app.navigation.routes.OnboardingDestination
import android.content.Intent
import app.AppKit
import app.AppUi
import com.torletor.app.ts.TruthActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.AppServer

/**
 * The first onboarding step: creating the profile. The signed-in host opens on the
 * onboarding for an account the sign-up marked (ShouldOnBoard), but the sign-up itself stops at
 * the refused app-integrity check. So the form tests sign alice in and send the running app to the
 * registered onboarding route through the app's NavHandler; from there she fills in the form as a
 * user would. The last test marks her as the sign-up does and starts the app again.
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
        assertFalse("no tab bar in the onboarding", app.shows("bottom_nav_Feeds"))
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

    /**
     * The onboarding opens where the sign-up leaves it due: an account marked to onboard (the
     * sign-up's ShouldOnBoard, stored before the signed-in host opens) starts the app on creating
     * its profile, not on the feed; once the onboarding is done the app starts on the feed again.
     */
    @Test
    fun anAccountThatShouldOnboardStartsOnCreatingItsProfile() {
        val app = AppKit("alice", "pw-alice-123")
        try {
            assertTrue("the signed-in host: " + app.texts(), app.waitFor { app.shows("bottom_nav_Feeds") })
            val shouldOnBoard = (app.activity as TruthActivity).shouldOnBoardManager
            shouldOnBoard.setShouldOnBoard(true)
            // the app's next start
            val next = Robolectric.buildActivity(TruthActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app.activity, TruthActivity::class.java.name)).setup()
            try {
                assertTrue("the create-profile step: " + AppUi.allNodes(next.get()).flatMap { AppUi.labels(it) },
                    AppUi.waitFor(next.get()) { AppUi.shows(next.get(), "Create your profile") && AppUi.tagged(next.get(), "profile_field_name") })
            } finally {
                next.pause().stop().destroy()
            }
            shouldOnBoard.setShouldOnBoard(false)
            val after = Robolectric.buildActivity(TruthActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app.activity, TruthActivity::class.java.name)).setup()
            try {
                assertTrue("the feed", AppUi.waitFor(after.get()) { AppUi.tagged(after.get(), "bottom_nav_Feeds") && AppUi.shows(after.get(), "For You") })
                assertFalse(AppUi.shows(after.get(), "Create your profile"))
            } finally {
                after.pause().stop().destroy()
            }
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
