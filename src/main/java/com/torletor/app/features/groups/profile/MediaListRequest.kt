/*
 * Fetches one page of group media from the groups repository, starting at the given cursor.
 */
package com.torletor.app.features.groups.profile

import C7.MediaPage
import T6.ApiResponse

class MediaListRequest(
    private val viewModel: GroupProfileViewModel,
    private val cursor: String,
) {
    suspend operator fun invoke(): ApiResponse<MediaPage> = with(viewModel.groupsRepository) {
        getMedia(cursor)
    }
}
