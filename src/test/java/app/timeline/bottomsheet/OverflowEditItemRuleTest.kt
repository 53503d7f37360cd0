/*
 * Builds StatusActionsMenu directly with fixed arguments, changing only the user, the post's
 * creation time in milliseconds and the window length, and reads its editItem. A label means Edit
 * is offered, and null means it is not. Every callback is a no-op, since only the item is checked.
 */
package app.timeline.bottomsheet

import androidx.compose.material.lightColors
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import app.data.repository.ReportTarget
import app.data.repository.ReportTargetHolder
import app.feed.items.AdResultItem
import app.navhost.NavHandler
import com.torletor.core.data.models.TruthStatus
import org.joda.time.DateTime
import com.torletor.core.data.models.Features
import com.torletor.core.data.models.TorleTorUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rule behind the overflow menu's Edit item (the entry of editing a truth): one's own editable
 * truth offers Edit only while the instance's edit window (seconds after posting) is open, and only
 * to an account the edits are visible to.
 */
@RunWith(RobolectricTestRunner::class)
class OverflowEditItemRuleTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * alice has editsEnabled and editsVisible set, and her id "a1" is also passed to the menu as
     * the truth's author id, so the menu treats the truth as her own.
     */
    private val me = TorleTorUser(
        id = "a1", username = "alice", acct = "alice", avatar = "", avatarStatic = "", header = "",
        features = Features(tvEnabled = false, forYouEnabled = true, editsEnabled = true, editsVisible = true),
    )
    private val truth = TruthStatus(id = "1", mediaAttachments = emptyList(), createdAt = DateTime(), mentions = emptyList(), tags = emptyList(), account = me)

    /**
     * createdAt is in epoch milliseconds and editWindowSeconds in seconds. The boolean just after
     * user is passed as true, so only the three parameters vary between cases.
     */
    private fun menu(user: TorleTorUser?, createdAt: Long, editWindowSeconds: Int) = StatusActionsMenu(
        context, lightColors(), NavHandler(CoroutineScope(Dispatchers.Unconfined)),
        "1", "alice", "a1", null, null, null, false, false,
        ReportTarget.StatusToReport(AdResultItem(truth)), null, null,
        user, true, createdAt, editWindowSeconds, "timeline_screen", ReportTargetHolder(),
        {}, {}, { _, _, _ -> }, {}, {}, {}, {}, {}, {}, {}, {}, { _, _ -> }, {}, {}, null, { _, _ -> }, true, false,
    )

    @Test
    fun editIsOfferedInsideTheEditWindowOnly() {
        val now = System.currentTimeMillis()
        // Worked numbers: 60_000 ms ago is 60 s, inside a window of 1800 s. 31 * 60_000 ms is 1860
        // s, which is past 1800 s, so the second menu has no item.
        assertEquals("Edit truth", menu(me, now - 60_000L, 1800).editItem?.label)
        assertNull("the window of 30 minutes has closed", menu(me, now - 31 * 60_000L, 1800).editItem)
    }

    @Test
    fun editIsNotOfferedWhenEditsAreNotVisibleToTheAccount() {
        // This copy builds Features without the two edit flags, so they take Features' default
        // values. With createdAt set to now the window is open, so a null item can only come from
        // the flags.
        val hidden = me.copy(features = Features(tvEnabled = false, forYouEnabled = true))
        assertNull(menu(hidden, System.currentTimeMillis(), 1800).editItem)
    }
}
