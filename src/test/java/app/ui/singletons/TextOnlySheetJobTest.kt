/*
 * Builds the text-only sheet's ViewModel from a SavedStateHandle holding its title, content and
 * button text, and checks that its ui state carries exactly those three. It then checks that
 * dismissing the sheet sends an Up event through the kit's navigation handler.
 */
package app.ui.singletons

import androidx.lifecycle.SavedStateHandle
import app.navhost.NavControllerEvent
import app.usersettings.SettingsTestKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A text-only info sheet shows the title and text it was opened with; dismissing it goes back. */
@RunWith(RobolectricTestRunner::class)
class TextOnlySheetJobTest {
    private val kit = SettingsTestKit()

    @After
    fun tearDown() = kit.close()

    @Test
    fun showsItsTextAndDismissGoesBack() {
        val sheet = kit.inject(
            TextOnlyBottomSheetViewModel(SavedStateHandle(mapOf("title" to "Alt text", "content" to "A cat on a sofa", "buttonText" to "Got it"))),
        )

        assertEquals(TextOnlyBottomSheetUiState("Alt text", "A cat on a sofa", "Got it"), sheet.uiState.value)

        sheet.handleDismiss()
        // The navigation list is shared with the kit's collector, so it is read under its lock.
        kit.awaitUntil("going back") { synchronized(kit.navigations) { kit.navigations.any { it is NavControllerEvent.Up } } }
    }
}
