package app.manageaccounts

import app.AppKit
import app.navhost.routes.NavRoute
import app.navigation.routes.ManageAccountsGraph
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
 * The full-screen accounts list (ManageAccountsScreen, the start of ManageAccountsGraph). No
 * first-commit button, menu or link opens it (the drawer opens the accounts sheet), so the test
 * sends the signed-in app to the graph through its NavHandler: it lists alice's account as the
 * current one, and its Add an existing account opens the sign-in screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class ManageAccountsScreenAppJobTest {

    @Test
    fun listsTheAccountsAndAddsOne() {
        val app = AppKit("alice", "pw-alice-123")
        try {
            assertTrue("the signed-in host: " + app.texts(), app.waitFor { app.shows("bottom_nav_Feeds") })
            (app.activity as TruthActivity).navHandler.navigate(object : NavRoute.RouteBase(ManageAccountsGraph.route) {})
            assertTrue("the accounts screen: " + app.texts(), app.waitFor { app.shows("Current account") && app.showsText("alice") && app.shows("Create a new account") })

            assertTrue(app.tap("Add an existing account"))
            assertTrue("the sign-in screen: " + app.texts(), app.waitFor { app.shows("Sign in") })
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
