/*
 * Reads the status from each item as an AdResultItem, collects the usernames of all of them, and
 * asks the relationship fetcher for their relationships through o_2.X.
 */
package app.timeline.details

import app.extension.userNamesOfAll
import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState
import collections.readonly.o_2

internal suspend fun TruthDetailViewModel.relationshipsContinuation(statuses: List<TruthStatusState>) {
    val adResultItems = statuses.map { (it as AdResultItem).status }
    val relationshipUsernames: List<String> = adResultItems.userNamesOfAll()
    interactors.relationshipFetcher.getUserRelationships(o_2.X(relationshipUsernames))
}
