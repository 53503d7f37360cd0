/*
 * UI event for a status, carrying its current reaction and both vote counts.
 */
package uievent

import com.torletor.core.data.models.Reaction

data class Upvote(
    val statusId: String,
    val currentReaction: Reaction,
    val currentUpvotesCount: Int,
    val currentDownvotesCount: Int,
) : UiEvent()
