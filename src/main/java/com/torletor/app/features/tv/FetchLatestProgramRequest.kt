/*
 * Fetches the latest program for the channel number given at construction and returns the raw
 * response.
 */
package com.torletor.app.features.tv

import api.ApiResponse
import com.torletor.core.data.models.TruthStatus

internal class FetchLatestProgramRequest(
    private val model: LiveTVViewModel,
    private val channel: Int,
) {
    suspend fun invoke(): ApiResponse<TruthStatus> {
        return model.tvApiService.getLatestProgram(channel)
    }
}
