package app.group.create

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import app.chat.compose.PickedFiles
import org.robolectric.Shadows.shadowOf
import androidx.test.core.app.ApplicationProvider
import app.AppUi.tap
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.AppUi
import app.AppUi.waitFor
import app.alerts.ComposeFrameClock
import com.torletor.app.ts.TorleTorApplication
import com.torletor.app.ts.TruthActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import start.Screen

/**
 * From the app's start: alice, signed in, opens the Groups tab of the real app
 * (Application, DI component, TruthActivity, the authenticated host, CreateGroupViewModel and
 * GroupMembershipViewModel), taps Create group, types a name the server says is taken (the form
 * shows why), then a free one and a description, goes on to the membership step, picks a public
 * group that admits by request and creates it: the server holds the group, owned by alice, locked,
 * with the header and avatar picked on the form (the picker sheets, the system picker, the avatar's
 * crop step); its profile opens under the group-created sheet (share its link or view it), and
 * back from them is the Groups tab, whose My groups lists it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class CreateGroupAppJobTest {

    @Test
    fun createsAGroupFromTheGroupsTab() {
        val stub = server!!.server!!
        stub.group("bob", "Gardeners")
        val alice = stub.store.accounts.values.first { it.username == "alice" }

        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        ComposeFrameClock.attachToThisTest()
        AppServer.signIn(context, "alice", "pw-alice-123")
        val controller = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).setup()
        val activity = controller.get()
        try {
            assertTrue("the bottom tabs", waitFor(activity) { tap(activity, "Groups", last = true) })
            assertTrue("the Groups tab: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "My groups") })
            assertTrue(tap(activity, "Create group"))
            assertTrue("the details form: " + Screen.texts(activity), waitFor(activity) { typeInto(activity, "Group name", "Gardeners") })

            // The server checks the name once typing pauses: this one is taken.
            assertTrue("the server's reason: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "A group with this name already exists") })

            // A name over the limit: the server's reason for it, not the taken one.
            assertTrue(typeInto(activity, "Gardeners", "A name much longer than the limit allows"))
            assertTrue("too long: " + Screen.texts(activity), waitFor(activity) {
                Screen.shows(activity, "Group name must be 1 to 35 characters") && !Screen.shows(activity, "A group with this name already exists")
            })

            assertTrue(typeInto(activity, "A name much longer than the limit allows", "Birders"))
            assertTrue(typeInto(activity, "Group description", "Birds we saw this week"))
            assertTrue("the name is free again: " + Screen.texts(activity), waitFor(activity) { !Screen.shows(activity, "A group with this name already exists") })

            // Its header and avatar, through the picker sheets; the avatar is cropped first.
            assertTrue(tap(activity, "Add header photo"))
            pick(activity, "header.png")
            assertTrue("the header picked: " + Screen.texts(activity), waitFor(activity) { !Screen.shows(activity, "Open photos") && Screen.shows(activity, "Remove header photo") })
            assertTrue(tap(activity, "Add avatar"))
            pick(activity, "avatar.png")
            assertTrue("the photo in the crop step: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "Crop photo") && photoInMiddle(activity) })
            assertTrue(tap(activity, "Save"))
            assertTrue("back on the form: " + Screen.texts(activity), waitFor(activity) { !Screen.shows(activity, "Crop photo") && Screen.shows(activity, "Next") })
            assertTrue("the Next button: " + Screen.texts(activity), tap(activity, "Next"))

            assertTrue("the membership step: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "Public group, join by request") })
            assertTrue(tap(activity, "Public group, join by request"))
            assertTrue("the Create group button: " + Screen.texts(activity), tap(activity, "Create group"))

            assertTrue("the server holds the new group", waitFor(activity) { stub.store.groups.values.any { it.name == "Birders" } })
            val birders = stub.store.groups.values.first { it.name == "Birders" }
            assertEquals(alice.id, birders.owner?.id)
            assertEquals("Birds we saw this week", birders.note)
            assertTrue("admits by request", birders.locked)
            assertTrue("its header and avatar", waitFor(activity) { birders.headerFile != null && birders.avatarFile != null })

            // The new group's profile; back from it is the Groups tab (not the creation steps, nor
            // Feeds).
            assertTrue("the new group's profile: " + Screen.texts(activity), waitFor(activity) { app.AppUi.shows(activity, "group_profile_name") })
            assertTrue("its header and avatar on the profile: " + Screen.texts(activity),
                waitFor(activity) { AppUi.tagged(activity, "group_profile_header") && AppUi.tagged(activity, "group_profile_avatar") })
            assertTrue("the group-created sheet over it: " + Screen.texts(activity),
                waitFor(activity) { Screen.shows(activity, "Your group is ready") && Screen.shows(activity, "Share group link") && Screen.shows(activity, "View group") })
            Screen.settle(1000)
            activity.onBackPressedDispatcher.onBackPressed()
            assertTrue("the sheet closes: " + Screen.texts(activity), waitFor(activity) { !Screen.shows(activity, "Your group is ready") })
            Screen.settle(1000)
            activity.onBackPressedDispatcher.onBackPressed()
            assertTrue("back on the Groups tab, My groups lists it: " + Screen.texts(activity),
                waitFor(activity) { Screen.shows(activity, "My groups") && !app.AppUi.shows(activity, "group_profile_name") && Screen.shows(activity, "Birders") })
        } finally {
            controller.pause().stop().destroy()
        }
    }

    /** The picker sheet's Open photos asks the system photo picker, which answers with a photo. */
    /** Types into the form field that shows [label] (its placeholder, or the text it holds). */
    private fun typeInto(activity: Activity, label: String, text: String): Boolean {
        val field = AppUi.allNodes(activity).firstOrNull { n -> AppUi.labels(n).any { it == label } }
            ?.let { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
            ?: return false
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        Screen.settle(500)
        return true
    }

    /** Whether the middle of the window is drawn blue: the picked photo in the cropper's circle, as a user sees it before Save. */
    private fun photoInMiddle(activity: Activity): Boolean {
        val root = activity.window.decorView
        val c = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }.getPixel(root.width / 2, root.height / 2)
        return Color.blue(c) > 200 && Color.red(c) < 60 && Color.green(c) < 60
    }

    private fun pick(activity: TruthActivity, name: String) {
        assertTrue("the picker sheet: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "Open photos") })
        assertTrue(tap(activity, "Open photos"))
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertTrue("the picker is asked for", picker != null)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(PickedFiles.photo(activity, name)))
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
