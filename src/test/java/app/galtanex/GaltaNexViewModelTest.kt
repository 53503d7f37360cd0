/*
 * Builds a real GaltaNexViewModel for each case from a PlaceholderTestKit. The kit's repository,
 * session and server back the placeholder use cases; the group use cases get instances made
 * without a constructor, and the prediction and search services get the kit's unused ones. Cases
 * drive the view model's public calls (text field state, poll toggle, option changes, submit).
 * They then poll the state or the server's store through await. The SavedStateHandle entries
 * passed to viewModel pick the mode: shared body and url, an edit placeholder id, or a reply
 * target.
 */
package app.galtanex

import android.os.Looper
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import app.data.repository.PlaceholderTestKit
import app.support2.getOrNull
import app.placeholder.CountUserPlaceholders
import app.placeholder.DeleteMediaPlaceholder
import app.placeholder.DeleteStatusPlaceholder
import app.placeholder.EditStatusPlaceholder
import app.placeholder.GetEditStatus
import app.placeholder.GetStatusPlaceholderFlow
import app.placeholder.UpdateStatusPlaceholder
import app.placeholder.UploadPlaceholderMedia
import app.predictions.usecase.PredictionStatusesFlow
import app.usecase.groups.GetGroup
import app.usecase.groups.GetGroupRelationships
import app.valvolin.PredictionApi
import infobar.InfoBarManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sytato.PredictionsHolder

/**
 * Posting and editing a truth through the composer's view model over the real placeholder stack and the server
 * stand-in: what is written (text, a poll, a reply) is published into the author's timeline; a
 * published truth opens for editing and changes in place; an empty composer refuses to post with
 * its message.
 */
@RunWith(RobolectricTestRunner::class)
class GaltaNexViewModelTest {
    /**
     * JUnit creates a new test instance for each case, so each case gets its own kit and server,
     * and tearDown closes them.
     */
    private val kit = PlaceholderTestKit()
    /**
     * The view model gets this same manager, so the empty-post case can read the message it emits.
     */
    private val infoBar = InfoBarManager(kit.scope)

    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        kit.close()
    }

    /** What the composer does not reach in these jobs (groups, predictions). */
    private inline fun <reified T> notReached(): T {
        // allocateInstance creates a T without running any constructor, so every field keeps its
        // default value.
        val unsafeClass = Class.forName("sun.misc.Unsafe")
        val unsafe = unsafeClass.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return unsafeClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java) as T
    }

    /**
     * Each pair becomes a SavedStateHandle entry. The cases use body and url, editPlaceholderId
     * and replyToId.
     */
    private fun viewModel(vararg args: Pair<String, Any?>): GaltaNexViewModel {
        val repository = kit.repository
        val predictions = kit.unused<PredictionApi>()
        return GaltaNexViewModel(
            SavedStateHandle(mapOf(*args)),
            kit.session,
            GaltaNexInteractors(
                notReached<GetGroup>(), notReached<GetGroupRelationships>(),
                GetStatusPlaceholderFlow(repository), UpdateStatusPlaceholder(repository), UploadPlaceholderMedia(repository),
                DeleteStatusPlaceholder(repository), EditStatusPlaceholder(repository), DeleteMediaPlaceholder(repository),
                GetEditStatus(repository), CountUserPlaceholders(repository), PredictionsHolder(predictions), PredictionStatusesFlow(predictions),
            ),
            kit.appInstanceManager,
            infoBar,
            kit.statusService,
            kit.unused<app.search.SearchApiService>(),
        )
    }

    /**
     * Polls every 50 ms for up to 30 seconds until check returns non-null, then yields that value.
     * On timeout it fails and reports the server's requests and the drafts of all stored
     * placeholders.
     */
    private suspend fun <T> await(what: String, check: () -> T?): T = withTimeoutOrNull(30_000) {
        var value: T?
        do {
            // The fields' changes reach observers when the snapshot is applied (each frame, in the app).
            Snapshot.sendApplyNotifications()
            // Idling the main looper runs any posted work before check reads the state.
            shadowOf(Looper.getMainLooper()).idle()
            value = check()
            if (value == null) delay(50)
        } while (value == null)
        value!!
    } ?: throw AssertionError("timed out waiting for $what; server saw ${kit.server.recentRequests}; placeholders ${kit.server.store.placeholders.values.map { it.draft }}")

    /**
     * Only the kit account's posts are kept, which leaves out bob's seeded post in the reply case,
     * so singleOrNull sees just the new truth.
     */
    private fun authorsTruths() = kit.server.store.statuses.values.filter { it.account.id == kit.account.id }

    @Test
    fun aWrittenTruthIsPostedToTheAuthorsTimeline() = runBlocking {
        val vm = viewModel()
        vm.textFieldState.setTextAndPlaceCursorAtEnd("Hello from the composer")
        // The text change reaches the state only after await flushes the snapshot, so
        // isSendEnabled is waited for rather than read at once.
        assertTrue(await("send enabled") { vm.uiState.value.takeIf { it.isSendEnabled } }.isSendEnabled)

        vm.onSubmitClicked()
        // A finished composer does not mean the truth is on the server yet, so the server is
        // polled separately.
        await("the composer to finish") { vm.uiState.value.takeIf { it.isFinished } }
        val truth = await("the truth on the server") { authorsTruths().singleOrNull() }
        assertEquals("Hello from the composer", truth.text)
    }

    @Test
    fun aPollIsPostedWithItsChoices() = runBlocking {
        val vm = viewModel()
        vm.textFieldState.setTextAndPlaceCursorAtEnd("Tea or coffee?")
        vm.onPollToggled()
        // Turning the poll on gives an Active state whose option keys are the ids that
        // changeOption takes.
        val options = (vm.uiState.value.pollState as ComposerPollState.Active).poll.options.keys.toList()
        assertEquals(kit.appInstanceManager.getPollMinOptions(), options.size)
        vm.changeOption(options[0], TextFieldValue("Tea"))
        vm.changeOption(options[1], TextFieldValue("Coffee"))

        vm.onSubmitClicked()
        val truth = await("the poll on the server") { authorsTruths().singleOrNull() }
        assertEquals(listOf("Tea", "Coffee"), truth.poll!!.options)
    }

    @Test
    fun anEmptyComposerDoesNotPostAndSaysWhy() = runBlocking {
        val vm = viewModel()
        // Send is disabled, yet onSubmitClicked is still called so that the refusal path runs.
        assertFalse(vm.uiState.value.isSendEnabled)
        vm.onSubmitClicked()
        // first() suspends until the info bar emits, so the message is read as soon as it appears.
        val message = infoBar.messages.first()
        assertEquals(app.R.string.composer_empty, (message as infobar.TruthInfoBarMessage).textResource?.resId)
        assertTrue(kit.server.store.placeholders.isEmpty())
        assertFalse(vm.uiState.value.isFinished)
    }

    @Test
    fun textSharedByAnotherAppFillsTheComposer() {
        // The body is percent-encoded: "Look%20at%20this" becomes "Look at this", and the url
        // follows after one space.
        val vm = viewModel("body" to "Look%20at%20this", "url" to "https://example.com/a")
        assertEquals("Look at this https://example.com/a", vm.textFieldState.text.toString())
    }

    @Test
    fun aPublishedTruthOpensInTheComposerAndIsChangedInPlace() = runBlocking {
        val original = kit.server.post("alice", "First version")
        // EditStatus makes an edit placeholder from the published truth. The view model opens that
        // placeholder's id.
        val placeholderId = checkNotNull(app.placeholder.EditStatus(kit.repository, kit.unused<infobar.InfoBarController>()).invoke(kit.account.id, original.id).getOrNull()).id
        val vm = viewModel("editPlaceholderId" to placeholderId)
        // The placeholder's text loads after construction, so it is waited for before isEditing is
        // read.
        await("the truth's text in the composer") { vm.textFieldState.text.toString().takeIf { it == "First version" } }
        assertTrue(vm.uiState.value.isEditing)
        // Unchanged, an edit cannot be sent.
        assertFalse(vm.uiState.value.isSendEnabled)

        vm.textFieldState.setTextAndPlaceCursorAtEnd("Second version")
        await("send enabled") { vm.uiState.value.takeIf { it.isSendEnabled } }
        vm.onSubmitClicked()
        // The lookup uses the original id, because the edit must change that same status. The
        // count after it shows that no second truth was created.
        await("the truth changed") { kit.server.store.statuses.getValue(original.id).text.takeIf { it == "Second version" } }
        assertEquals(1, authorsTruths().size)
    }

    @Test
    fun aReplyIsPostedUnderTheTruthItAnswers() = runBlocking {
        // Bob's account is added here so that he can author the truth being answered.
        kit.server.seedAccount("bob", "password2")
        val asked = kit.server.post("bob", "Anyone there?")
        val vm = viewModel("replyToId" to asked.id)
        // The state is the Reply variant only once the answered truth has loaded. Until then the
        // cast yields null and await retries.
        val shown = await("the answered truth shown") { (vm.uiState.value as? GaltaNexUiState.Reply)?.replyToTruth }
        assertEquals(asked.id, shown.status.id)
        vm.textFieldState.setTextAndPlaceCursorAtEnd("Here!")
        vm.onSubmitClicked()
        val reply = await("the reply") { authorsTruths().singleOrNull() }
        // inReplyTo links the stored reply to bob's truth.
        assertEquals(asked.id, reply.inReplyTo?.id)
    }
}
