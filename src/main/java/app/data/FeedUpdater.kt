/*
 * Applies a single status change event to an already loaded feed, so on-screen items match the
 * latest server state without reloading. apply finds each TruthStatusState whose own id matches
 * the event's status id, and each one whose innerStatus has that id, then writes the new values
 * into their observable state holders. Most branches do these writes inside one mutable snapshot.
 * For those events the input list comes back unchanged in membership, and only its items are
 * mutated. Deleted is the one branch that builds and returns a new list, while NewTruth and Sorted
 * leave the feed untouched. applyToStatuses is a typed wrapper for callers that only hold
 * statuses.
 */
package app.data

import androidx.compose.runtime.snapshots.Snapshot
import app.chat.model.Identified
import app.data.StatusEvent.Bookmarked
import app.data.StatusEvent.Deleted
import app.data.StatusEvent.Liked
import app.data.StatusEvent.MuteConversation
import app.data.StatusEvent.NewReply
import app.data.StatusEvent.NewTruth
import app.data.StatusEvent.Pin
import app.data.StatusEvent.ReTruthed
import app.data.StatusEvent.Reacted
import app.data.StatusEvent.Reply
import app.data.StatusEvent.Sorted
import app.data.StatusEvent.VotePoll
import app.feed.items.TruthStatusState

/**
 * Holds no state of its own; all behaviour lives in the companion's static-style functions.
 */
abstract class FeedUpdater {

    companion object {
        /**
         * Dispatches on the event type. Each matching branch runs two passes: one over the items
         * themselves and one over their embedded innerStatus. For example, with A(id 1) and B(id
         * 2, innerStatus id 1), Liked for status 1 updates A.liked and A.likesCount plus
         * B.innerStatus's copies, and leaves B's own fields untouched.
         */
        fun apply(update: StatusEvent, feedItems: List<Identified>): List<Identified> {
            when (update) {
                is ReTruthed -> {
                    // Writes inside withMutableSnapshot are applied together when the block
                    // returns, so Compose observers never see a half-updated status, such as the
                    // new reTruthed flag beside the old count.
                    Snapshot.withMutableSnapshot {
                        feedItems.filterIsInstance<TruthStatusState>().filter { it.id == update.statusId }
                            .forEach {
                                it.reTruthed.value = update.reTruthed
                                it.reTruthedCount.value = update.reTruthedCount
                            }
                        // The second pass reaches statuses that appear only embedded inside
                        // another item; the null-safe calls skip items with no innerStatus.
                        feedItems.filterIsInstance<TruthStatusState>()
                            .filter { it.innerStatus?.id == update.statusId }
                            .forEach {
                                it.innerStatus?.reTruthed?.value = update.reTruthed
                                it.innerStatus?.reTruthedCount?.value = update.reTruthedCount
                            }
                    }
                }

                is Liked -> {
                    Snapshot.withMutableSnapshot {
                        feedItems.filterIsInstance<TruthStatusState>().filter { it.id == update.statusId }
                            .forEach {
                                it.liked.value = update.liked
                                it.likesCount.value = update.likesCount
                            }
                        feedItems.filterIsInstance<TruthStatusState>()
                            .filter { it.innerStatus?.id == update.statusId }
                            .forEach {
                                it.innerStatus?.liked?.value = update.liked
                                it.innerStatus?.likesCount?.value = update.likesCount
                            }
                    }
                }

                is Reacted -> {
                    // A reaction change sets the reaction and both vote counts together, so all
                    // three are published in the same snapshot.
                    Snapshot.withMutableSnapshot {
                        feedItems.filterIsInstance<TruthStatusState>().filter { it.id == update.statusId }
                            .forEach {
                                it.setReaction(update.reaction)
                                it.upvotes.set(update.upvotesCount)
                                it.downvotes.set(update.downvotesCount)
                            }
                        feedItems.filterIsInstance<TruthStatusState>()
                            .filter { it.innerStatus?.id == update.statusId }
                            .forEach {
                                it.innerStatus?.setReaction(update.reaction)
                                it.innerStatus?.upvotes?.set(update.upvotesCount)
                                it.innerStatus?.downvotes?.set(update.downvotesCount)
                            }
                    }
                }

                is VotePoll -> {
                    // Only the statuses with the voted poll's status id receive the poll; this
                    // write is not wrapped in a mutable snapshot.
                    feedItems.filterIsInstance<TruthStatusState>().filter { it.id == update.statusId }.forEach {
                        it.setPoll(update.poll)
                    }
                }

                is MuteConversation -> {
                    // Mute state is copied to both top-level and embedded matches, like the other
                    // flag events.
                    Snapshot.withMutableSnapshot {
                        feedItems.filterIsInstance<TruthStatusState>().filter { it.id == update.statusId }
                            .forEach {
                                it.muted.value = update.muted
                            }
                        feedItems.filterIsInstance<TruthStatusState>()
                            .filter { it.innerStatus?.id == update.statusId }
                            .forEach {
                                it.innerStatus?.muted?.value = update.muted
                            }
                    }
                }

                is Bookmarked -> {
                    Snapshot.withMutableSnapshot {
                        feedItems.filterIsInstance<TruthStatusState>().filter { it.id == update.statusId }
                            .forEach {
                                it.bookmarkedState.value = update.bookmarked
                            }
                        feedItems.filterIsInstance<TruthStatusState>()
                            .filter { it.innerStatus?.id == update.statusId }
                            .forEach {
                                it.innerStatus?.bookmarkedState?.value = update.bookmarked
                            }
                    }
                }

                is Reply -> {
                    // Sets the reply count to the value carried by the event, rather than
                    // incrementing it, so repeated delivery of the same event gives the same
                    // count.
                    Snapshot.withMutableSnapshot {
                        feedItems.filterIsInstance<TruthStatusState>().filter { it.id == update.statusId }
                            .forEach {
                                it.setRepliesCount(update.repliesCount)
                            }
                        feedItems.filterIsInstance<TruthStatusState>()
                            .filter { it.innerStatus?.id == update.statusId }
                            .forEach {
                                it.innerStatus?.setRepliesCount(update.repliesCount)
                            }
                    }
                }

                is Pin -> {
                    Snapshot.withMutableSnapshot {
                        feedItems.filterIsInstance<TruthStatusState>().filter { it.id == update.statusId }
                            .forEach {
                                it.pin(update.pinned)
                            }
                        feedItems.filterIsInstance<TruthStatusState>()
                            .filter { it.innerStatus?.id == update.statusId }
                            .forEach {
                                it.innerStatus?.pin(update.pinned)
                            }
                    }
                }

                is Deleted -> {
                    // Builds a new list without the top-level items with this id. Items that only
                    // embed the deleted status as innerStatus stay in the result, and non-status
                    // items are always kept.
                    return feedItems.filter {
                        !(it is TruthStatusState && it.id == update.statusId)
                    }
                }

                is NewReply -> {
                    // A new reply updates the count on its parent, matched by parentStatusId, and
                    // does not insert the reply itself into the feed.
                    Snapshot.withMutableSnapshot {
                        feedItems.filterIsInstance<TruthStatusState>().filter { it.id == update.parentStatusId }
                            .forEach {
                                it.setRepliesCount(update.repliesCount)
                            }
                        feedItems.filterIsInstance<TruthStatusState>()
                            .filter { it.innerStatus?.id == update.parentStatusId }
                            .forEach {
                                it.innerStatus?.setRepliesCount(update.repliesCount)
                            }
                    }
                }

                is NewTruth -> {
                    //ignored
                }

                is Sorted -> {
                    //ignored
                }
            }
            // For every branch except Deleted, the caller gets back the same list instance it
            // passed in, with only the state inside its items changed.
            return feedItems
        }

        /**
         * apply returns List<Identified>, so filterIsInstance narrows the result back to statuses.
         * Because the input holds only TruthStatusState, this drops no items.
         */
        fun applyToStatuses(update: StatusEvent, statuses: List<TruthStatusState>): List<TruthStatusState> {
            return apply(update, statuses).filterIsInstance<TruthStatusState>()
        }
    }

}
