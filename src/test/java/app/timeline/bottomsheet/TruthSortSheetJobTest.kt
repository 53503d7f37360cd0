/*
 * Sets the thread's sort to Oldest through the value showInTimeline returns, and starts collecting
 * status events before building TruthSortBottomSheetViewModel. It then checks three things: the
 * sheet's starting state, the Sorted event sent by updateSort, and the Up navigation sent by
 * refresh.
 */
package app.timeline.bottomsheet

import androidx.lifecycle.SavedStateHandle
import app.data.StatusEvent
import app.navhost.NavControllerEvent
import com.torletor.core.ui.timeline.state.StatusSort
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timeline.TimelineTestKit

/**
 * The replies' sort sheet of a truth's thread: the sheet opens on the truth's current
 * sort, a new choice goes to the thread as a sort event, and closing it goes back.
 */
@RunWith(RobolectricTestRunner::class)
class TruthSortSheetJobTest {
    private val kit = TimelineTestKit()
    private val settings = kit.settings

    @After
    fun tearDown() = kit.close()

    @Test
    fun opensOnTheCurrentSortAndSendsTheNewOne() {
        kit.server.seedAccount("bob", "password2")
        val truth = kit.server.post("bob", "Sort my replies")
        kit.showInTimeline(truth.id).setSort(StatusSort.Oldest)
        val events = mutableListOf<StatusEvent>()
        // UNDISPATCHED runs the launch body at once, up to its first suspension, so collection is
        // already running before updateSort emits. The events list is shared with the polling
        // below, so every access holds its lock.
        settings.scope.launch(start = CoroutineStart.UNDISPATCHED) { kit.statusEvents.eventFlow.collect { synchronized(events) { events += it } } }

        val sheet = settings.inject(TruthSortBottomSheetViewModel(kit.repository, kit.statusEvents, SavedStateHandle(mapOf("statusId" to truth.id))))
        // Read straight after inject, with no waiting: it must already show the Oldest sort set
        // above.
        assertEquals(StatusSort.Oldest, sheet.uiState.value.statusSort)

        sheet.updateSort(StatusSort.Newest)
        settings.awaitUntil("the sort event") { synchronized(events) { StatusEvent.Sorted(truth.id, StatusSort.Newest) in events } }

        // The test expects refresh to close the sheet, which shows up as a NavControllerEvent.Up
        // among the recorded navigations.
        sheet.refresh()
        settings.awaitUntil("going back") { synchronized(settings.navigations) { settings.navigations.any { it is NavControllerEvent.Up } } }
    }
}
