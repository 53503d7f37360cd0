/*
 * Keeps the alerts list in step with status changes made elsewhere. Each emitted value is cast to
 * StatusUpdate, and for interaction changes every alert whose status id matches gets a copied
 * status with the new counts or flags. The handler holds no state of its own: it reads the view
 * model's alertsList, builds a new list and assigns it back, so observers of that flow see one
 * replacement per event. Created, Deleted and Edited events leave the list as it is.
 */
package com.torletor.app.features.alerts

import kotlinx.coroutines.flow.FlowCollector
import statusupdates.StatusUpdate

/**
 * Generic only so it can be passed as a FlowCollector; the type argument does not check values,
 * which are cast on arrival.
 */
internal class AlertEventHandler<T>(private val viewModel: AlertsViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a StatusUpdate fails this cast with a ClassCastException, which ends
        // the collection.
        handleAlertEvent(value as StatusUpdate)
    }
    suspend fun handleAlertEvent(event: StatusUpdate) {
        // Each handled branch takes the same steps: read the current list, map it, and write the
        // result back. Only the status fields that are copied differ between branches.
        when (event) {
            is StatusUpdate.FavouriteChanged -> {
                val alertsFlow = viewModel.alertsList
                val currentAlertsList = viewModel.alertsList.value
                val postId = event.statusId

                // Every alert is visited. If two alerts in a list of three refer to status 42,
                // both are rewritten and the third is returned as the same instance.
                val updatedAlertsList = currentAlertsList.map { alert ->
                    if (alert.status?.id == postId) {
                        // The alert copy keeps all its other fields, and the status copy replaces
                        // only the favourite flag and count taken from the event.
                        alert.copy(status = alert.status?.copy(
                            favourited = event.favourited,
                            favouritesCount = event.favouritesCount
                        ))
                    } else {
                        alert
                    }
                }

                // The whole rewritten list is published in one assignment; if no alert matched,
                // the new list holds the same elements as before.
                alertsFlow.value = updatedAlertsList
            }
            is StatusUpdate.BookmarkChanged -> {
                val alertsFlow = viewModel.alertsList
                val currentAlertsList = viewModel.alertsList.value
                val postId = event.statusId

                val updatedAlertsList = currentAlertsList.map { alert ->
                    if (alert.status?.id == postId) {
                        alert.copy(status = alert.status?.copy(bookmarked = event.bookmarked))
                    } else {
                        alert
                    }
                }

                alertsFlow.value = updatedAlertsList
            }
            is StatusUpdate.ReblogChanged -> {
                val alertsFlow = viewModel.alertsList
                val currentAlertsList = viewModel.alertsList.value
                val postId = event.statusId

                val updatedAlertsList = currentAlertsList.map { alert ->
                    if (alert.status?.id == postId) {
                        alert.copy(status = alert.status?.copy(
                            reblogsCount = event.reblogsCount,
                            reblogged = event.reblogged
                        ))
                    } else {
                        alert
                    }
                }

                alertsFlow.value = updatedAlertsList
            }

            is StatusUpdate.PinChanged -> {
                val alertsFlow = viewModel.alertsList
                val currentAlertsList = viewModel.alertsList.value
                val postId = event.statusId

                val updatedAlertsList = currentAlertsList.map { alert ->
                    if (alert.status?.id == postId) {
                        alert.copy(status = alert.status?.copy(pinned = event.pinned))
                    } else {
                        alert
                    }
                }

                alertsFlow.value = updatedAlertsList
            }
            is StatusUpdate.MuteChanged -> {
                val alertsFlow = viewModel.alertsList
                val currentAlertsList = viewModel.alertsList.value
                val postId = event.statusId

                val updatedAlertsList = currentAlertsList.map { alert ->
                    if (alert.status?.id == postId) {
                        alert.copy(status = alert.status?.copy(muted = event.muted))
                    } else {
                        alert
                    }
                }

                alertsFlow.value = updatedAlertsList
            }
            is StatusUpdate.RepliesCountChanged -> {
                val alertsFlow = viewModel.alertsList
                val currentAlertsList = viewModel.alertsList.value
                val postId = event.statusId

                val updatedAlertsList = currentAlertsList.map { alert ->
                    if (alert.status?.id == postId) {
                        alert.copy(status = alert.status?.copy(repliesCount = event.repliesCount))
                    } else {
                        alert
                    }
                }

                alertsFlow.value = updatedAlertsList
            }
            is StatusUpdate.ReactionChanged -> {
                val alertsFlow = viewModel.alertsList
                val currentAlertsList = viewModel.alertsList.value
                val postId = event.statusId

                val updatedAlertsList = currentAlertsList.map { alert ->
                    if (alert.status?.id == postId) {
                        // Both vote counts and the reaction are replaced together, so they always
                        // come from the same event.
                        alert.copy(status = alert.status?.copy(
                            upvotesCount = event.upvotesCount,
                            downvotesCount = event.downvotesCount,
                            reaction = event.reaction
                        ))
                    } else {
                        alert
                    }
                }

                alertsFlow.value = updatedAlertsList
            }
            is StatusUpdate.Created -> {
            }
            is StatusUpdate.Deleted -> {
            }
            is StatusUpdate.Edited -> {

            }
        }
    }
}
