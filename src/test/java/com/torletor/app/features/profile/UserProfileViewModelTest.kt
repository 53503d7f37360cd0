/*
 * Builds UserProfileViewModel from ProfileTestKit. Its timeline kit holds StubServer, the status
 * events and the repository, and its rig holds the session, relationships, navigation and info bar
 * of the signed-in account. The acct entry of the SavedStateHandle picks whose profile opens;
 * without it the signed-in account's own profile opens. Collaborators these tests never reach are
 * passed through unused(...). Each test seeds the server, opens a profile and waits with
 * rig.awaitUntil for a loading state. It then checks uiState, the server's account sets or its
 * recent requests.
 */
package com.torletor.app.features.profile

import ads.AdQueueManager
import androidx.lifecycle.SavedStateHandle
import app.data.StatusCreatedEditedService
import app.data.StatusEvent
import app.data.repository.ReportTarget.AccountToReport
import app.data.repository.ReportTargetHolder
import app.feed.items.TruthStatusState
import app.groups.GroupRelationshipStore
import app.images.ImageProcessor
import app.images.UriAccessor
import app.messaging.StatusPageCache
import app.profile.ProfileTestKit
import app.profile.UserProfileState
import app.userprofile.interactors.UserProfileInteractors
import app.video.player.VideoPlayerManager
import appstate.AppStateManager
import com.torletor.app.features.profile.tabs.UserProfileTabType
import com.torletor.core.common.ui.loadingstate.LoadingState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import timeline.TimelineTestKit
import timeline.TimelineTestKit.Companion.unused

/** Open a profile and see its truths; follow, unfollow, block and report it; against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserProfileViewModelTest {
    private val profileKit = ProfileTestKit()
    private val kit = profileKit.timeline
    private val server = kit.server
    /**
     * Seeded when the test class is constructed, so every test has bob; alice is used throughout
     * but not seeded in this file.
     */
    private val bob = server.seedAccount("bob", "pw-bob-123", displayName = "Bob B")
    private val rig = profileKit.rig
    private val accountsApi = profileKit.accountsApi
    /**
     * Shared with the view model so the report test can read what the Report action stored.
     */
    private val reportTarget = ReportTargetHolder()

    @After
    fun stop() = profileKit.close()

    /**
     * A null acct yields an empty SavedStateHandle, which opens the signed-in account's own
     * profile, as the likes test relies on.
     */
    private fun profile(acct: String?) = rig.inject(
        UserProfileViewModel(
            SavedStateHandle(if (acct == null) emptyMap() else mapOf("acct" to acct)),
            rig.session, accountsApi, rig.relationships, GroupRelationshipStore(), rig.navHandler,
            unused(UriAccessor::class.java), unused(ImageProcessor::class.java), unused(AdQueueManager::class.java),
            kit.statusEvents, reportTarget, kit.repository, StatusPageCache(), unused(StatusCreatedEditedService::class.java),
            unused(VideoPlayerManager::class.java), rig.infoBar, unused(UserProfileInteractors::class.java),
            TimelineTestKit.proxy(AppStateManager::class.java), kit.settings.logger,
        )
    )

    /**
     * Casts to Profile; a failed load still gives Profile, while the suspended test reads uiState
     * directly because that state is a different type.
     */
    private fun UserProfileViewModel.shown() = uiState.value as UserProfileState.Profile

    /**
     * Maps each truth item to its status content so checks can go by text.
     */
    private fun texts(items: List<Any>) = items.map { (it as TruthStatusState).status.content }

    @Test
    fun openingAProfileShowsItsAccountAndTruthsAndFollowingItChangesTheRelationship() {
        // carol follows bob, and alice follows carol: carol is a follower of bob alice knows.
        server.seedAccount("carol", "pw-carol-123")
        server.follow("carol", "bob")
        server.follow("alice", "carol")
        server.post("bob", "first truth")
        // Bob's reply to alice belongs to the replies tab and must stay out of the truths tab.
        val reply = server.post("bob", "a reply", inReplyTo = server.post("alice", "hello").id)
        server.post("bob", "second truth")

        val vm = profile("@bob")
        rig.awaitUntil("bob's truths") { vm.shown().truthsTabState.loadingState == LoadingState.SUCCEEDED }

        val state = vm.shown()
        assertEquals("Bob B", state.account?.getDisplayName())
        val truths = texts(state.truthsTabState.truths)
        assertEquals(2, truths.size)
        // Newest first, so "second truth" comes before "first truth".
        assertTrue("second truth" in truths[0] && "first truth" in truths[1])
        assertFalse(texts(state.truthsTabState.truths).any { "a reply" in it })
        rig.awaitUntil("bob's replies") { vm.shown().repliesTabState.loadingState == LoadingState.SUCCEEDED }
        assertTrue(vm.shown().repliesTabState.replies.any { it.id == reply.id })
        // Someone else's profile has no likes tab to load.
        assertEquals(LoadingState.LOADING, vm.shown().likesTabState.loadingState)
        // Before any action, alice is not following bob.
        assertEquals(false, vm.shown().relationships.userRelationships[bob.id]?.following)
        rig.awaitUntil("mutual followers") { vm.shown().mutualFollowersLoadingState == LoadingState.SUCCEEDED }
        // Only carol, whom alice follows and who follows bob, counts as a mutual follower.
        assertEquals(listOf("carol"), vm.shown().mutualFollowers.map { it.username })

        // Each action is checked twice: the relationship in the view model's state and the
        // matching set on the server's account.
        vm.onProfileActionClicked(ProfileAction.Follow)
        rig.awaitUntil("following bob") { vm.shown().relationships.userRelationships[bob.id]?.following == true }
        assertTrue(bob.id in server.account("alice").following)

        // Alerts for bob's new truths, then none.
        vm.onProfileActionClicked(ProfileAction.NotificationsOn)
        rig.awaitUntil("notified of bob") { vm.shown().relationships.userRelationships[bob.id]?.notifying == true }
        assertTrue(bob.id in server.account("alice").notifying)
        vm.onProfileActionClicked(ProfileAction.NotificationsOff)
        rig.awaitUntil("not notified of bob") { vm.shown().relationships.userRelationships[bob.id]?.notifying == false }

        vm.onProfileActionClicked(ProfileAction.Unfollow)
        rig.awaitUntil("unfollowed bob") { vm.shown().relationships.userRelationships[bob.id]?.following == false }
        assertFalse(bob.id in server.account("alice").following)
    }

    @Test
    fun blockingConfirmsWithTheHandleAndReportingOpensTheSheetForThatAccount() {
        val vm = profile("bob")
        rig.awaitUntil("bob's profile") { vm.shown().loadingState == LoadingState.SUCCEEDED }

        vm.onProfileActionClicked(ProfileAction.Block)
        rig.awaitUntil("blocked bob") { vm.shown().relationships.userRelationships[bob.id]?.blocking == true }
        // The confirmation shows the handle with a leading @.
        rig.awaitUntil("the confirmation") { "@bob blocked" in rig.shownTexts() }
        assertTrue(bob.id in server.account("alice").blocking)

        vm.onProfileActionClicked(ProfileAction.Report)
        // Read without waiting, so Report sets the target before onProfileActionClicked returns.
        assertEquals("bob", (reportTarget.target as AccountToReport).user.acct)
    }

    @Test
    fun myOwnProfileLoadsMyLikesAndAnUnknownHandleFails() {
        val liked = server.post("bob", "liked one")
        // On her own profile alice's likes load; on someone else's profile they stay LOADING.
        server.like("alice", liked.id)

        val mine = profile(null)
        rig.awaitUntil("my likes") { mine.shown().likesTabState.loadingState == LoadingState.SUCCEEDED }
        assertEquals("alice", mine.shown().account?.acct)
        assertEquals(listOf(liked.id), mine.shown().likesTabState.likes.map { it.id })

        val nobody = profile("nobody")
        // An unknown handle still gives a Profile state, only with loadingState FAILED.
        rig.awaitUntil("the failed load") { nobody.shown().loadingState == LoadingState.FAILED }
    }

    @Test
    fun aPinnedTruthHeadsTheTruthsTabOnceAndTheNextPageLoadsOnDemand() {
        // 25 truths, more than one first page of twenty.
        val posted = (1..25).map { server.post("bob", "truth $it") }
        // The pinned flag is set directly on the server's stored status; posted[2] is the third
        // oldest, older than the newest twenty.
        server.store.statuses.getValue(posted[2].id).pinned = true

        val vm = profile("bob")
        rig.awaitUntil("bob's first page") { vm.shown().truthsTabState.loadingState == LoadingState.SUCCEEDED }
        val first = vm.shown().truthsTabState.truths.map { it.id }
        // The pinned truth first, then the newest twenty (the pinned one is older than those).
        assertEquals(posted[2].id, first[0])
        assertEquals(posted.reversed().take(20).map { it.id }, first.drop(1))

        vm.onLoadMore(UserProfileTabType.TRUTHS)
        rig.awaitUntil("the next page") { vm.shown().truthsTabState.truths.size >= 25 }
        val all = vm.shown().truthsTabState.truths.map { it.id }
        // No id appears twice, so the pinned truth is not repeated when its page arrives, and all
        // 25 posted ids are present.
        assertEquals(all.size, all.toSet().size)
        assertEquals(posted.map { it.id }.toSet(), all.toSet())
    }

    @Test
    fun aSuspendedAccountShowsOnlyItsHeader() {
        // The account is suspended on the server before the profile opens.
        server.account("bob").suspended = true
        server.post("alice", "hi")

        val vm = profile("bob")
        rig.awaitUntil("the suspended profile") { vm.uiState.value is UserProfileState.Suspended }
        val state = vm.uiState.value as UserProfileState.Suspended
        assertEquals(LoadingState.SUCCEEDED, state.loadingState)
        assertEquals("bob", state.account?.acct)
        // No statuses request naming bob's id was made, so a suspended profile fetches no truths.
        assertFalse(server.recentRequests.any { "/statuses" in it && bob.id in it })
    }

    @Test
    fun aDeletedTruthLeavesTheProfileAndANewOneHeadsIt() {
        val old = server.post("bob", "to be deleted")
        server.post("bob", "stays")
        val vm = profile("bob")
        rig.awaitUntil("bob's truths") { vm.shown().truthsTabState.truths.size == 2 }

        // Events go through kit.statusEvents, the same instance handed to the view model.
        kit.statusEvents.sendEvent(StatusEvent.Deleted(old.id))
        rig.awaitUntil("the deleted truth gone") { vm.shown().truthsTabState.truths.none { it.id == old.id } }

        val fresh = kit.showInTimeline(server.post("bob", "brand new").id)
        // A NewTruth for bob's id goes to the head of the list; after the earlier deletion the
        // count is 2 again.
        kit.statusEvents.sendEvent(StatusEvent.NewTruth(fresh, bob.id))
        rig.awaitUntil("the new truth first") { vm.shown().truthsTabState.truths.firstOrNull()?.id == fresh.id }
        assertEquals(2, vm.shown().truthsTabState.truths.size)
    }
}
