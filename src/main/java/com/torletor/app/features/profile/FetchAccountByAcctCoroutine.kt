/*
 * Fetches an account from the repository by the view model's acct value.
 */
package com.torletor.app.features.profile

internal suspend fun UserProfileViewModel.fetchAccountByAcct() =
    repository().fetchAccountByAcct(acct)
