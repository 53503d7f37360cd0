package newchat

import androidx.lifecycle.SavedStateHandle
import app.chat.ChatRig
import app.support2.TruthResult
import com.torletor.core.common.ui.loadingstate.UiLoadingState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import stubs.server.chatBetween

/**
 * Alice searches the accounts that follow her in the new-chat sheet, picks bob, and the chat
 * opened by his account id is created on the server.
 */
@RunWith(RobolectricTestRunner::class)
class NewChatJobTest {
    private val server = StubServer.create()
    private lateinit var rig: ChatRig

    @After
    fun stop() {
        rig.close()
        server.stop()
    }

    @Test
    fun searchFollowersThenStartAChat() {
        server.seedAccount("alice", "password1")
        server.seedAccount("bob", "password2")
        server.seedAccount("bea", "password3")
        server.seedAccount("carol", "password4")
        server.follow("bob", "alice")
        server.follow("carol", "alice")
        rig = ChatRig(server, "alice")

        val vm = rig.inject(NewChatViewModel(rig.accountsApi, SavedStateHandle(), rig.infoBar))
        vm.onSearchTextChanged("b")
        // bea does not follow alice, so only bob is offered.
        rig.awaitUntil("search results", describe = { vm.uiState.value }) {
            vm.uiState.value.loadingState == UiLoadingState.SUCCEEDED && vm.uiState.value.accounts.map { it.username } == listOf("bob")
        }

        // Picking bob opens the chat screen by his account id, which creates the chat.
        val bob = vm.uiState.value.accounts.single()
        val opened = runBlocking { rig.updateChatAndMessagesFromServer(null, null, bob.id) }
        assertNotNull(opened.failureOf()?.toString(), (opened.value as? Triple<*, *, *>)?.first)
        assertNotNull(server.store.chatBetween(server.account("alice"), server.account("bob")))
    }
}
