/*
 * Runs MessagesInboxViewModel against StubServer through ChatRig, which supplies the chat
 * interactors, messages API, preferences, session, scope and Moshi for one signed-in account. The
 * view model's uiState switches between ChatsList and Searching. Each step waits on it with
 * rig.awaitUntil, because the interactors answer asynchronously. A RecentSearchesRepository built
 * on the rig's preferences records searches. Silencing and leaving are checked twice: on the
 * server's chat member and in the listed state.
 */
package com.torletor.app.features.messaging.inbox

import app.chat.ChatRig
import app.data.repository.RecentSearchType
import app.data.repository.RecentSearchesRepository
import app.inbox.interactors.InboxInteractors
import app.inbox.interactors.SearchAccounts
import app.inbox.interactors.SearchMessages
import app.inbox.interactors.SearchPreviews
import app.messaging.inbox.MessagesInboxState
import app.push.notifications.AndroidPersonManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * Alice's inbox lists her chats newest first; a search finds messages and accounts and is
 * kept as a recent search; she silences one chat and leaves another.
 */
@RunWith(RobolectricTestRunner::class)
class MessagesInboxJobTest {
    private val server = StubServer.create()
    /**
     * Assigned inside each test once the server is seeded, because the rig is built for an account
     * that must already exist.
     */
    private lateinit var rig: ChatRig

    @After
    fun stop() {
        rig.close()
        server.stop()
    }

    @Test
    fun listSearchSilenceAndLeave() {
        server.seedAccount("alice", "password1")
        server.seedAccount("bob", "password2")
        server.seedAccount("carol", "password3")
        server.follow("alice", "bob")
        server.follow("alice", "carol")
        val fromBob = server.message("bob", "alice", "Pizza tonight?")
        val fromCarol = server.message("carol", "alice", "Meeting moved to noon")
        rig = ChatRig(server, "alice")
        val alice = server.account("alice")
        // The test keeps its own reference so it can read back what the view model stored as
        // recent searches.
        val recents = RecentSearchesRepository(rig.preferences, rig.session, rig.moshi, rig.scope)

        // InboxInteractors takes eight interactors by position; the three search ones are built
        // here over the rig's messages API, and the rest come from the rig.
        val vm = rig.inject(
            MessagesInboxViewModel(
                rig.infoBar,
                AndroidPersonManager(rig.context, rig.buildInfo),
                recents,
                InboxInteractors(
                    rig.getAllChats, rig.updateAllChatsFromServer, SearchPreviews(rig.messagesApi),
                    SearchAccounts(rig.messagesApi), SearchMessages(rig.messagesApi), rig.toggleSilenceChat,
                    rig.leaveChat, rig.loadMoreChats,
                ),
                rig.moshi,
                rig.preferences,
            ),
        )
        rig.awaitUntil("both chats listed", describe = { vm.uiState.value }) {
            (vm.uiState.value as? MessagesInboxState.ChatsList)?.chats?.size == 2
        }
        val chats = (vm.uiState.value as MessagesInboxState.ChatsList).chats
        // Carol's message was created after Bob's, so newest-first order puts her chat first.
        assertEquals(listOf("carol", "bob"), chats.map { it.chat.account.username })

        // Typing starts a search; lowercase "pizza" is expected to match "Pizza tonight?".
        vm.onSearchTextChanged("pizza")
        rig.awaitUntil("message found", describe = { "${vm.uiState.value} ${server.recentRequests}" }) {
            (vm.uiState.value as? MessagesInboxState.Searching)?.messages?.size == 1
        }
        assertEquals(fromBob.id, (vm.uiState.value as MessagesInboxState.Searching).messages.single().messageId)
        // The typed text is kept as a recent search of type Messages.
        assertEquals(listOf("pizza"), recents.get(RecentSearchType.Messages))
        vm.clearSearch()
        rig.awaitUntil("back to the chats") { vm.uiState.value is MessagesInboxState.ChatsList }

        // chats was captured before the search, so the Chat objects passed here come from the
        // first listing.
        vm.toggleSilenceChat(chats.first { it.chat.id == fromCarol.chat.id }.chat)
        // Waits first for the member flag on the server, then separately for the listed item to
        // show it silenced.
        rig.awaitUntil("carol's chat silenced") { fromCarol.chat.member(alice)!!.silenced }
        rig.awaitUntil("silence shown") {
            (vm.uiState.value as MessagesInboxState.ChatsList).chats.first { it.chat.id == fromCarol.chat.id }.isSilenced
        }

        // Leaving Bob's chat removes it from the list, so only Carol's is left.
        vm.leaveChat(chats.first { it.chat.id == fromBob.chat.id }.chat)
        rig.awaitUntil("bob's chat left") { fromBob.chat.member(alice)!!.left }
        rig.awaitUntil("only carol's chat listed") {
            (vm.uiState.value as MessagesInboxState.ChatsList).chats.map { it.chat.id } == listOf(fromCarol.chat.id)
        }
    }

    /** A recent search tapped again after the search was closed searches again. */
    @Test
    fun aRecentSearchTappedAgainAfterClosingSearchesAgain() {
        server.seedAccount("alice", "password1")
        server.seedAccount("bob", "password2")
        server.follow("alice", "bob")
        val fromBob = server.message("bob", "alice", "Pizza tonight?")
        rig = ChatRig(server, "alice")
        val recents = RecentSearchesRepository(rig.preferences, rig.session, rig.moshi, rig.scope)

        val vm = rig.inject(
            MessagesInboxViewModel(
                rig.infoBar,
                AndroidPersonManager(rig.context, rig.buildInfo),
                recents,
                InboxInteractors(
                    rig.getAllChats, rig.updateAllChatsFromServer, SearchPreviews(rig.messagesApi),
                    SearchAccounts(rig.messagesApi), SearchMessages(rig.messagesApi), rig.toggleSilenceChat,
                    rig.leaveChat, rig.loadMoreChats,
                ),
                rig.moshi,
                rig.preferences,
            ),
        )
        rig.awaitUntil("the chat listed", describe = { vm.uiState.value }) {
            (vm.uiState.value as? MessagesInboxState.ChatsList)?.chats?.size == 1
        }

        // search is called directly with the stored text, as tapping a recent search would be,
        // rather than through onSearchTextChanged.
        vm.search("pizza")
        rig.awaitUntil("message found", describe = { "${vm.uiState.value} ${server.recentRequests}" }) {
            (vm.uiState.value as? MessagesInboxState.Searching)?.messages?.size == 1
        }
        vm.clearSearch()
        rig.awaitUntil("back to the chats") { vm.uiState.value is MessagesInboxState.ChatsList }

        // The same text searched again after clearSearch must run anew and produce results, rather
        // than stay in the chat list.
        vm.search("pizza")
        rig.awaitUntil("message found again", describe = { "${vm.uiState.value} ${server.recentRequests}" }) {
            (vm.uiState.value as? MessagesInboxState.Searching)?.messages?.size == 1
        }
        assertEquals(fromBob.id, (vm.uiState.value as MessagesInboxState.Searching).messages.single().messageId)
    }
}
