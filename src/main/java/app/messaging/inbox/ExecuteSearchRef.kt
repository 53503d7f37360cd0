/*
 * Wraps the view model's executeSearch as a private suspending extension function.
 */
package app.messaging.inbox

private suspend fun MessagesInboxViewModel.executeSearchSuspend(searchValue: String)
    = executeSearch(searchValue)
