/*
 * Passes the search text to the message search interactor and returns its result.
 */
package app.messaging.inbox

private suspend fun loadMessagesSearch(searchValue: String, viewModel: MessagesInboxViewModel) = viewModel.interactors.searchMessages.search(searchValue)
