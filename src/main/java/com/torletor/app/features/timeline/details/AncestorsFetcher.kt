/*
 * Loads the ancestors page for one fixed id through the view model's repository.
 */
package com.torletor.app.features.timeline.details

import media.MediaPage
import response.ApiResponse

class AncestorsFetcher(
    private val model: TruthDetailViewModel,
    private val id: String,
) {
    suspend operator fun invoke(): ApiResponse<MediaPage> = model.repository.fetchAncestors(id)
}
