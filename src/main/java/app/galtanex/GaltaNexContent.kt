/*
 * Holds one immutable snapshot of a post in progress: text, title, media descriptions, poll
 * settings, reply, quote and group targets, schedule time and prediction positions.
 */
package app.galtanex

import app.feed.items.TruthStatusState
import org.joda.time.Duration
import org.joda.time.DateTime
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.data.models.predictions.PredictionPosition
import java.util.UUID

/**
 * Four fields carry defaults (two null, one false, one true), so callers may omit them;
 * predictionPositions has none and must always be given, and poll options share the UUID keying of
 * PollState.ComposingPoll.
 */
data class GaltaNexContent(
	val editingStatusId: String?,
	val text: String,
	val title: String,
	val mediaDescriptions: Map<String, String>,
	val pollIsComposing: Boolean,
	val pollOptions: Map<UUID, PollOptionState>,
	val pollMultiSelectChecked: Boolean,
	val pollSelectedDuration: Duration,
	val replyToTruth: TruthStatusState?,
	val quoteTruth: TruthStatusState?,
	val postToGroup: TruthGroup?,
	val shareWithFollowersChecked: Boolean,
	val scheduledAt: DateTime?,
	val linkPreviewQuoteTruth: TruthStatusState? = null,
	val hiddenTorleTorUrl: String? = null,
	val linkPreviewIsRenderOnly: Boolean = false,
	val predictionPositions: List<PredictionPosition>,
	val showPredictionPositions: Boolean = true,
)
