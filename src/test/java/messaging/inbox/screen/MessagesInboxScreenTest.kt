/*
 * Shows MessagesInboxDestination.Content over a MessagesInboxViewModel wired from a ChatRig,
 * against a StubServer seeded with two incoming chats for alice. It waits for two rows tagged
 * chat_list_item and checks each row's last message. It then swipes bob's row and confirms the
 * leave. It waits until the server marks alice as having left bob's chat and only carol's row
 * remains. The confirm label is read from string resources, so the lookup follows the app's own
 * wording.
 */
package messaging.inbox.screen

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import app.chat.ChatRig
import app.data.repository.RecentSearchesRepository
import app.inbox.interactors.InboxInteractors
import app.inbox.interactors.SearchAccounts
import app.inbox.interactors.SearchMessages
import app.inbox.interactors.SearchPreviews
import app.navhost.NavHandler
import app.push.notifications.AndroidPersonManager
import app.theme2.AppTheme
import com.torletor.app.features.messaging.inbox.MessagesInboxViewModel
import locals.LocalNavHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * The inbox on screen: the Chat tab's inbox shows alice's chats from the server, one row each with the
 * other person's name and the last message; swiping a row and confirming leaves that chat.
 */
@RunWith(RobolectricTestRunner::class)
class MessagesInboxScreenTest {
    @get:Rule
    val compose = createComposeRule()
    private val server = StubServer.create()
    /**
     * Created inside the test after seeding, and closed before the server stops.
     */
    private lateinit var rig: ChatRig

    @After
    fun stop() {
        rig.close()
        server.stop()
    }

    @Test
    fun inboxShowsTheChats() {
        server.seedAccount("alice", "password1")
        server.seedAccount("bob", "password2")
        server.seedAccount("carol", "password3")
        server.follow("alice", "bob")
        server.follow("alice", "carol")
        val fromBob = server.message("bob", "alice", "Pizza tonight?")
        server.message("carol", "alice", "Meeting moved to noon")
        rig = ChatRig(server, "alice")
        val alice = server.account("alice")
        // The confirm text is read from R.string.delete_and_leave, so changing that wording does
        // not break the lookup.
        val leave = rig.context.getString(com.torletor.app.R.string.delete_and_leave)
        val vm = rig.inject(
            MessagesInboxViewModel(
                rig.infoBar,
                AndroidPersonManager(rig.context, rig.buildInfo),
                RecentSearchesRepository(rig.preferences, rig.session, rig.moshi, rig.scope),
                InboxInteractors(
                    rig.getAllChats, rig.updateAllChatsFromServer, SearchPreviews(rig.messagesApi),
                    SearchAccounts(rig.messagesApi), SearchMessages(rig.messagesApi), rig.toggleSilenceChat,
                    rig.leaveChat, rig.loadMoreChats,
                ),
                rig.moshi,
                rig.preferences,
            ),
        )
        compose.setContent {
            CompositionLocalProvider(LocalNavHandler provides NavHandler(rig.scope)) {
                AppTheme { MessagesInboxDestination.Content(vm) }
            }
        }
        // Rows appear only after the chats arrive from the server, so the test waits up to 10
        // seconds for both.
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("chat_list_item").fetchSemanticsNodes().size == 2 }
        compose.onNodeWithText("Pizza tonight?").assertIsDisplayed()
        compose.onNodeWithText("Meeting moved to noon").assertIsDisplayed()
        assertEquals(2, compose.onAllNodesWithTag("chat_list_item").fetchSemanticsNodes().size)

        // Swiping bob's row toward the end offers to leave the chat; confirming leaves it.
        compose.onNodeWithText("Pizza tonight?").performTouchInput { swipeRight() }
        // After the swipe, the leave text sits on more than one node. The test waits for at least
        // two such nodes and clicks the last one.
        compose.waitUntil(5_000) { compose.onAllNodesWithText(leave).fetchSemanticsNodes().size >= 2 }
        compose.onAllNodesWithText(leave).onLast().performClick()
        // The server's record of alice's membership in bob's chat is awaited first, so the row
        // count below reflects a completed leave.
        rig.awaitUntil("bob's chat left") { fromBob.chat.member(alice)!!.left }
        // One remaining row that still shows carol's message proves that only bob's chat was
        // removed.
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("chat_list_item").fetchSemanticsNodes().size == 1 }
        compose.onNodeWithText("Meeting moved to noon").assertIsDisplayed()
    }
}
