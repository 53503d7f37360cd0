package com.torletor.app.features.gems

import com.torletor.core.data.models.GemsLeaderboardEntry

/**
 * Only Success carries entries; the other states carry no data.
 */
internal sealed class DataState {
    data object Loading : DataState()
    data object Error : DataState()
    data object Empty : DataState()
    data class Success(
        val data: List<GemsLeaderboardEntry>
    ) : DataState()
}
