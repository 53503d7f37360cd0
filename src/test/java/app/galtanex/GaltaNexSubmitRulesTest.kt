/*
 * Builds GaltaNexViewModelState values directly, with no view model or Android runtime, and reads
 * isSendEnabled from toUiState() through the canPost extension. Every case starts from one base
 * state with fixed limits (500 characters in total, 80 for the title). Each case changes only the
 * fields that a rule looks at, so each pair of assertions sits on either side of that rule.
 */
package app.galtanex

import app.chat.model.MediaPlaceholder
import com.torletor.core.data.models.MediaPlaceholderState
import com.torletor.core.data.models.TruthMediaType
import org.joda.time.DateTime
import org.joda.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The rules the composer's Post button rests on (GaltaNexViewModelState): something must be
 * written, within the limits, with no failed upload, an edit must change something, and a
 * scheduled truth must lie at least five minutes ahead.
 */
class GaltaNexSubmitRulesTest {
    private val empty = GaltaNexViewModelState(maxTitleCharCount = 80, maxTotalCharCount = 500, pollMinOptions = 2, pollMinDuration = Duration.standardMinutes(5))

    /**
     * The character count is set by hand to match the text. For example, written("x".repeat(501))
     * sets totalCharCount to 501, one over maxTotalCharCount.
     */
    private fun written(text: String) = empty.copy(totalCharCount = text.length, content = empty.content.copy(text = text))

    /**
     * A single image placeholder. Only its upload state differs between cases.
     */
    private fun media(state: MediaPlaceholderState) =
        MediaPlaceholder("m1", TruthMediaType.Image, null, null, null, true, state, 0f, null)

    private val GaltaNexViewModelState.canPost get() = toUiState().isSendEnabled

    @Test
    fun somethingMustBeWritten() {
        assertFalse(empty.canPost)
        assertFalse(written("   ").canPost)
        assertTrue(written("Hello").canPost)
    }

    @Test
    fun theTextMustKeepToTheLimitAndThePostingMustNotRunAlready() {
        assertFalse(written("x".repeat(501)).canPost)
        // 500 equals maxTotalCharCount and is accepted, so the limit includes its own value.
        assertTrue(written("x".repeat(500)).canPost)
        assertFalse(written("Hello").copy(isPostingOrSaving = true).canPost)
    }

    @Test
    fun aFailedUploadStopsThePost() {
        assertFalse(written("Look").copy(media = listOf(media(MediaPlaceholderState.Failed))).canPost)
        assertTrue(written("Look").copy(media = listOf(media(MediaPlaceholderState.Completed))).canPost)
    }

    @Test
    fun aTitleWithAPictureNeedsNoText() {
        // For "Harvest", both counts are 7 and the text stays empty, so only the title and a
        // completed picture can enable posting.
        val titled = empty.copy(titleCharCount = 7, totalCharCount = 7, content = empty.content.copy(title = "Harvest"))
        assertTrue(titled.copy(media = listOf(media(MediaPlaceholderState.Completed))).canPost)
    }

    @Test
    fun aScheduledTruthLiesAtLeastFiveMinutesAhead() {
        // Both times are taken from DateTime.now() as the test runs. The 2 and 10 minute offsets
        // sit well on either side of the five-minute minimum.
        val soon = written("Later").let { it.copy(content = it.content.copy(scheduledAt = DateTime.now().plusMinutes(2))) }
        val later = written("Later").let { it.copy(content = it.content.copy(scheduledAt = DateTime.now().plusMinutes(10))) }
        assertFalse(soon.canPost)
        assertTrue(later.canPost)
    }

    @Test
    fun anEditMustChangeSomething() {
        val loaded = written("As published").let { it.copy(content = it.content.copy(editingStatusId = "1")) }
        // With initialContent equal to content, nothing counts as changed. editingStatusId "1"
        // makes the state an edit.
        val unchanged = loaded.copy(initialContent = loaded.content)
        assertFalse(unchanged.canPost)
        assertTrue(unchanged.copy(content = unchanged.content.copy(text = "As corrected")).canPost)
    }

    @Test
    fun theUiStateFollowsWhatIsComposed() {
        // With no reply target and no edit id, the base state maps to the Create variant and its
        // poll starts inactive.
        assertTrue(empty.toUiState() is GaltaNexUiState.Create)
        assertEquals(ComposerPollState.Inactive, empty.toUiState().pollState)
    }
}
