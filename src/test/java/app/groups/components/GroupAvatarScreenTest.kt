package app.groups.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import menu.NoCardMenu
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A group card's picture (GroupAvatar with a long-press handler): a tap leaves the handler alone, a long press runs it. */
@RunWith(RobolectricTestRunner::class)
class GroupAvatarScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun onlyALongPressRunsTheHandler() {
        var longPresses = 0
        compose.setContent { GroupAvatar(null, Modifier.testTag("group_avatar"), { longPresses++ }, NoCardMenu) }
        compose.onNodeWithTag("group_avatar").performClick()
        compose.waitForIdle()
        assertEquals(0, longPresses)
        compose.onNodeWithTag("group_avatar").performTouchInput { longClick() }
        compose.waitForIdle()
        assertEquals(1, longPresses)
    }
}
