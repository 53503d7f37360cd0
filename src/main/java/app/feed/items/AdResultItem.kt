package app.feed.items

import android.text.SpannableString
import android.text.Spanned
import app.chat.model.MediaItem
import com.torletor.core.data.models.FeedItemType
import com.torletor.core.data.models.TruthStatus

/**
 * The one implementation of [TruthStatusState]: a truth of a timeline (sponsored or not).
 */
class AdResultItem(
    status: TruthStatus,
    feedItemType: FeedItemType = FeedItemType.Timeline,
) : TruthStatusState(status, feedItemType) {

    /** The status, under the name the media screens read it by. */
    val statusData: TruthStatus get() = status

    /** The status, under the name the sponsored link preview reads its ad's metrics by. */
    val ad: TruthStatus get() = status

    /** The truth's title as text (TruthTextTitle shows it); empty without one. */
    val spannedTitle: Spanned get() = SpannableString(status.title.orEmpty())

    /** Whether the truth has media to show (the vertical video feed leaves it out otherwise). */
    fun hasStatus(): Boolean = status.mediaAttachments.isNotEmpty()
}
