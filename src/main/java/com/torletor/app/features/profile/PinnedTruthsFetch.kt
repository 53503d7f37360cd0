/*
 * Fetches an account's statuses from the view model's status repository with only wantsPinned set
 * and every other content flag false.
 */
package com.torletor.app.features.profile

import app.paging2.ApiFlow
import app.teltavia.TeltaViaResult

class PinnedTruthsFetch(private val model: UserProfileViewModel, private val accountId: String) {
    suspend operator fun invoke(): ApiFlow<TeltaViaResult> = model.statusRepository.getAccountStatuses(accountId = accountId, wantsPinned = true, wantsFeeds = false, wantsMedia = false, wantsLive = false, wantsReplies = false)
}
