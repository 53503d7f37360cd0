/*
 * Tests the profile editor's view model against a stub server that holds alice's account. The rig
 * and server come from the test kit. editor() wires the view model to the rig's session,
 * relationships, info bar and image helpers, and to the kit's accounts API. Each test sends one
 * update inside runBlocking. It then checks the account stored on the server, the account the
 * screen shows, the session user, and the texts the info bar showed.
 */
package profile.edit

import app.chat.model.ProfileSetting
import app.groups.GroupRelationshipStore
import app.images.ImageProcessor
import app.images.UriAccessor
import app.profile.ProfileTestKit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Editing my profile's name, bio, website and location saves them on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EditUserProfileViewModelTest {
    private val kit = ProfileTestKit()
    private val rig = kit.rig

    @After
    fun stop() = kit.close()

    private fun editor() = rig.inject(
        EditUserProfileViewModel(
            rig.session, kit.accountsApi, rig.relationships, GroupRelationshipStore(),
            UriAccessor(rig.context.contentResolver, rig.context, rig.buildInfo), ImageProcessor(rig.instanceManager), rig.infoBar,
        )
    )

    /**
     * The cast fails, rather than returning null, if the state is not Loaded at the moment of the
     * call.
     */
    private fun EditUserProfileViewModel.account() = (uiState.value as EditProfileState.Loaded).account

    @Test
    fun savingTheFormUpdatesMyAccountOnTheServerAndInTheSession() {
        val vm = editor()
        // account() is read right after construction, so the view model must already be in its
        // Loaded state by then.
        assertEquals("alice", vm.account()?.username)

        runBlocking {
            vm.updateProfileInfo {
                setValue(ProfileSetting.DISPLAY_NAME, "Alice Anders")
                setValue(ProfileSetting.NOTE, "Gardener")
                setValue(ProfileSetting.WEBSITE, "https://alice.example")
                // A null location is sent along with the three text fields.
                setValue(ProfileSetting.LOCATION, null)
            }
        }

        val saved = kit.server.account("alice")
        assertEquals("Alice Anders", saved.displayName)
        assertEquals("Gardener", saved.note)
        assertEquals("https://alice.example", saved.website)
        // The screen's account and the confirmation arrive after the save, so the test polls for
        // them.
        rig.awaitUntil("the saved account shown") { vm.account()?.getDisplayName() == "Alice Anders" }
        assertEquals("Alice Anders", rig.session.user.value?.getDisplayName())
        rig.awaitUntil("the confirmation") { "Profile updated" in rig.shownTexts() }
    }

    @Test
    fun aBlankNameIsRefusedWithTheServersMessage() {
        val vm = editor()

        // The field is set by its raw key, to a single space, which the server refuses.
        runBlocking { vm.updateProfileInfo { set("display_name", " ") } }

        rig.awaitUntil("the refusal") { "Display name can't be blank" in rig.shownTexts() }
        // The refused update leaves the stored name as alice.
        assertEquals("alice", kit.server.account("alice").displayName)
        // Only the server's message shows; the success text never appears.
        assertTrue(rig.shownTexts().none { it == "Profile updated" })
    }
}
