/*
 * Fetches an account's statuses from the view model's status repository with wantsMedia as the
 * only flag set true.
 */
package com.torletor.app.features.profile

import app.paging2.ApiFlow
import app.teltavia.TeltaViaResult

class TruthsOnlyFetch(private val model: UserProfileViewModel, private val accountId: String) {
    suspend operator fun invoke(): ApiFlow<TeltaViaResult> = model.statusRepository.getAccountStatuses(accountId = accountId, wantsPinned = false, wantsFeeds = false, wantsMedia = true, wantsLive = false, wantsReplies = false)
}
