/*
 * Exercises the report sheet and post-report dialog ViewModels directly against a StubServer, with
 * ChatRig supplying alice's repository, services and interactors. The chat is loaded into the
 * repository before the sheet is built. The test waits until the sheet holds both the message and
 * its author, sends the report and reads it back from the server's store. It then builds the
 * dialog with bob's id and blocks him.
 */
package app.bridge

import androidx.lifecycle.SavedStateHandle
import app.chat.ChatRig
import app.media.PostReportDialogViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import postreport.PostReportChatMessageDialogInteractors
import report.ReportChatMessageBottomSheetInteractors
import stubs.server.StubServer

/**
 * Alice reports bob's chat message with a comment; the "reported" dialog then blocks bob.
 */
@RunWith(RobolectricTestRunner::class)
class ReportChatMessageJobTest {
    private val server = StubServer.create()
    /**
     * Set only once the server is seeded. stop() reads it, so a test that fails before the
     * assignment also throws from stop().
     */
    private lateinit var rig: ChatRig

    @After
    fun stop() {
        rig.close()
        server.stop()
    }

    @Test
    fun reportAMessageThenBlockItsAuthor() {
        server.seedAccount("alice", "password1")
        server.seedAccount("bob", "password2")
        server.follow("alice", "bob")
        val spam = server.message("bob", "alice", "Buy cheap watches")
        rig = ChatRig(server, "alice")
        // Loads the chat and its messages into the rig's repository, where the sheet's getChat and
        // getMessageWithDeliveryInfo interactors look them up.
        runBlocking { rig.repository.updateChatAndMessagesFromServerFor(spam.chat.id, null, null) }

        val sheet = rig.inject(
            ReportChatMessageBottomSheetViewModel(
                SavedStateHandle(mapOf("chatId" to spam.chat.id, "messageId" to spam.id)),
                rig.reportService,
                rig.infoBar,
                rig.instanceManager,
                ReportChatMessageBottomSheetInteractors(rig.getChat, rig.getMessageWithDeliveryInfo, rig.blockAccount),
            ),
        )
        // The sheet fills these after it is constructed, so reporting before both are non-null
        // would act on a sheet with no message or author.
        rig.awaitUntil("the message in the sheet") { sheet.uiState.value.chatMessage != null && sheet.uiState.value.user != null }
        // The comment carries surrounding spaces; the server records "spam", so they are trimmed
        // on the way.
        sheet.updateComment("  spam  ")
        assertTrue(runBlocking { sheet.reportChatMessage() })

        // single() fails unless exactly one report reached the server.
        val report = server.store.extras.reports.single()
        assertEquals("bob", report.target.username)
        assertEquals("spam", report.comment)

        val dialog = rig.inject(
            PostReportDialogViewModel(
                SavedStateHandle(mapOf("accountId" to server.account("bob").id)),
                rig.scope,
                rig.infoBar,
                PostReportChatMessageDialogInteractors(rig.blockAccount),
            ),
        )
        dialog.blockAccount()
        // Polls the server until alice's blocking set holds bob's id.
        rig.awaitUntil("bob blocked on the server") { server.account("bob").id in server.account("alice").blocking }
    }
}
