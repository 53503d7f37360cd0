package app.presentation

import app.chat.model.Identified
import com.torletor.core.data.models.FeedItemType

/**
 * One row of a list of the timeline: the item's state and the type it is drawn as (a thread's
 * ancestor, its own truth, a reply ...). Written from its callers (the thread list keys its rows by
 * the state's id and picks the row by the type).
 */
data class FeedItemPresentation(val state: Identified, val type: FeedItemType)
