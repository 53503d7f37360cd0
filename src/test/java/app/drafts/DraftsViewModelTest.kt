/*
 * Checks DraftsViewModel against a PlaceholderTestKit whose repository is backed by a server with
 * an in-memory store. A draft saved through the repository must show up in the view model's Unsent
 * tab state, then leave both that state and the server after deletePlaceholder. Main is swapped
 * for Unconfined around each test, and the kit is closed afterwards. The await helper polls a
 * condition while draining the Robolectric main looper. On timeout it reports the latest state
 * through stateDump, which the test points at the view model once it exists.
 */
package app.drafts

import android.os.Looper
import app.data.FeaturesMetadataManager
import app.data.repository.PlaceholderTestKit
import app.features.FeatureService
import app.placeholder.ClearUserPlaceholders
import app.placeholder.DeleteStatusPlaceholder
import app.placeholder.GetNetworkDrafts
import app.placeholder.GetNetworkScheduledStatusPlaceholders
import app.placeholder.GetUserPlaceholderCountFlow
import app.placeholder.GetUserPlaceholdersFlow
import infobar.InfoBarController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import premium.ObserveFeatureMetadata

/**
 * Drafts: a truth saved as a draft is listed from the server in the Unsent tab, and
 * deleting it takes it off the list and off the server.
 */
@RunWith(RobolectricTestRunner::class)
class DraftsViewModelTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own kit, closed in tearDown.
     */
    private val kit = PlaceholderTestKit()

    // The view model's own coroutines (viewModelScope) run on Main; here Main is not tied to a
    // looper of an earlier test's application.
    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        kit.close()
    }

    /**
     * Each round idles the main looper so posted work runs, then evaluates check; a null result
     * waits 50 ms and tries again, about 600 rounds within 30 s, after which the null from
     * withTimeoutOrNull becomes an AssertionError.
     */
    private suspend fun <T> await(check: () -> T?): T = withTimeoutOrNull(30_000) {
        var value: T?
        do {
            shadowOf(Looper.getMainLooper()).idle()
            value = check()
            if (value == null) delay(50)
        } while (value == null)
        value!!
    } ?: throw AssertionError("timed out; state: " + stateDump())

    /**
     * Returns null until the test replaces it, so a timeout before the view model exists reports a
     * null state.
     */
    private var stateDump: () -> Any? = { null }

    @Test
    fun aSavedDraftIsListedAndCanBeDeleted() = runBlocking {
        val repository = kit.repository
        // The server's store must already mark the draft as drafted before the view model is
        // built, so the list has something to find.
        val saved = repository.saveOrPublishStatusPlaceholder(null, kit.account.id, false, kit.content("Not yet"))
        val draftId = checkNotNull(saved.id)
        assertTrue(kit.server.store.placeholders.getValue(draftId).drafted)

        val viewModel = DraftsViewModel(
            kit.session,
            kit.unused<InfoBarController>(),
            DraftsInteractors(
                GetUserPlaceholdersFlow(repository),
                GetUserPlaceholderCountFlow(repository),
                ClearUserPlaceholders(repository),
                GetNetworkDrafts(repository),
                GetNetworkScheduledStatusPlaceholders(repository),
                DeleteStatusPlaceholder(repository),
                ObserveFeatureMetadata(FeaturesMetadataManager(kit.unused<FeatureService>(), kit.session, kit.scope)),
            ),
        )

        stateDump = { viewModel.stateFlow.value }
        // takeIf turns an empty list into null, so await keeps polling until the draft is listed.
        val listed = await { viewModel.stateFlow.value.toUiState().unsentTabState.drafts.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(draftId), listed.map { it.id })
        assertEquals("Not yet", listed.single().content.text)

        viewModel.deletePlaceholder(draftId)
        // The inverse test: only an empty list counts as a value, so this waits for the row to go.
        await { viewModel.stateFlow.value.toUiState().unsentTabState.drafts.takeIf { it.isEmpty() } }
        // The deletion must also reach the server, not just the local list.
        assertTrue(kit.server.store.placeholders[draftId] == null)
    }
}
