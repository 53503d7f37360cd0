/*
 * Fetches one status by its id through the model's repository and returns the result unchanged for
 * the caller to handle.
 */
package com.torletor.app.features.timeline.details

import com.torletor.core.data.models.TruthStatus
import network.ApiResult

class StatusFetcher(
    private val model: TruthDetailViewModel,
    private val id: String,
) {
    suspend operator fun invoke(): ApiResult<TruthStatus> {
        return model.statusRepository.fetchStatus(id)
    }
}
