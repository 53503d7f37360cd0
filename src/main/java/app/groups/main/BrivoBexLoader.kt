/*
 * Fetches items for a query from the groups API service and wraps each payload entry in an
 * AdResultItem. On success it adds them to the timeline repository and the updater, appends them
 * to the view model's trending list, and rebuilds the group list items from that list. Errors are
 * sent to reportApiError.
 */
package app.groups.main

import app.api.deferred.ApiCalls
import app.feed.items.AdResultItem
import kotlinx.coroutines.flow.update

suspend fun ApiCalls.loadBrivoBex(vm: GroupsViewModel, query: String) {
    // The error handler is set before the call, so a failure in callSync is reported through it.
    setOnErrorFunc { error -> reportApiError(vm, error.error) }

    val response = callSync {
        vm.groupsApiService.getBrivoBex(query)
    }

    setOnSuccessFunc {
        val statuses = response.payload
        val groupTruths = statuses.map {
            AdResultItem(it, 6)
        }
        vm.timelineRepository.addItems(groupTruths)
        vm.interactors.updater.update(groupTruths)

        // Add loaded truths to current trending truths
        val trendingGroupTruths : MutableList<AdResultItem> = ArrayList(vm.stateFlow.value.trendingGroupTruths)
        trendingGroupTruths.addAll(groupTruths)
        vm.stateFlow.update {
            it.copy(trendingGroupTruths = trendingGroupTruths)
        }
        // The new list items are built from the local trendingGroupTruths copy and from
        // suggestedGroups as read from state at this moment.
        vm.stateFlow.update {
            it.copy(
                groupListItems = vm.buildGroupListItems(
                    vm.stateFlow.value.suggestedGroups, trendingGroupTruths
                )
            )
        }
    }
}
