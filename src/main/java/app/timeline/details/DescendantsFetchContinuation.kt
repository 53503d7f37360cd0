/*
 * Asks the relationship fetcher for the relationships of the given usernames, passed through
 * o_2.X.
 */
package app.timeline.details

import collections.readonly.o_2

internal suspend fun TruthDetailViewModel.descendantsFetchContinuation(relationshipUsernames: List<String>) {
    interactors.relationshipFetcher.getUserRelationships(o_2.X(relationshipUsernames))
}
