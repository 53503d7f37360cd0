/*
 * Fetches one user's truths by calling fetchTruths on the view model's accounts API and returning
 * that result flow unchanged.
 */
package com.torletor.app.features.profile

import app.paging2.ApiFlow
import app.teltavia.TeltaViaResult

open class FetchTruthsRequest(private val model: UserProfileViewModel, private val userId: String) {
    suspend operator fun invoke(): ApiFlow<TeltaViaResult> {
        return model.accountsApi().fetchTruths(userId)
    }

}
