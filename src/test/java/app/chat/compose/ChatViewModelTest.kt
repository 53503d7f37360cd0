package app.chat.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.lifecycle.SavedStateHandle
import app.chat.ChatRig
import app.chat.action.ChatAction
import app.chat.usecase.ChatInteractors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer

/**
 * Alice opens her chat with bob, reads his message and marks it read; she sends a
 * reply, and an empty message shows the server's "can't be blank" in the info bar.
 */
@OptIn(ExperimentalFoundationApi::class)
@RunWith(RobolectricTestRunner::class)
class ChatViewModelTest {
    private val server = StubServer.create()
    private lateinit var rig: ChatRig

    @After
    fun stop() {
        rig.close()
        server.stop()
    }

    private fun chatViewModel(chatId: String) = rig.inject(
        ChatViewModel(
            SavedStateHandle(mapOf("chatId" to chatId)),
            rig.navHandler,
            ChatInteractors(
                rig.getChatWithMessages, rig.validateAndSendMessage, rig.toggleBlockAccount, rig.toggleMessageReaction,
                rig.compressMultipleMediaItems, rig.uploadChatNewMediaItem, rig.acceptChat,
                rig.leaveChat, rig.deleteChatMessage, rig.loadMoreMessages, rig.markMessagesAsRead,
                rig.updateChatAndMessagesFromServer,
            ),
            rig.infoBar,
            rig.context.contentResolver,
            ChatRig.unusedInstance(),
        ),
    )

    @Test
    fun readAReplyAndAnEmptyMessageShowsItsError() {
        server.seedAccount("alice", "password1")
        server.seedAccount("bob", "password2")
        server.follow("alice", "bob")
        val hello = server.message("bob", "alice", "Hi Alice")
        rig = ChatRig(server, "alice")

        val vm = chatViewModel(hello.chat.id)
        rig.awaitUntil("bob's message shown", describe = { vm.uiState.value }) {
            (vm.uiState.value as? ChatState.Success)?.chatWithMessages?.messages?.any { it.content == "Hi Alice" } == true
        }
        val shown = vm.uiState.value as ChatState.Success
        assertEquals("bob", shown.chatWithMessages.account.username)

        // Reading marks the chat read up to bob's message on the server.
        vm.handleChatEvent(ChatAction.ReadUpTo(shown.chatWithMessages.messages.single()))
        rig.awaitUntil("read mark on the server") { hello.chat.member(server.account("alice"))!!.readId == hello.num }

        // A message bob sends now arrives through the streaming socket, with no refresh.
        server.message("bob", "alice", "Are you there?")
        rig.awaitUntil("bob's new message shown", describe = { server.recentRequests }) {
            (vm.uiState.value as ChatState.Success).chatWithMessages.messages.any { it.content == "Are you there?" }
        }

        // A reply goes to the server and shows in the chat.
        shown.newMessage.setTextAndPlaceCursorAtEnd("Hello Bob")
        vm.handleChatEvent(ChatAction.Send(hello.chat.id))
        rig.awaitUntil("reply on the server") { hello.chat.lines.any { it.text == "Hello Bob" } }
        rig.awaitUntil("reply in the chat") {
            (vm.uiState.value as ChatState.Success).chatWithMessages.messages.any { it.content == "Hello Bob" }
        }
        assertEquals("", shown.newMessage.text.toString())

        // The harmless mistake: sending with nothing typed shows the server's message.
        vm.handleChatEvent(ChatAction.Send(hello.chat.id))
        rig.awaitUntil("blank message refused") { rig.shownTexts().isNotEmpty() }
        assertTrue(rig.shownTexts().toString(), rig.shownTexts().any { it.contains("can't be blank") })
    }

    @Test
    fun acceptAChatRequest() {
        server.seedAccount("alice", "password1")
        server.seedAccount("bob", "password2")
        // alice does not follow bob, so his first message is a request for her.
        val hello = server.message("bob", "alice", "Hi, it's Bob")
        val alice = server.account("alice")
        rig = ChatRig(server, "alice")

        val vm = chatViewModel(hello.chat.id)
        rig.awaitUntil("the request shown", describe = { vm.uiState.value }) {
            (vm.uiState.value as? ChatState.Success)?.chatWithMessages?.accepted == false
        }
        vm.handleChatEvent(ChatAction.AcceptChat(hello.chat.id))
        rig.awaitUntil("accepted on the server") { hello.chat.member(alice)!!.accepted }
        rig.awaitUntil("accepted in the chat") { (vm.uiState.value as ChatState.Success).chatWithMessages.accepted }
    }

    /** Opened again, the chat shows the server's copy of an earlier message that changed meanwhile. */
    @Test
    fun aReopenedChatShowsAReactionMadeMeanwhile() {
        server.seedAccount("alice", "password1")
        server.seedAccount("bob", "password2")
        server.follow("alice", "bob")
        val hello = server.message("bob", "alice", "Hi Alice")
        server.message("bob", "alice", "Are you there?")
        rig = ChatRig(server, "alice")
        val first = chatViewModel(hello.chat.id)
        rig.awaitUntil("the chat shown", describe = { first.uiState.value }) { first.uiState.value is ChatState.Success }

        // bob's reaction reaches the server while alice is away from the chat.
        synchronized(server.store) { hello.reactions.getOrPut("+1") { LinkedHashSet() }.add(server.account("bob").id) }
        val vm = chatViewModel(hello.chat.id)
        rig.awaitUntil("the reaction shown", describe = { vm.uiState.value }) {
            (vm.uiState.value as? ChatState.Success)?.chatWithMessages?.messages
                ?.any { it.content == "Hi Alice" && it.reactions?.any { r -> r.name == "+1" } == true } == true
        }
    }

    /** A message with media: a picked photo is compressed, uploaded, and sent with the message. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun sendAPhoto() {
        server.seedAccount("alice", "password1")
        server.seedAccount("bob", "password2")
        server.follow("alice", "bob")
        val hello = server.message("bob", "alice", "Show me the view")
        rig = ChatRig(server, "alice")
        val photo = PickedFiles.photo(rig.context, "view.png")

        val vm = chatViewModel(hello.chat.id)
        rig.awaitUntil("the chat shown", describe = { vm.uiState.value }) { vm.uiState.value is ChatState.Success }
        vm.urisSelected(listOf(photo))
        rig.awaitUntil("the photo uploaded", describe = { "${vm.stateFlow.value.newMediaItems} ${server.recentRequests}" }) {
            vm.stateFlow.value.newMediaAttachments.size == 1
        }
        vm.handleChatEvent(ChatAction.Send(hello.chat.id))
        rig.awaitUntil("sent with the photo", describe = { server.recentRequests }) {
            hello.chat.lines.any { it.author.username == "alice" && it.media.size == 1 }
        }
    }

    /** A message with media: of five photos picked at once, four are attached, the chat's limit. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun fivePickedPhotosAttachFour() {
        server.seedAccount("alice", "password1")
        server.seedAccount("bob", "password2")
        server.follow("alice", "bob")
        val hello = server.message("bob", "alice", "Show me the views")
        rig = ChatRig(server, "alice")
        val photos = (1..5).map { PickedFiles.photo(rig.context, "view$it.png") }

        val vm = chatViewModel(hello.chat.id)
        rig.awaitUntil("the chat shown", describe = { vm.uiState.value }) { vm.uiState.value is ChatState.Success }
        vm.urisSelected(photos)
        rig.awaitUntil("the photos uploaded", describe = { "${vm.stateFlow.value.newMediaItems} ${server.recentRequests}" }) {
            vm.stateFlow.value.let { it.newMediaAttachments.size >= 4 && it.newMediaAttachments.size == it.newMediaItems.size }
        }
        assertEquals(4, vm.stateFlow.value.newMediaAttachments.size)
    }
}
