/*
 * Loads the group timeline page addressed by nextPage from the groups API.
 */
package com.torletor.app.features.groups.profile

import network.ApiResponse
import paging.MediaPage

context(viewModel@GroupProfileViewModel)
internal suspend fun loadTruthsResult(nextPage: String): ApiResponse<MediaPage> =
    groupsApiService().loadNextTruths(nextPage)
