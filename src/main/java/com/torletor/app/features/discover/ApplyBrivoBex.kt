/*
 * Applies one fetched page of truth statuses to the discover view model: it stores the page's
 * next-page cursor, then turns each status into a bound item before adding and publishing the
 * batch.
 */
package com.torletor.app.features.discover

import paging.TopicPage
import feed.TruthStatusItem
import com.torletor.core.data.models.TruthStatus
import common.toStoreEntry

internal class ApplyBrivoBex(
    private val model: DiscoverViewModel,
    private val page: TopicPage<List<TruthStatus>>,
    private val truths: List<TruthStatus>,
) {
    // Map raw truth statuses into UI items, cache groups, and publish the items
    suspend fun apply() {
        model.setTruthsNextPage(page.nextPage())
        val truthItems = truths.map { status ->
            TruthStatusItem(status).also { item ->
                model.bindItem(item)
                // A status whose item has no truthGroup skips the store. Every non-null group is
                // saved, even when several statuses share it.
                item.truthGroup()?.let { model.getDiscoverInteractors().groupsStore().saveGroup(it.toStoreEntry()) }
            }
        }
        model.truthItems().addAll(truthItems)
        // Only this page's items are published, although the list in truthItems() holds every page
        // added so far.
        model.publishTruthItems(truthItems)
    }
}
