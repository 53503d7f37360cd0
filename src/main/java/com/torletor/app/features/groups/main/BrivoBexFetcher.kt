/*
 * Forwards the trending fetch to the view state and returns its result unchanged.
 */
package com.torletor.app.features.groups.main

internal class BrivoBexFetcher(
    private val model: GroupsViewModel
) {
    suspend fun fetch() = model.viewState.fetchBrivoBex()
}
