/*
 * Builds ReportGroupBottomSheetViewModel over a ReportApiServiceImpl created from the
 * GroupsStubFixture's Retrofit instance. The group is first fetched through the groups API and put
 * into a ReportTargetHolder. Each test seeds accounts and a group on StubServer, builds the
 * fixture for one account, calls reportGroup and checks its Boolean result. It then checks both
 * the report stored on the server and the texts the info bar showed.
 */
package com.torletor.app.features.groups.profile.bottomsheet

import app.data.repository.ReportTarget
import app.data.repository.ReportTargetHolder
import app.group.GroupsStubFixture
import app.paging2.ApiResponse
import com.torletor.app.data.api.service.report.ReportApi
import data.report.ReportApiServiceImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** Reporting a group with a comment and a rule; a group gone meanwhile shows the default error. */
@RunWith(RobolectricTestRunner::class)
class ReportGroupBottomSheetViewModelTest {
    private val server = StubServer.create()
    /**
     * Assigned inside each test after the accounts are seeded, since the fixture is built for a
     * named account.
     */
    private lateinit var fx: GroupsStubFixture

    @After
    fun stop() {
        fx.close()
        server.stop()
    }

    private fun viewModel(groupId: String): ReportGroupBottomSheetViewModel {
        // The cast expects the group to exist when the view model is built; any other response
        // than Success fails here with a ClassCastException.
        val group = runBlocking { (fx.groupsApiService.getGroupById(groupId) as ApiResponse.Success).data }
        val holder = ReportTargetHolder().also { it.target = ReportTarget.GroupToReport(group) }
        return ReportGroupBottomSheetViewModel(ReportApiServiceImpl(fx.retrofit.create(ReportApi::class.java)), fx.infoBar, fx.appInstanceManager, holder)
    }

    @Test
    fun aReportReachesTheServerAndIsAcknowledged() {
        server.seedAccount("bob", "password1")
        val alice = server.seedAccount("alice", "password2")
        val group = server.group("bob", "Gardeners")
        fx = GroupsStubFixture(server, "alice")
        val vm = viewModel(group.id)

        vm.updateComment("Spam everywhere")
        // Rule ids are strings; the selected one reaches the server unchanged as the only entry of
        // ruleIds.
        vm.setRuleSelected("3", true)
        assertTrue(runBlocking { vm.reportGroup() })

        val report = server.store.extras.groupReports.single()
        assertEquals(group.id, report.group.id)
        assertEquals(alice.id, report.reporter.id)
        assertEquals("Spam everywhere", report.comment)
        assertEquals(listOf("3"), report.ruleIds)
        // The acknowledgement appears asynchronously, so the test waits for it before reading the
        // texts.
        fx.awaitUntil { fx.shown.isNotEmpty() }
        assertEquals(listOf("Thanks for reporting this group"), fx.shownTexts())
    }

    @Test
    fun reportingAGroupThatIsGoneShowsTheDefaultError() {
        server.seedAccount("bob", "password1")
        server.seedAccount("alice", "password2")
        val group = server.group("bob", "Gardeners")
        fx = GroupsStubFixture(server, "alice")
        val vm = viewModel(group.id)
        // The group is removed after the view model already holds it, so the report request meets
        // a missing group and reportGroup returns false.
        server.store.groups.remove(group.id)

        assertFalse(runBlocking { vm.reportGroup() })

        fx.awaitUntil { fx.shown.isNotEmpty() }
        assertEquals(listOf("Something went wrong. Please try again."), fx.shownTexts()) // a 404 is not a field error: the default message
    }
}
