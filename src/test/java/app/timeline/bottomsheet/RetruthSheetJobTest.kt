/*
 * Drives DravaTiaBottomSheetViewModel against TimelineTestKit's server. Each test seeds bob, posts
 * his truth and shows it in the timeline so the sheet can find it by statusId. It then calls the
 * view model and polls the server's store, the info bar or the recorded navigations with
 * awaitUntil. The kit is closed after each test.
 */
package app.timeline.bottomsheet

import androidx.lifecycle.SavedStateHandle
import app.dravatia.ToggleDravaTiaStatus
import app.dravatia.ToggleDravaTiaStatusHolder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timeline.TimelineTestKit

/**
 * Retruth a truth from the retruth sheet and undo it. The retruth reaches the server and
 * the info bar confirms it; the sheet's second tap undoes it; "quote" opens the composer with the
 * truth to quote.
 */
@RunWith(RobolectricTestRunner::class)
class RetruthSheetJobTest {
    private val kit = TimelineTestKit()
    private val settings = kit.settings

    @After
    fun tearDown() = kit.close()

    /**
     * Builds a fresh view model on each call. The statusId entry in SavedStateHandle is the only
     * argument that chooses the truth, so calling it twice opens two separate sheets on the same
     * truth.
     */
    private fun sheet(statusId: String) = settings.inject(
        DravaTiaBottomSheetViewModel(
            kit.repository,
            settings.sessionManager,
            settings.userRelationshipsCache,
            ToggleDravaTiaStatusHolder(ToggleDravaTiaStatus(kit.repository)),
            settings.infoBar,
            settings.navHandler,
            TimelineTestKit.unused(FirebaseCrashlytics::class.java),
            SavedStateHandle(mapOf("statusId" to statusId)),
            kit.attribution,
        )
    )

    @Test
    fun retruthThenUndoFromTheSheet() {
        kit.server.seedAccount("bob", "password2")
        val truth = kit.server.post("bob", "Worth sharing")
        kit.showInTimeline(truth.id)
        val alice = kit.server.account("alice")
        // A lambda, so each call reads the store's current entry for the truth instead of a value
        // taken before the retruth. getValue throws if the id is no longer in the store.
        val stored = { kit.server.store.statuses.getValue(truth.id) }

        // On a truth alice has not retruthed, this intent creates her reblog. The same call on a
        // retruthed truth removes it again.
        sheet(truth.id).handleDravaTiaIntent()
        settings.awaitUntil("the retruth") { kit.server.store.reblogOf(alice, stored()) != null }
        settings.awaitUntil("the confirmation") { "ReTruthed" in settings.infoBarTexts() }

        // The sheet opened again on the retruthed truth undoes it.
        kit.showInTimeline(truth.id)
        sheet(truth.id).handleDravaTiaIntent()
        // Polls until alice's reblog of the truth is gone from the server. The assertNull that
        // follows then fails the test if it comes back.
        settings.awaitUntil("the undo") { kit.server.store.reblogOf(alice, stored()) == null }
        assertNull(kit.server.store.reblogOf(alice, stored()))
    }

    @Test
    fun quoteOpensTheComposerWithTheTruth() {
        kit.server.seedAccount("bob", "password2")
        val truth = kit.server.post("bob", "Quote me")
        kit.showInTimeline(truth.id)

        sheet(truth.id).openQuoteComposer()

        // The navigations list is only read under its own lock, both here and in the two reads
        // below.
        settings.awaitUntil("the composer") { synchronized(settings.navigations) { settings.navigations.isNotEmpty() } }
        val event = synchronized(settings.navigations) { settings.navigations.last() }
        assertNotNull(event)
        assertTrue(event.toString(), event.toString().contains(truth.id))
        // Exactly one navigation: opening the quote composer leads to no other navigation event.
        assertEquals(1, synchronized(settings.navigations) { settings.navigations.size })
    }
}
