/*
 * Checks ChatMessageViewReactionsBottomSheetViewModel for alice's message after bob reacts from a
 * second ChatRig session on the same server. Both sessions refresh the chat from the server, so
 * the reaction is in alice's local data before the view model reads it through
 * getMessageWithDeliveryInfo.
 */
package messaging.viewreactions

import androidx.lifecycle.SavedStateHandle
import app.chat.ChatRig
import com.torletor.app.features.messaging.chat.chatMessageViewReactionsBottomsheet.usecase.ChatMessageViewReactionsBottomSheetInteractors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** Alice opens the "who reacted" sheet of a reaction on her message and sees bob in it. */
@RunWith(RobolectricTestRunner::class)
class ChatMessageViewReactionsJobTest {
    private val server = StubServer.create()
    private lateinit var rig: ChatRig

    @After
    fun stop() {
        rig.close()
        server.stop()
    }

    @Test
    fun theSheetShowsWhoReacted() {
        server.seedAccount("alice", "password1")
        server.seedAccount("bob", "password2")
        server.follow("bob", "alice")
        val mine = server.message("alice", "bob", "Lunch?")
        rig = ChatRig(server, "alice")
        // bob reacts through his own session of the app's server.
        val bob = ChatRig(server, "bob")
        runBlocking {
            // bob loads the chat first, so his session holds the message before he toggles a
            // reaction on it.
            bob.repository.updateChatAndMessagesFromServerFor(mine.chat.id, null, null)
            bob.toggleMessageReaction(mine.chat.id, mine.id, com.torletor.core.data.models.EmojiReaction("🎉", 1, true))
            // alice refreshes after the reaction, so her local copy includes it.
            rig.repository.updateChatAndMessagesFromServerFor(mine.chat.id, null, null)
        }
        // bob's session is closed here; stop closes only alice's rig.
        bob.close()

        val vm = rig.inject(
            ChatMessageViewReactionsBottomSheetViewModel(
                SavedStateHandle(mapOf("chatId" to mine.chat.id, "messageId" to mine.id, "emoji" to "🎉")),
                ChatMessageViewReactionsBottomSheetInteractors(rig.getMessageWithDeliveryInfo),
                rig.infoBar,
            ),
        )
        rig.awaitUntil("the reaction in the sheet") { vm.uiState.value.reaction != null }
        val reaction = vm.uiState.value.reaction!!
        assertEquals(1, reaction.count)
        // One reaction whose only avatar is bob's account.
        assertEquals(listOf("bob"), reaction.avatars.map { it.acct })
    }
}
