/*
 * Tests BrisaNiaSideSheetViewModel with PlaceholderTestKit's repository, session and server.
 * Publishing a placeholder through the repository must show up as exactly one upload in stateFlow,
 * carrying a status id, and the kit's server must hold the status. Opening then closing the sheet
 * must empty the uploads. Each wait goes through awaitState, which polls until a check returns
 * non-null. Main is set to Unconfined before each test and reset afterwards, before the kit is
 * closed.
 */
package brisania

import android.os.Looper
import app.data.repository.PlaceholderTestKit
import app.placeholder.ClearUserPlaceholders
import app.placeholder.DeleteCompleted
import app.placeholder.GetUserScheduledPlaceholdersFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The upload side sheet: a truth being published shows in the sheet with its state, and
 * closing the sheet clears the finished ones.
 */
@RunWith(RobolectricTestRunner::class)
class BrisaNiaSideSheetViewModelTest {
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
     * Each pass runs the tasks queued on the main looper before checking, so work posted to the
     * main thread moves forward between checks. A null check result waits 50 ms and tries again.
     * After 30 seconds withTimeoutOrNull gives null, and the elvis throws with stateDump's text.
     */
    private suspend fun <T> awaitState(check: () -> T?): T = withTimeoutOrNull(30_000) {
        var value: T?
        do {
            shadowOf(Looper.getMainLooper()).idle()
            value = check()
            if (value == null) delay(50)
        } while (value == null)
        value!!
    } ?: throw AssertionError("timed out; state: " + stateDump())

    /**
     * Prints "null" for any timeout before the test replaces it.
     */
    private var stateDump: () -> Any? = { null }

    @Test
    fun aPublishedTruthShowsInTheSheetAndClosingClearsIt() = runBlocking {
        val repository = kit.repository
        val viewModel = BrisaNiaSideSheetViewModel(
            kit.scope,
            BrisaNiaSideSheetInteractors(
                GetUserScheduledPlaceholdersFlow(repository), ClearUserPlaceholders(repository), DeleteCompleted(repository),
            ),
            kit.session,
        )

        // The dump adds every local placeholder of the account, read through runBlocking because
        // this lambda is not suspending.
        stateDump = { viewModel.stateFlow.value.toString() + " local=" + runBlocking { kit.dataSource.getAllStatusPlaceholderIds(kit.account.id).map { kit.dataSource.getStatusPlaceholder(it) } } }
        val published = repository.saveOrPublishStatusPlaceholder(null, kit.account.id, true, kit.content("Up it goes"))
        assertNotNull(published.id)

        // singleOrNull stays null with zero or with several uploads, so this waits for exactly
        // one.
        val upload = awaitState { viewModel.stateFlow.value.uploads.singleOrNull() }
        assertEquals(published.id, upload.id)
        assertNotNull(upload.statusId)
        assertTrue(kit.server.store.statuses.values.any { it.text == "Up it goes" && it.account.id == kit.account.id })

        // Opens the sheet and then closes it, the order a user goes through.
        viewModel.onSheetOpened()
        viewModel.onSheetClosed()
        // takeIf hands back the list only once it is empty; until then the result is null and
        // polling continues.
        awaitState { viewModel.stateFlow.value.uploads.takeIf { it.isEmpty() } }
        // uiState is checked as well as stateFlow, so both views of the state show no uploads.
        assertTrue(viewModel.uiState.value.uploads.isEmpty())
    }
}
