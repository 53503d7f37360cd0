/*
 * Registers the error handler, starts the group search asynchronously, then passes its deferred
 * result to GroupsResultUpdater on success.
 */
package app.discover

import app.api.deferred.ApiCalls

suspend fun ApiCalls.SearchGroupsCall(viewModel: DiscoverViewModel, query: String) {
    onError(viewModel::SearchGroupsResultHandler)
    val value = async { app.discover.SearchGroupsResultCall(query) }
    onSuccess { app.discover.GroupsResultUpdater(value) }
}
