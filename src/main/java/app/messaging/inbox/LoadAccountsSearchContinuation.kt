/*
 * Passes the search text to the account search interactor and returns its result.
 */
package app.messaging.inbox

private suspend fun loadAccountsSearch(searchValue: String, viewModel: MessagesInboxViewModel) = viewModel.interactors.searchAccounts.search(searchValue)
