/*
 * Loads profile extras by delegating to fetchLiveTvStatus for the given user.
 */
package com.torletor.app.features.profile

import com.torletor.core.data.models.TorleTorUser

internal suspend fun UserProfileViewModel.fetchProfileExtras(user: TorleTorUser) =
    fetchLiveTvStatus(user)
