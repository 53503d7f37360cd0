/*
 * Seeds bob and carol and, directly in the server's store, has the kit's account block bob and
 * mute carol. It then drives the blocks and mutes ViewModels: each lists its one account, and
 * removing that account changes the store and queues an info bar message.
 */
package app.usersettings.blocks

import app.mutes.MuteUsersViewModel
import app.usersettings.SettingsTestKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The blocked and the muted accounts are listed from the server; unblocking or unmuting
 * one takes effect there and offers an undo.
 */
@RunWith(RobolectricTestRunner::class)
class BlocksAndMutesJobTest {
    private val kit = SettingsTestKit()

    @After
    fun tearDown() = kit.close()

    @Test
    fun listThenUnblockAndUnmute() {
        val bob = kit.server.seedAccount("bob", "Passw0rdBob")
        val carol = kit.server.seedAccount("carol", "Passw0rdCarol")
        // The store is shared with the server's request handling, so it is changed and read only
        // under its lock.
        synchronized(kit.server.store) {
            kit.server.store.block(kit.account, bob)
            kit.account.muting.add(carol.id)
        }

        val blocks = kit.inject(BlocksViewModel(kit.userSettingsService, kit.infoBar))
        kit.awaitUntil("the blocked list") { blocks.uiState.value.users.isNotEmpty() }
        assertEquals(listOf("bob"), blocks.uiState.value.users.map { it.username })
        // single() fails the test if more than one account was listed.
        blocks.unBlockUser(blocks.uiState.value.users.single())
        kit.awaitUntil("bob unblocked") { synchronized(kit.server.store) { bob.id !in kit.account.blocking } }
        kit.awaitUntil("the undo bar") { kit.infoBarTexts().isNotEmpty() }

        val mutes = kit.inject(MuteUsersViewModel(kit.userSettingsService, kit.infoBar))
        kit.awaitUntil("the muted list") { mutes.uiState.value.users.isNotEmpty() }
        assertEquals(listOf("carol"), mutes.uiState.value.users.map { it.username })
        mutes.unMuteUser(mutes.uiState.value.users.single())
        kit.awaitUntil("carol unmuted") { synchronized(kit.server.store) { carol.id !in kit.account.muting } }
        // infoBarTexts keeps earlier texts, so the second message makes the count at least two.
        kit.awaitUntil("the second undo bar") { kit.infoBarTexts().size >= 2 }
    }
}
