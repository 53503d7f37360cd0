package app.chatdetails

import androidx.lifecycle.SavedStateHandle
import app.chat.ChatRig
import chat.details.ChatDetailsInteractors
import kotlinx.coroutines.runBlocking
import org.joda.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * In the chat details alice sets messages to expire after an hour, silences the chat and
 * leaves it; an expiration under a minute shows the server's message.
 */
@RunWith(RobolectricTestRunner::class)
class ChatDetailsJobTest {
    private val server = StubServer.create()
    private lateinit var rig: ChatRig

    @After
    fun stop() {
        rig.close()
        server.stop()
    }

    @Test
    fun expirationSilenceAndLeave() {
        server.seedAccount("alice", "password1")
        server.seedAccount("bob", "password2")
        server.follow("alice", "bob")
        val hello = server.message("bob", "alice", "Hi Alice")
        val chat = hello.chat
        val alice = server.account("alice")
        rig = ChatRig(server, "alice")
        // The details open from the chat screen, which has loaded the chat.
        runBlocking { rig.repository.updateChatAndMessagesFromServerFor(chat.id, null, null) }

        val vm = rig.inject(
            ChatDetailsViewModel(
                SavedStateHandle(mapOf("chatId" to chat.id)),
                ChatDetailsInteractors(rig.getChatWithMessages, rig.toggleBlockAccount, rig.toggleSilenceChat, rig.setMessageExpiration, rig.leaveChat),
                rig.infoBar,
            ),
        )
        rig.awaitUntil("the chat in the details") { vm.uiState.value.chatWithMessages != null }
        assertEquals("bob", vm.uiState.value.chatWithMessages!!.account.username)

        vm.setMessageExpiration(Duration.standardHours(1))
        rig.awaitUntil("expiration on the server") { chat.expiration == 3600L }
        rig.awaitUntil("expiration in the details") { vm.uiState.value.chatWithMessages?.messageExpiration == Duration.standardHours(1) }

        // The harmless mistake: half a minute is refused with the server's message.
        vm.setMessageExpiration(Duration.standardSeconds(30))
        rig.awaitUntil("short expiration refused") { rig.shownTexts().isNotEmpty() }
        assertTrue(rig.shownTexts().toString(), rig.shownTexts().single().contains("at least a minute"))
        assertEquals(3600L, chat.expiration)

        vm.toggleSilenceChat()
        rig.awaitUntil("silenced on the server") { chat.member(alice)!!.silenced }

        vm.leaveChat()
        rig.awaitUntil("left on the server") { chat.member(alice)!!.left }
    }
}
