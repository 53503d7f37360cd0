/*
 * Returns the live TV status flow that the view model's api gives for this user's id, with no
 * extra handling.
 */
package com.torletor.app.features.profile

import app.paging2.ApiFlow
import com.torletor.core.data.models.LiveTvStatus
import com.torletor.core.data.models.TorleTorUser

internal class TvStatusFetcher(
    private val model: UserProfileViewModel,
    private val user: TorleTorUser,
) {
    suspend operator fun invoke(): ApiFlow<LiveTvStatus> =
        model.api.getLiveTvStatus(user.userId)
}
