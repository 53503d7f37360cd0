/*
 * Drives the report sheet's ViewModel for accounts over the rig's real services against a server
 * made fresh for each test. viewModel signs in the reported user, places them as the report target
 * and builds the ViewModel. One test checks that a comment and the selected rules reach the
 * server. The other checks that reporting oneself fails, shows the server's message and files
 * nothing.
 */
package app.profile

import app.chat.ChatRig
import app.data.repository.ReportTarget
import app.data.repository.ReportTargetHolder
import app.dispatch3.SignInWiring
import app.extension.getDataOrNull
import infobar.InfoBarManager
import infobar.TruthInfoBarMessage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** Report an account from the report sheet, against the server stand-in. */
// A plain Application: these run the sheet's ViewModel over the real services, not the whole app.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReportAccountJobTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, stopped in
     * stop().
     */
    private val server = StubServer.create()

    @After
    fun stop() = server.stop()

    /**
     * The target is the account behind username's token, read through a sign-in wiring over the
     * same server, while the rig acts as alice.
     */
    private fun viewModel(rig: ChatRig, infoBar: InfoBarManager, username: String): ReportAccountBottomSheetViewModel {
        val wiring = SignInWiring(server, rig.scope)
        // getDataOrNull()!! makes the test fail at once if the current-user fetch fails.
        val user = runBlocking { wiring.authApi.fetchCurrentUser(server.tokenFor(username)) }.getDataOrNull()!!
        val target = ReportTargetHolder().apply { this.target = ReportTarget.AccountToReport(user) }
        return ReportAccountBottomSheetViewModel(rig.reportService, infoBar, rig.accountsApi, rig.relationships, rig.instanceManager, target)
    }

    @Test
    fun aReportWithCommentAndRuleReachesTheServer() {
        server.seedAccount("alice", "pw-alice-123")
        val bob = server.seedAccount("bob", "pw-bob-123")
        val rig = ChatRig(server, "alice")
        val vm = viewModel(rig, InfoBarManager(rig.scope), "bob")

        vm.setReportComment("spam links")
        // Rule 8 is selected and then cleared, so only rule 7 may reach the server, as the ruleIds
        // assertion checks.
        vm.setRuleSelected("7", true)
        vm.setRuleSelected("8", true)
        vm.setRuleSelected("8", false)

        // reportUser returns true on success, and one report is then expected in the store.
        assertTrue(runBlocking { vm.reportUser() })
        val report = server.store.extras.reports.single()
        assertEquals(bob.id, report.target.id)
        assertEquals("spam links", report.comment)
        assertEquals(listOf("7"), report.ruleIds)
    }

    @Test
    fun reportingYourselfShowsTheServersMessage() {
        server.seedAccount("alice", "pw-alice-123")
        val rig = ChatRig(server, "alice")
        val infoBar = InfoBarManager(rig.scope)
        val vm = viewModel(rig, infoBar, "alice")

        // Alice reporting herself must return false.
        assertFalse(runBlocking { vm.reportUser() })
        // The first message has five seconds to arrive; a message of another type becomes null and
        // fails the equality.
        val shown = runBlocking { withTimeout(5_000) { (infoBar.messages.first() as? TruthInfoBarMessage)?.text } }
        assertEquals("You cannot report yourself", shown)
        // A refused report must leave nothing stored.
        assertTrue(server.store.extras.reports.isEmpty())
    }
}
