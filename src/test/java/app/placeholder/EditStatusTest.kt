/*
 * Runs the edit flow through its use cases on a PlaceholderTestKit's repository, with no UI.
 * EditStatus turns a posted status into a placeholder, GetEditStatus reads that placeholder back,
 * and UpdateStatusPlaceholder publishes it. The placeholder id from the first step is the input to
 * the other two, so the three must run in that order.
 */
package app.placeholder

import app.data.repository.PlaceholderTestKit
import app.support2.getOrNull
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Editing a published truth: the edit use case the activity provides opens the truth as a
 * placeholder holding its text, and publishing that placeholder changes the truth in place.
 */
@RunWith(RobolectricTestRunner::class)
class EditStatusTest {
    private val kit = PlaceholderTestKit()

    @After
    fun tearDown() = kit.close()

    @Test
    fun aPublishedTruthIsOpenedForEditingAndChangedInPlace() = runBlocking {
        val original = kit.server.post("alice", "First version")
        val repository = kit.repository

        val opened = EditStatus(repository, kit.unused()).invoke(kit.account.id, original.id)
        // getOrNull is null on failure, so checkNotNull fails with the whole result in its
        // message.
        val placeholderId = checkNotNull(opened.getOrNull()) { "edit: $opened" }.id
        val editing = checkNotNull(GetEditStatus(repository).invoke(placeholderId).getOrNull())
        assertEquals("First version", editing.content.text)
        assertEquals(original.id, editing.content.editingStatusId)

        // kit.content builds the new text, and copy points editingStatusId at the original, which
        // the assertions below show makes the publish change that status.
        val saved = UpdateStatusPlaceholder(repository).invoke(
            placeholderId, kit.account.id, true, kit.content("Second version").copy(editingStatusId = original.id),
        )
        assertNull(saved.result.failureOf())
        val status = kit.server.store.statuses.getValue(original.id)
        assertEquals("Second version", status.text)
        // There is still one status by the account: the edit replaced the text rather than adding
        // a new post.
        assertEquals(1, kit.server.store.statuses.values.count { it.account.id == kit.account.id })
    }
}
