/*
 * Drives the profile view models directly on a signed-in activity instead of tapping through
 * screens. Each test asks signedInActivity for an activity whose startup has reached
 * Authenticated. It then builds view models through the activity's own default factory, with
 * destination-style arguments, and pumps the paused main looper with waitFor until their state
 * flows hold the expected values. One server, seeded with alice and bob, is shared by both tests
 * of the class, so posts and follows from one test remain for the other. Checks on server data
 * read the stub's account records, under the store's lock where the code takes it.
 */
package app.profile

import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.test.core.app.ApplicationProvider
import app.chat.model.ProfileSetting
import app.cyvevio.CyveVioViewModel
import com.torletor.app.features.profile.ProfileAction
import com.torletor.app.features.profile.UserProfileViewModel
import com.torletor.app.features.startup.StartupState
import com.torletor.app.ts.TorleTorApplication
import com.torletor.app.ts.TruthActivity
import com.torletor.core.common.ui.loadingstate.LoadingState
import java.time.Duration
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.LooperMode
import profile.edit.EditProfileState
import profile.edit.EditUserProfileViewModel
import start.AppServer

/**
 * The profile jobs as the app's DI component builds their view models, signed in from the app's start
 * (the screens themselves are walked by the *AppJobTest classes beside this one): open a profile and follow it, its followers lists, search in
 * its truths, edit my own profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ProfileAppJobTest {

    /**
     * Prepares the device and signs alice in before the activity exists. It then creates the
     * launcher activity (create only, neither started nor resumed) and returns it only once its
     * startup state is Authenticated, so every view model below is built after authentication.
     */
    private fun signedInActivity(): TruthActivity {
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        AppServer.signIn(context, "alice", "pw-alice-123")
        val activity = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).create().get()
        assertTrue(waitFor { activity.truthAppAuthStateManager.startupState.value is StartupState.Authenticated })
        return activity
    }

    /** The ViewModel the app's factory builds for a destination opened with [args]. */
    private fun <VM : ViewModel> TruthActivity.viewModel(type: Class<VM>, vararg args: Pair<String, Any?>): VM {
        // The copied default extras keep what the factory already needs from the activity.
        // DEFAULT_ARGS_KEY supplies the bundle that a view model reading its SavedStateHandle sees
        // as its arguments, just as a destination's arguments would.
        val extras = MutableCreationExtras(defaultViewModelCreationExtras).apply { set(DEFAULT_ARGS_KEY, bundleOf(*args)) }
        // The key joins the class name with the argument list, so each set of arguments gets its
        // own instance in the activity's store, and a repeat call with the same arguments returns
        // the cached one. For example, acct to bob yields a key ending in [(acct, bob)].
        return ViewModelProvider.create(viewModelStore, defaultViewModelProviderFactory, extras)[type.name + args.toList(), type]
    }

    @Test
    fun openingBobsProfileShowsHisTruthsAndFollowingHimFollowsOnTheServer() {
        val stub = server!!.server!!
        // Bob needs at least one truth for the truths-tab check below.
        stub.post("bob", "hello from bob")
        val activity = signedInActivity()

        val profile = activity.viewModel(UserProfileViewModel::class.java, "acct" to "bob")
        // The safe cast yields null while the state is not yet Profile, so the wait keeps polling
        // instead of throwing.
        assertTrue(waitFor { (profile.uiState.value as? UserProfileState.Profile)?.truthsTabState?.loadingState == LoadingState.SUCCEEDED })
        val shown = profile.uiState.value as UserProfileState.Profile
        assertEquals("bob", shown.account?.acct)
        assertTrue(shown.truthsTabState.truths.isNotEmpty())

        profile.onProfileActionClicked(ProfileAction.Follow)
        val bob = stub.account("bob")
        // The following set is copied under the store's lock, so the check never reads it while
        // another thread may be changing it.
        assertTrue(waitFor { bob.id in synchronized(stub.store) { stub.account("alice").following.toList() } })
        // Server and view model are checked separately: the first wait shows the follow reached
        // the server, this one that the profile's own relationship state took it in.
        assertTrue(waitFor { (profile.uiState.value as UserProfileState.Profile).relationships.userRelationships[bob.id]?.following == true })
    }

    @Test
    fun bobsFollowersListAndAProfileSearchAndEditingMyProfile() {
        val stub = server!!.server!!
        val bob = stub.account("bob")
        // Alice following bob is what puts her in his followers list, checked below.
        stub.follow("alice", "bob")
        stub.post("bob", "pears and plums")
        val activity = signedInActivity()

        // Bob's followers.
        val lists = activity.viewModel(CyveVioViewModel::class.java, "acct" to "bob", "accountId" to bob.id, "filter" to "followers")
        assertTrue(waitFor { lists.uiState.value.loadingState == LoadingState.SUCCEEDED })
        assertTrue(lists.uiState.value.followers.any { it.username == "alice" })

        // A search within bob's truths.
        val search = activity.viewModel(UserProfileSearchViewModel::class.java, "acct" to "bob")
        search.onSearchValueUpdate("plums")
        // The query goes straight to the view model; the wait expects exactly one feed item for
        // it.
        assertTrue(waitFor { search.uiState.value.feedItems.size == 1 })

        // My display name, saved on the server.
        val editor = activity.viewModel(EditUserProfileViewModel::class.java)
        // runBlocking holds the test thread until the suspend update returns; the wait after it
        // still has to pump the main looper before the loaded state shows the new name.
        runBlocking { editor.updateProfileInfo { setValue(ProfileSetting.DISPLAY_NAME, "Alice Anders") } }
        assertTrue(waitFor { (editor.uiState.value as EditProfileState.Loaded).account?.getDisplayName() == "Alice Anders" })
        // The same name must also be in alice's server record, read under the store's lock.
        assertEquals("Alice Anders", synchronized(stub.store) { stub.account("alice").displayName })
    }

    /** Runs the main looper in small steps until [done]. */
    private fun waitFor(done: () -> Boolean): Boolean {
        // Time is counted in real milliseconds. Each round advances the paused main looper by 50
        // ms and sleeps 20 ms so other threads can progress, so the 20 s budget allows at most
        // 1000 rounds.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            // An exception from done, such as a failed cast while state is still loading, counts
            // as not done.
            if (runCatching(done).getOrDefault(false)) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // One last check after the deadline catches a condition that became true during the final
        // round.
        return runCatching(done).getOrDefault(false)
    }

    companion object {
        /**
         * Started once for the whole class and shared by its tests, so data left by one test is
         * seen by the next.
         */
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "pw-alice-123", "bob" to "pw-bob-123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // The null-safe close means a failed start does not add a second error here.
            server?.close()
        }
    }
}
