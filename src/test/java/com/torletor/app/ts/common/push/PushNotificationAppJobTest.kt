/*
 * Calls the app's messaging service directly with built RemoteMessage payloads, then inspects the
 * posted notifications through the NotificationManager shadow. Before building the service, each
 * test prepares the device, signs an account in and grants POST_NOTIFICATIONS. One test follows a
 * notification's content intent back into the running activity. It proves the tab changed by
 * drawing the window and walking the Compose semantics trees, which is what the helpers at the end
 * are for. The server is seeded once per class with two users.
 */
package com.torletor.app.ts.common.push

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.torletor.app.ts.TorleTorApplication
import com.torletor.app.ts.TruthActivity
import app.alerts.ComposeFrameClock
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.AppServer
import start.Screen

/**
 * A push message reaches the real messaging service (built and injected by the app's DI
 * component, as the manifest declares it), which looks the accounts up on the stand-in and posts a
 * notification; tapping it opens the app on the screen its link names (here the Alerts tab).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class PushNotificationAppJobTest {

    @Test
    fun aPushBecomesANotificationThatOpensAlerts() {
        val app = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(app)
        ComposeFrameClock.attachToThisTest()
        AppServer.signIn(app, "alice", "pw-alice-123")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val stub = server!!.server!!
        // single() requires each seeded user to appear exactly once. Their server ids go into the
        // payload.
        val alice = stub.store.accounts.values.single { it.username == "alice" }
        val bob = stub.store.accounts.values.single { it.username == "bob" }
        // The server's notifications page, which the tap intent must carry back as its data.
        val link = server!!.baseUrl + "notifications"

        // The app runs, signed in as alice, on its first tab (Feeds).
        val controller = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, TruthActivity::class.java.name),
        ).setup()
        val activity = controller.get()
        // Waits until the session holds the signed-in user before any push arrives.
        assertTrue("signed in", Screen.waitFor { activity.truthAppAuthStateManager.sessionAccounts.value.any { it.user?.username == "alice" } })

        // create() runs the service's onCreate. onMessageReceived is then called directly instead
        // of arriving through the messaging library.
        val service = Robolectric.buildService(TruthFirebaseMessagingService::class.java).create().get()
        // accountId names the account the notification is for. fromAccountId names the sender, who
        // must appear in the notification's people list.
        service.onMessageReceived(
            RemoteMessage.Builder("app@fcm").setData(
                mapOf(
                    "category" to "follow",
                    "title" to "New follower",
                    "message" to "bob followed you",
                    "accountId" to alice.id,
                    "fromAccountId" to bob.id,
                    "truthLink" to link,
                ),
            ).build(),
        )

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The notification is polled for, and exactly one is required, not at least one.
        assertTrue("the notification", Screen.waitFor { notifications.allNotifications.size == 1 })
        val notification = notifications.allNotifications.single()
        assertEquals("New follower", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("bob followed you", notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        // bob, who followed, is the notification's person
        assertTrue(notification.extras.getParcelableArrayList<android.app.Person>(NotificationCompat.EXTRA_PEOPLE_LIST).orEmpty().any { it.name == "bob" })

        // Tapping it: the activity, with the push's link, for the account the push is for.
        val tap = shadowOf(notification.contentIntent).savedIntent
        // savedIntent is the intent inside the PendingIntent, read without sending it.
        assertEquals(TruthActivity::class.java.name, tap.component?.className)
        assertEquals(link, tap.dataString)
        // The extra names the account the push was addressed to.
        assertEquals("alice", tap.getStringExtra(TruthActivity.PARAM_ACCOUNT_NAME))

        // Feeds must be selected first, so that the later Alerts check shows a change caused by
        // the new intent.
        assertTrue("Feeds first", Screen.waitFor { tabSelected(activity, "bottom_nav_Feeds") })
        // Delivers the tap intent to the activity that is already running.
        controller.newIntent(tap)
        val root = activity.window.decorView
        // One bitmap-backed canvas is reused for every draw inside the wait.
        val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(411, 891, android.graphics.Bitmap.Config.ARGB_8888))
        assertTrue("the Alerts tab, open on its list", Screen.waitFor {
            // Applies pending snapshot writes so that state changed by the intent reaches the
            // compositions before drawing.
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            root.draw(canvas) // the test's window is never shown: only a draw lays Compose out
            // Finds every Compose root under the decor view and flattens each semantics tree, so
            // nodes in any hosted composition are searched.
            val nodes = allViews(root).filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
            // Two nodes must be present: the Alerts tab marked selected, and the node tagged
            // alert_filter_all.
            nodes.any { it.config.getOrNull(SemanticsProperties.TestTag) == "bottom_nav_Alerts" && it.config.getOrNull(SemanticsProperties.Selected) == true } &&
                nodes.any { it.config.getOrNull(SemanticsProperties.TestTag) == "alert_filter_all" }
        })
    }

    @Test
    fun withNotificationsOffAPushPostsNothing() {
        val app = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(app)
        AppServer.signIn(app, "alice", "pw-alice-123")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Apart from this switch, the setup matches the first test. No activity is started, and
        // the payload has no account ids.
        notifications.setNotificationsEnabled(false)

        val service = Robolectric.buildService(TruthFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("app@fcm").setData(mapOf("category" to "follow", "title" to "New follower", "message" to "bob followed you")).build(),
        )
        // Nothing is expected, so a fixed two-second settle replaces polling before the list is
        // checked empty.
        Screen.settle(2000)
        assertTrue(notifications.allNotifications.isEmpty())
    }

    /**
     * The harmless mistakes a push payload can carry: a push with no data is ignored, and a push
     * whose category key the app does not know (a typo) still shows its message, in the
     * account's "Other" channel.
     */
    @Test
    fun anEmptyPushIsIgnoredAndAnUnknownCategoryShowsUnderOther() {
        val app = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(app)
        AppServer.signIn(app, "alice", "pw-alice-123")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val alice = server!!.server!!.store.accounts.values.single { it.username == "alice" }
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        val service = Robolectric.buildService(TruthFirebaseMessagingService::class.java).create().get()
        // A message with no data at all.
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").build())
        service.onMessageReceived(
            RemoteMessage.Builder("app@fcm").setData(
                mapOf("category" to "folow", "title" to "New follower", "message" to "bob followed you", "accountId" to alice.id),
            ).build(),
        )

        assertTrue("the notification", Screen.waitFor { notifications.allNotifications.isNotEmpty() })
        // single() also confirms that the empty message posted nothing.
        val notification = notifications.allNotifications.single()
        assertEquals("bob followed you", notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        // The channel id is the account id, a dot and the channel name; an id of 42 would give
        // "42.Other".
        assertEquals("${alice.id}.Other", notification.channelId)
    }

    /**
     * The same draw-and-walk as the first test's final check, for a single tag. It returns true if
     * any node in any Compose root has the tag and Selected set to true.
     */
    private fun tabSelected(activity: android.app.Activity, tag: String): Boolean {
        val root = activity.window.decorView
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        root.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(411, 891, android.graphics.Bitmap.Config.ARGB_8888)))
        return allViews(root).filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
            .any { it.config.getOrNull(SemanticsProperties.TestTag) == tag && it.config.getOrNull(SemanticsProperties.Selected) == true }
    }

    /**
     * Pre-order list: the node itself, then each child's subtree in turn.
     */
    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    /**
     * Depth-first list of a view and all its descendants. A view that is not a ViewGroup
     * contributes only itself.
     */
    private fun allViews(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Two seeded accounts: one signs in, and the other is the follower named in the first
            // test's payload.
            server = AppServer.start(seed = listOf("alice" to "pw-alice-123", "bob" to "pw-bob-123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
