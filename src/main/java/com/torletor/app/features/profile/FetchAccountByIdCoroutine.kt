/*
 * Fetches an account by id, passing null as the repository's second argument.
 */
package com.torletor.app.features.profile

internal suspend fun UserProfileViewModel.fetchAccountById(accountId: String) =
    repository().fetchAccount(accountId, null)
