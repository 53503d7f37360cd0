/*
 * Renders CylaVioScreen.Screen from a fixed CylaVioUiState, with no view model behind it. One
 * suggested profile is shown with its title, handle and note text. Tapping Follow must emit
 * exactly one TruthIntent.Follow and change the button label. The load callbacks are empty
 * lambdas, so only the given state is drawn.
 */
package cylavio

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.performClick
import app.navhost.NavHandler
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.CarouselSuggestionProfile
import com.torletor.core.ui.timeline.intent.TruthIntent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import locals.LocalNavHandler
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The suggestions screen: the suggested profiles with their handles, and Follow sends the follow intent. */
@RunWith(RobolectricTestRunner::class)
class CylaVioScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun showsProfilesAndFollows() {
        // Collects every follow intent the screen sends, so the test can check both how many were
        // sent and what they hold.
        val intents = mutableListOf<TruthIntent.Follow>()
        val bob = CarouselSuggestionProfile(id = "2", avatar = "", displayName = "Bob", acct = "bob", note = "<p>Gardener</p>", verified = false)
        compose.setContent {
            // A NavHandler on an unconfined scope is supplied through LocalNavHandler for the
            // screen.
            CompositionLocalProvider(LocalNavHandler provides NavHandler(CoroutineScope(Dispatchers.Unconfined))) {
                CylaVioScreen.Screen(
                    uiState = CylaVioUiState(listOf(bob), LoadingState.SUCCEEDED, emptyMap()),
                    getCylaVio = {}, getNextCylaVio = {}, onFollowUserIntent = { intents += it },
                )
            }
        }
        compose.onNodeWithText("Suggested profiles").assertIsDisplayed()
        compose.onNodeWithText("@bob").assertIsDisplayed()
        // The note arrives as HTML, but a node must show the plain text Gardener.
        compose.onNodeWithText("Gardener").assertIsDisplayed()
        compose.onNodeWithText("Follow").performClick()
        // The single intent carries bob's id "2" and true.
        assertEquals(listOf(TruthIntent.Follow("2", true)), intents)
        // Exactly one Following label appears after the tap, even though the uiState passed in
        // never changes and its relationship map stays empty.
        assertEquals(1, compose.onAllNodesWithText("Following").fetchSemanticsNodes().size)
    }
}
