/*
 * Hosts InfoBarHost inside AppTheme and checks that a default message appears. It must be gone
 * once the compose test clock moves past its display time.
 */
package infobar

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.errors.Str
import app.theme2.AppTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InfoBarManagerTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun messageShowsOnScreenAndGoesAway() {
        // Dispatchers.Unconfined starts the manager's coroutines in the calling thread, so no
        // separate dispatcher has to run them.
        val manager = InfoBarManager(CoroutineScope(Dispatchers.Unconfined))
        compose.setContent { AppTheme { InfoBarHost(manager) } }

        manager.showMessageDefault(Str("Your post was saved"))
        // Lets composition settle before the text is looked up.
        compose.waitForIdle()
        compose.onNodeWithText("Your post was saved").assertIsDisplayed()

        // Shown for its duration (4 s), then hidden and taken off the queue.
        compose.mainClock.advanceTimeBy(6_000)
        // Advancing 6 seconds leaves a 2 second margin over the 4 second display.
        compose.waitForIdle()
        compose.onNodeWithText("Your post was saved").assertDoesNotExist()
    }
}
