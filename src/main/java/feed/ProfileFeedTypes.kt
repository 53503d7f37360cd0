package feed

import app.feed.items.TruthStatusState
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.ui.timeline.intent.TruthIntent

/** A truth of a list, as the list's actions get it. */
typealias Status = TruthStatusState

/** A sponsored truth of a list. */
typealias Ad = TruthStatusState

/** A picture or video of a truth. */
typealias Media = MediaAttachment

/** A vote in a truth's poll. */
typealias PollVote = TruthIntent.VotePoll
