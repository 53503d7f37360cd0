/*
 * Runs AiResultsViewModel end to end against a StubServer. Each test seeds accounts and truths,
 * then builds a DiscoverKit signed in as alice and wires one real AIRepositoryImpl, streaming
 * through an SseClient over the kit's HTTP client, into every interactor. Questions go in through
 * setQuery then onSearch, and kit.awaitUntil polls uiState until the result settles. The answer,
 * its sources and the server's stored conversations are then compared. The kit is created inside
 * each test after seeding, and stop closes it together with the server after every test.
 */
package app.features.ai

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.ai.AIRepositoryImpl
import app.data.ai.AiApi
import app.data.ai.SseClient
import app.discover.DiscoverKit
import app.search.ai.AISourcesViewModelInteractors
import app.search.ai.AIViewModelInteractors
import buildinfo.AppBuildInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import usecase.ai.AddSearchResultUseCase
import usecase.ai.ClearAllSearchResultsUseCase
import usecase.ai.ClearSearchHistoryUseCase
import usecase.ai.DeleteConversationUseCase
import usecase.ai.FetchSuggestionsUseCase
import usecase.ai.GetSearchResultUseCase
import usecase.ai.GetSearchResultsUseCase
import usecase.ai.GetSearchStatusUseCase
import usecase.ai.RemoveSearchResultUseCase
import usecase.ai.RunSearchUseCase
import usecase.ai.SearchQueryUseCase
import usecase.ai.SearchStateHolder
import usecase.ai.SyncSearchUseCase
import usecase.ai.UpdateAISearchResultUseCase

/**
 * Asking Truth AI. The stand-in streams an answer written from the truths that match the
 * question; the answer, its sources (the truths) and the conversation come through the real
 * repository and event-stream client. A question the server refuses shows its message inline.
 */
@RunWith(RobolectricTestRunner::class)
class AiResultsViewModelTest {
    /**
     * A new server per test instance, so its store starts empty each time.
     */
    private val server = StubServer.create()
    /**
     * Tests must assign this before calling repository() or viewModel(); stop reads it too.
     */
    private lateinit var kit: DiscoverKit

    @After
    fun stop() {
        kit.close()
        server.stop()
    }

    /**
     * AiApi is given with no overrides; the base URL is the server's, so the event stream reaches
     * it through SseClient.
     */
    private fun repository() = AIRepositoryImpl(
        object : AiApi {}, SseClient(kit.client, kit.rig.moshi), AppBuildInfo(baseUrl = server.url), kit.rig.moshi,
    )

    /**
     * The same repository backs every interactor, so a result one of them writes is what the
     * others read.
     */
    private fun viewModel(repo: AIRepositoryImpl) = kit.rig.inject(
        AiResultsViewModel(
            AIViewModelInteractors(
                SearchStateHolder(repo), FetchSuggestionsUseCase(repo), GetSearchResultsUseCase(repo), AddSearchResultUseCase(repo),
                RemoveSearchResultUseCase(repo), UpdateAISearchResultUseCase(repo), ClearAllSearchResultsUseCase(repo),
                RunSearchUseCase(repo), SearchQueryUseCase(repo), DeleteConversationUseCase(repo), ClearSearchHistoryUseCase(repo),
                GetSearchStatusUseCase(repo), SyncSearchUseCase(repo),
            ),
            kit.rig.infoBar,
            ApplicationProvider.getApplicationContext(),
        )
    )

    @Test
    fun anAnswerStreamsFromTheMatchingTruthsWithTheirSources() {
        server.seedAccount("alice", "password1")
        server.seedAccount("bob", "password2")
        // The only truth matching the question; its id is needed for the source URL below.
        val show = server.post("bob", "The garden show opens Saturday at the park")
        server.post("bob", "Nothing to do with it")
        kit = DiscoverKit(server, "alice")
        val repo = repository()
        val vm = viewModel(repo)

        vm.setQuery("When does the garden show open?")
        vm.onSearch()

        // True only with exactly one result that has finished streaming and holds text; with zero
        // or two results singleOrNull gives null, and null == true is false.
        kit.awaitUntil("the answer") { vm.uiState.value.searchResults.singleOrNull()?.let { !it.isStreaming && it.content.isNotEmpty() } == true }
        val answer = vm.uiState.value.searchResults.single()
        assertTrue(answer.content, answer.content.contains("@bob") && answer.content.contains("garden show opens Saturday"))
        assertFalse(answer.isError)
        // The source URL is server.url, then "@bob/posts/", then the truth's id.
        assertEquals(listOf("${server.url}@bob/posts/${show.id}"), answer.sources.map { it.url })
        // The query field is cleared once the search is sent.
        assertEquals("", vm.uiState.value.query)
        // The sources screen reads the same result from the repository.
        val sources = TruthAISourcesViewModel(SavedStateHandle(mapOf("resultId" to answer.id)),
            AISourcesViewModelInteractors(GetSearchResultUseCase(repo), GetSearchResultsUseCase(repo)))
        // The sources screen, given only the result id, must read the same sources from the
        // repository.
        assertEquals(answer.sources, sources.uiState.value.sources)
        // The server keeps the conversation the answer belongs to.
        assertEquals(1, server.store.ai.conversations.size)
    }

    @Test
    fun aFollowUpQuestionGoesOnInTheSameConversation() {
        server.seedAccount("alice", "password1")
        server.seedAccount("bob", "password2")
        server.post("bob", "The garden show opens Saturday")
        server.post("bob", "Tickets for the garden show cost five dollars")
        kit = DiscoverKit(server, "alice")
        val vm = viewModel(repository())

        vm.setQuery("When is the garden show?")
        vm.onSearch()
        // The first answer must finish streaming before the second question is sent, so the two
        // requests do not overlap.
        kit.awaitUntil("the first answer") { vm.uiState.value.searchResults.singleOrNull()?.isStreaming == false }
        vm.setQuery("What do tickets cost?")
        vm.onSearch()
        // Both results present and neither still streaming.
        kit.awaitUntil("the second answer") { vm.uiState.value.searchResults.size == 2 && vm.uiState.value.searchResults.none { it.isStreaming } }

        assertTrue(vm.uiState.value.searchResults[1].content.contains("five dollars"))
        // single fails if the follow-up opened a second conversation.
        val conversation = server.store.ai.conversations.values.single()
        assertEquals(listOf("When is the garden show?", "What do tickets cost?"), conversation.questions)
    }

    @Test
    fun aQuestionTooLongShowsTheServersMessageInline() {
        server.seedAccount("alice", "password1")
        kit = DiscoverKit(server, "alice")
        val vm = viewModel(repository())

        // "garden " is 7 characters, and 200 copies make 1400, over the 1000 the server's message
        // names.
        vm.setQuery("garden ".repeat(200))
        vm.onSearch()

        // The refusal arrives as errorMessage, not as a result row.
        kit.awaitUntil("the refusal") { vm.uiState.value.errorMessage != null }
        assertEquals("A question may have at most 1000 characters", vm.uiState.value.errorMessage)
        assertTrue(vm.uiState.value.searchResults.isEmpty())
        // A refused question leaves no conversation on the server.
        assertNull(server.store.ai.conversations.values.firstOrNull())
    }
}
