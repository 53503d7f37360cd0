/*
 * Builds one ChatMessageBottomSheetViewModel per message through ChatRig, passing the chat and
 * message ids in a SavedStateHandle, and drives each with ChatMessageEvents. After each event the
 * test waits on the stub server's chat objects, then checks the repository's message list and the
 * info bar. The repository is filled from the server before any sheet is built, and each sheet
 * waits until it holds its message before an event is sent.
 */
package app.chat.menu

import androidx.lifecycle.SavedStateHandle
import app.chat.ChatRig
import app.chat.interactors.ChatMessageBottomSheetInteractors
import com.torletor.core.data.models.EmojiReaction
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** Alice reacts to bob's message from the message sheet, then deletes her own message. */
@RunWith(RobolectricTestRunner::class)
class ChatMessageBottomSheetJobTest {
    private val server = StubServer.create()
    private lateinit var rig: ChatRig

    @After
    fun stop() {
        // rig is only assigned inside the test, so it is closed before the server it talks to
        // stops.
        rig.close()
        server.stop()
    }

    /**
     * The view model reads chatId and messageId from the handle, so each message needs its own
     * instance.
     */
    private fun sheet(chatId: String, messageId: String) = rig.inject(
        ChatMessageBottomSheetViewModel(
            SavedStateHandle(mapOf("chatId" to chatId, "messageId" to messageId)),
            ChatMessageBottomSheetInteractors(
                rig.getChat, rig.getMessageWithDeliveryInfo, rig.validateAndSendMessage,
                rig.toggleMessageReaction, rig.deleteChatMessage,
            ),
            rig.infoBar,
        ),
    )

    @Test
    fun reactToAMessageThenDeleteOnesOwn() {
        server.seedAccount("alice", "password1")
        server.seedAccount("bob", "password2")
        server.follow("alice", "bob")
        val hello = server.message("bob", "alice", "Hi Alice")
        val mine = server.message("alice", "bob", "Hi Bob")
        rig = ChatRig(server, "alice")
        // The chat screen has loaded the chat before its message sheet opens.
        runBlocking { rig.repository.updateChatAndMessagesFromServerFor(hello.chat.id, null, null) }

        val onHello = sheet(hello.chat.id, hello.id)
        rig.awaitUntil("bob's message in the sheet") { onHello.uiState.value.chatMessageWithDeliveryInfo != null }
        onHello.handleEvent(ChatMessageEvent.ToggleReaction(EmojiReaction(name = "👍", count = 1, me = true)))
        // Passes once alice's account id is in the server's set for that emoji on bob's message.
        rig.awaitUntil("reaction on the server") { hello.reactions["👍"]?.contains(server.account("alice").id) == true }

        val onMine = sheet(hello.chat.id, mine.id)
        rig.awaitUntil("alice's message in the sheet") { onMine.uiState.value.chatMessageWithDeliveryInfo != null }
        // The message being deleted is alice's own, so the delete goes to the server rather than
        // hiding it for her only.
        onMine.handleEvent(ChatMessageEvent.DeleteMessage)
        rig.awaitUntil("message gone from the server") { hello.chat.lines.none { it.id == mine.id } }
        assertTrue(rig.repository.messagesFlow.value[hello.chat.id].orEmpty().none { it.id == mine.id })
        // An empty list means neither the reaction nor the delete put an error in the info bar.
        assertEquals(emptyList<String>(), rig.shownTexts())
    }
}
