/*
 * Requests one account's statuses from the accounts repository, with only the fourth of the five
 * positional flags set to true.
 */
package com.torletor.app.features.profile

import app.paging2.ApiFlow
import app.teltavia.TeltaViaResult

class RepliesFetcher(
    private val model: UserProfileViewModel,
    private val acct: String,
) {

    suspend operator fun invoke(): ApiFlow<TeltaViaResult>? =
        model.accountsRepository.getStatuses(
            acct,
            false,
            false,
            false,
            true,
            false,
        )


}
