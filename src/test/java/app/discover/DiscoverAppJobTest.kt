/*
 * Signs alice in on the Robolectric device and creates TruthActivity from a launcher intent. Each
 * test then fetches a ViewModel scoped to that activity and polls its uiState through waitFor,
 * which steps the paused main looper. The server is started once for the class with alice and bob
 * seeded. startServer adds one truth and one group for bob, and the truth's id is kept in
 * gardenTruth for the comparisons.
 */
package app.discover

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.features.ai.AiResultsViewModel
import app.hashtags.TrendingHashTagsViewModel
import com.torletor.app.features.startup.StartupState
import com.torletor.app.ts.TorleTorApplication
import com.torletor.app.ts.TruthActivity
import com.torletor.core.common.ui.loadingstate.LoadingState
import cylavio.CylaVioViewModel
import java.time.Duration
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
import start.AppServer

/**
 * The discover jobs as the app's own DI component builds their ViewModels, signed in against the server
 * stand-in: the discover tab's trending lists and its search, the trending hashtags, the profiles
 * suggested to follow, and a Truth AI answer built from the truths on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DiscoverAppJobTest {

    /**
     * prepareDevice runs before signIn, and only create() is called on the activity. The
     * ViewModels are therefore taken from a created activity that has not been started.
     */
    private fun signedIn(): TruthActivity {
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        AppServer.signIn(context, "alice", "pw-alice-123")
        val activity = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).create().get()
        // If the auth state is not Authenticated within waitFor's twenty seconds, the test fails
        // here, before any ViewModel is requested.
        assertTrue(waitFor { activity.truthAppAuthStateManager.startupState.value is StartupState.Authenticated })
        return activity
    }

    @Test
    fun discoverTabTrendingAndSearch() {
        val activity = signedIn()
        // ViewModelProvider(activity) returns the instance scoped to this activity, creating it on
        // first request.
        val vm = ViewModelProvider(activity)[DiscoverViewModel::class.java]

        assertTrue(waitFor { vm.uiState.value.trendingState.truthStatusesLoadingState == LoadingState.SUCCEEDED })
        // The id is compared with the one returned when bob posted in startServer.
        assertTrue(vm.uiState.value.trendingState.truthStatuses.any { it.id == gardenTruth })
        assertTrue(waitFor { vm.uiState.value.trendingState.hashTags.any { it.name == "garden" } })

        // Search mode is switched on before the query is set.
        vm.setSearching(true)
        vm.updateSearchQuery(TextFieldValue("garden"))
        // Groups and truths are waited for together, so the order in which they fill does not
        // matter.
        assertTrue(waitFor { vm.uiState.value.searchState.groupsTabState.groups.isNotEmpty() && vm.uiState.value.feedItems.isNotEmpty() })
        // Exactly one truth matches, because startServer posts only one.
        assertEquals(listOf(gardenTruth), vm.uiState.value.feedItems.map { it.id })
        assertEquals(listOf("Garden club"), vm.uiState.value.searchState.groupsTabState.groups.map { it.displayName })
    }

    @Test
    fun trendingHashtagsAndSuggestedProfiles() {
        val activity = signedIn()
        val hashtags = ViewModelProvider(activity)[TrendingHashTagsViewModel::class.java]
        val profiles = ViewModelProvider(activity)[CylaVioViewModel::class.java]

        assertTrue(waitFor { hashtags.uiState.value.hashTagsLoadingState == LoadingState.SUCCEEDED })
        // One tag is expected because the only seeded truth carries only #garden.
        assertEquals(listOf("garden"), hashtags.uiState.value.hashTags.map { it.name })
        assertTrue(waitFor { profiles.uiState.value.profiles.isNotEmpty() })
        // Only two accounts exist, and the signed-in alice is not expected among the suggestions.
        assertEquals(listOf("bob"), profiles.uiState.value.profiles.map { it.acct })
    }

    @Test
    fun truthAiAnswersFromTheTruths() {
        val activity = signedIn()
        val vm = ViewModelProvider(activity)[AiResultsViewModel::class.java]

        vm.setQuery("What happened at the garden fair?")
        vm.onSearch()

        // singleOrNull keeps waiting while there are zero or several results, and isStreaming ==
        // false waits for the answer to finish.
        assertTrue(waitFor { vm.uiState.value.searchResults.singleOrNull()?.isStreaming == false })
        val answer = vm.uiState.value.searchResults.single()
        assertTrue(answer.content, answer.content.contains("@bob"))
        // One source is expected because the server holds one truth.
        assertEquals(1, answer.sources.size)
    }

    /** Runs the main looper in small steps until [done]. */
    private fun waitFor(done: () -> Boolean): Boolean {
        // Each call gets a twenty-second deadline.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            // runCatching turns a condition that throws, for example while state is still loading,
            // into false instead of failing the test.
            if (runCatching(done).getOrDefault(false)) return true
            // idleFor moves the paused looper's clock 50 ms ahead and runs the tasks that come
            // due, and the sleep gives background threads time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // One last check is made after the deadline, so a condition that became true during the
        // final step still passes.
        return runCatching(done).getOrDefault(false)
    }

    companion object {
        private var server: AppServer? = null
        /**
         * This stays empty until startServer replaces it with the id of bob's truth.
         */
        private var gardenTruth = ""

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "pw-alice-123", "bob" to "pw-bob-123"))
            val stub = server!!.server!!
            gardenTruth = stub.post("bob", "Big turnout at the #garden fair").id
            stub.group("bob", "Garden club")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}
