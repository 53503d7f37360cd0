/*
 * Tests the report sheet's view model without any UI, building it over real API services from the
 * kit's settings and checking the server's store and the info bar. sheet() wraps the shown status
 * in a ReportTargetHolder, and the view model gets its target from that holder. Each test sets its
 * state, calls reportStatus, waits for an info-bar message and only then reads the store.
 */
package app.feed

import app.common.config.AppInstanceManager
import app.data.repository.ReportTarget
import app.data.repository.ReportTargetHolder
import app.domain.poll.SubmitPollVote
import app.instance.InstanceServiceImpl
import com.torletor.app.data.api.service.instance.InstanceApi
import com.torletor.app.data.api.service.report.ReportApi
import data.report.ReportApiServiceImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timeline.TimelineTestKit

/**
 * Report a truth from its sheet. The report with the comment reaches the server and the
 * info bar thanks the user; reporting one's own truth (a harmless mistake) shows the server's
 * message and files nothing.
 */
@RunWith(RobolectricTestRunner::class)
class ReportTruthJobTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own kit, and tearDown
     * closes it.
     */
    private val kit = TimelineTestKit()
    private val settings = kit.settings

    @After
    fun tearDown() = kit.close()

    private fun sheet(statusId: String): ReportStatusBottomSheetViewModel {
        // The target is the status as the kit's timeline shows it, wrapped as a status report.
        val target = ReportTargetHolder().apply { this.target = ReportTarget.StatusToReport(kit.showInTimeline(statusId)) }
        return settings.inject(
            ReportStatusBottomSheetViewModel(
                ReportApiServiceImpl(settings.api(ReportApi::class.java)),
                settings.infoBar,
                AppInstanceManager(InstanceServiceImpl(settings.api(InstanceApi::class.java)), settings.scope),
                target,
                settings.scope,
                ReportInteractors(SubmitPollVote(kit.repository)),
            )
        )
    }

    @Test
    fun reportWithACommentReachesTheServer() {
        // Only bob is seeded; the second test posts as alice without seeding her, so the kit
        // already provides her.
        kit.server.seedAccount("bob", "password2")
        val truth = kit.server.post("bob", "Spam spam spam")
        val vm = sheet(truth.id)

        // The comment goes in before reportStatus, which submits whatever the state holds at that
        // moment.
        vm.updateComment("This is spam")
        vm.reportStatus()

        // The thanks marks the end of the call, so the store read after it does not race the
        // request.
        settings.awaitUntil("the thanks") { settings.infoBarTexts().any { "Thanks for reporting" in it } }
        val report = kit.server.store.extras.reports.single()
        assertEquals("bob", report.target.username)
        assertEquals(listOf(truth.id), report.statuses.map { it.id })
        assertEquals("This is spam", report.comment)
    }

    @Test
    fun reportingOnesOwnTruthShowsTheServersMessage() {
        val truth = kit.server.post("alice", "My own")
        val vm = sheet(truth.id)

        // No comment is set here; the server refuses on the target alone.
        vm.reportStatus()

        settings.awaitUntil("the refusal") { settings.infoBarTexts().any { "You cannot report yourself" in it } }
        // The store is checked after the refusal shows, so nothing can still be on its way.
        assertTrue(kit.server.store.extras.reports.isEmpty())
    }
}
