/*
 * Runs the like, upvote, bookmark and poll-vote use cases against TimelineTestKit, which pairs the
 * app's repositories with the stub server. State is then checked on both the server's store and
 * the status event flow. A collector started in the constructor copies every emitted StatusEvent
 * into a locked list, and awaitUntil polls that list because events can arrive after the use case
 * returns. The asserts expect the acting account to be alice. A failed like must send an event
 * that restores the previous liked state and count.
 */
package timeline

import app.data.StatusEvent
import app.data.repository.ReactionsRepository
import app.domain.bookmark.BookmarkStatus
import app.domain.bookmark.ToggleBookmarkStatus
import app.domain.bookmark.UnbookmarkStatus
import app.domain.poll.SubmitPollVote
import app.usecase.status.UpvoteStatus
import com.torletor.core.data.models.Reaction
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import s8.LikeStatus
import s8.ToggleLikeStatus
import s8.UnlikeStatus

/**
 * The use cases behind the truth actions like, upvote, bookmark and poll
 * vote, as the timeline ViewModels run them, against the server stand-in: each reaches the
 * server and tells the screens through a status event; a like the server refuses is put back.
 */
@RunWith(RobolectricTestRunner::class)
class EngagementJobsTest {
    /**
     * A new kit for each test instance, closed in tearDown.
     */
    private val kit = TimelineTestKit()
    private val events = mutableListOf<StatusEvent>()

    @After
    fun tearDown() = kit.close()

    init {
        // Collection starts at construction so no event from the test is missed. The list is
        // locked because the collector may run on another thread than the asserts.
        kit.settings.scope.launch { kit.statusEvents.eventFlow.collect { synchronized(events) { events += it } } }
    }

    private fun sawEvent(event: StatusEvent) = synchronized(events) { event in events }

    /**
     * A getter, so each use builds a new toggle over the kit's repository and event emitter.
     */
    private val toggleLike get() = ToggleLikeStatus(kit.statusEvents, LikeStatus(kit.repository), UnlikeStatus(kit.repository))

    @Test
    fun likeThenUnlike() = runBlocking {
        kit.server.seedAccount("bob", "password2")
        val truth = kit.server.post("bob", "Like me")
        val alice = kit.server.account("alice")

        // A null failureOf means the call succeeded. Liking from isLiked=false and count 0 makes
        // alice the only upvoter.
        assertNull(toggleLike(truth.id, isLiked = false, currentLikesCount = 0).failureOf())
        assertEquals(setOf(alice.id), kit.server.store.statuses.getValue(truth.id).upvoters())
        // The event carries the new state: liked, with the count raised from 0 to 1.
        kit.settings.awaitUntil("the liked event") { sawEvent(StatusEvent.Liked(truth.id, true, 1)) }

        // Toggling from liked with count 1 unlikes, and the server's upvoters set is empty again.
        assertNull(toggleLike(truth.id, isLiked = true, currentLikesCount = 1).failureOf())
        assertTrue(kit.server.store.statuses.getValue(truth.id).upvoters().isEmpty())
    }

    @Test
    fun aRefusedLikeIsPutBack() = runBlocking {
        // No status "404" was created, so the server refuses the like.
        val result = toggleLike("404", isLiked = false, currentLikesCount = 3)

        assertNotNull(result.failureOf())
        // After the refusal, the screens get the earlier state back: not liked, count still 3.
        kit.settings.awaitUntil("the like put back") { sawEvent(StatusEvent.Liked("404", false, 3)) }
    }

    @Test
    fun upvoteReachesTheServer() = runBlocking {
        kit.server.seedAccount("bob", "password2")
        val truth = kit.server.post("bob", "Vote on me")

        // execute returns null on success. Reaction.UNKNOWN with zero counts is the starting state
        // before the upvote.
        assertNull(UpvoteStatus(kit.statusEvents, ReactionsRepository(kit.statusApi, kit.settings.scope)).execute(truth.id, Reaction.UNKNOWN, 0, 0))

        assertEquals("upvote", kit.server.store.statuses.getValue(truth.id).reactions[kit.server.account("alice").id])
        // The event reports UPVOTE with the up count raised to 1 and the down count at 0.
        kit.settings.awaitUntil("the reacted event") { sawEvent(StatusEvent.Reacted(truth.id, Reaction.UPVOTE, 1, 0)) }
    }

    @Test
    fun bookmarkThenRemoveIt() = runBlocking {
        kit.server.seedAccount("bob", "password2")
        val truth = kit.server.post("bob", "Keep me")
        val toggle = ToggleBookmarkStatus(BookmarkStatus(kit.repository, kit.statusEvents), UnbookmarkStatus(kit.repository, kit.statusEvents), kit.statusEvents)
        val alice = kit.server.account("alice")

        // toggle returns the new bookmarked state: true after bookmarking, false after removing
        // it.
        assertEquals(true, toggle.toggle(truth.id, bookmarked = false).value)
        assertTrue(truth.id in alice.bookmarks)
        assertEquals(false, toggle.toggle(truth.id, bookmarked = true).value)
        assertFalse(truth.id in alice.bookmarks)
    }

    @Test
    fun voteInAPoll() = runBlocking {
        kit.server.seedAccount("bob", "password2")
        // The status is created in the store under its lock so it can carry a poll with two
        // options.
        val truth = synchronized(kit.server.store) {
            kit.server.store.createStatus(kit.server.account("bob"), "Which one?", poll = mapOf("options" to listOf("Tea", "Coffee"), "expires_in" to 3600))
        }
        // The truth is put into a timeline item so the test can check that voting keeps the item's
        // poll.
        val item = kit.showInTimeline(truth.id)
        val pollId = truth.poll!!.id

        // The vote is by option index, so 1 chooses the second option.
        val result = SubmitPollVote(kit.repository).submit(truth.id, pollId, listOf(1))

        assertNull(result.failureOf())
        // The server records alice's choice as the list of indexes she sent.
        assertEquals(listOf(1), truth.poll!!.votes[kit.server.account("alice").id])
        assertEquals(pollId, item.status.poll?.id)
        // Only the event's type and status id are checked, not its payload.
        kit.settings.awaitUntil("the vote event") { synchronized(events) { events.any { it is StatusEvent.VotePoll && it.statusId == truth.id } } }
    }
}
