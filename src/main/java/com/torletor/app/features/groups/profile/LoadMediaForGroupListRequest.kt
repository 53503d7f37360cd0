package com.torletor.app.features.groups.profile

import api.ApiResponse
import paging.MediaPage

/**
 * Makes a request to load media-containing statuses for a group.
 */
internal suspend fun GroupProfileViewModel.loadMediaForGroupListRequest(): ApiResponse<MediaPage> {
    // groupId must be set in uiState before calling; a null groupId throws NullPointerException.
    val groupId = uiState.value.groupId!!
    return groupRepository.fetchMedia(groupId, onlyMedia = true)
}
