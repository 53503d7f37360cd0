/*
 * Opens the retruthed-prediction overflow sheet by navigating the signed-in app straight to its
 * route, then checks the sheet's actions against the server's store and the texts on screen.
 * open() first waits for the bottom navigation, so it must run after sign-in, and then waits for
 * the sheet's "View prediction" item. Each test builds its own AppKit and closes it in finally.
 * The companion's server is shared, so both tests' markets and accounts exist side by side.
 */
package app.ops

import app.AppKit
import app.navhost.routes.NavRoute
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
import stubs.server.market

/**
 * The overflow menu of a retruthed prediction. No first-commit button opens it (nothing
 * navigates to its route), so the signed-in app is sent to the registered route through its
 * NavHandler, for a market bob retruthed. Mute reaches the server and the sheet follows its
 * answer; a block of an account the server does not know fails and says so.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = com.torletor.app.ts.TorleTorApplication::class)
class RetruthedPredictionOverflowAppJobTest {

    /**
     * The route string carries the status id, the account id and the acct, in that order; the
     * anonymous RouteBase subclass wraps the string so that navigate accepts it.
     */
    private fun open(app: AppKit, statusId: String, accountId: String, acct: String) {
        assertTrue("the signed-in host: " + app.texts(), app.waitFor { app.shows("bottom_nav_Feeds") })
        (app.activity as TruthActivity).navHandler.navigate(object : NavRoute.RouteBase("predictions/retruthed_overflow/$statusId/$accountId/$acct") {})
        assertTrue("the sheet: " + app.texts(), app.waitFor { app.shows("View prediction") })
    }

    @Test
    fun mutingTheAccountThatRetruthedReachesTheServer() {
        val stub = server!!.server!!
        val market = stub.market("Will the bridge open in June?", "politics", "local", "Yes" to "0.40")
        // bob reblogs the market, so the sheet is about an actual retruth by him.
        stub.reblog("bob", market.status.id)
        val bob = stub.account("bob")
        val app = AppKit("alice", "pw-alice-123")
        try {
            open(app, market.status.id, bob.id, "bob")
            // The Mention and Block rows use the acct passed in the route.
            assertTrue(app.shows("Mention @bob") && app.shows("Block @bob"))
            assertTrue(app.tap("Mute @bob"))
            // The mute is checked in alice's muting list on the server, by bob's id, read under
            // the store's lock.
            assertTrue("muted on the server", app.waitFor { synchronized(stub.store) { bob.id in stub.account("alice").muting } })
            // The sheet then offers Unmute and shows the "@bob muted" text.
            assertTrue("the sheet follows: " + app.texts(), app.waitFor { app.shows("Unmute @bob") && app.showsText("@bob muted") })
        } finally {
            app.close()
        }
    }

    @Test
    fun aFailedBlockSaysSo() {
        val stub = server!!.server!!
        val market = stub.market("Will the dam hold?", "politics", "local", "Yes" to "0.70")
        val app = AppKit("alice", "pw-alice-123")
        try {
            open(app, market.status.id, "404404", "gone")
            val failed = "Something went wrong. Please try again."
            // The failure text must be absent before the tap, so its later appearance is tied to
            // this block.
            assertTrue(!app.shows(failed) && app.tap("Block @gone"))
            assertTrue("the message: " + app.texts(), app.waitFor { app.shows(failed) })
            // After the failure, alice's blocking list on the server stays empty.
            assertTrue(synchronized(stub.store) { stub.account("alice").blocking.isEmpty() })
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
