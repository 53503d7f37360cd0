/*
 * Applies a successful avatar fetch. It flags each avatar's loaded status, publishes the list with
 * a SUCCEEDED state, then selects the avatar of any pending account.
 */
package com.torletor.app.features.tv

import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.core.data.models.TVCarouselAvatar
import kotlinx.coroutines.flow.update
import result.ResultData
import result.ResultReader

internal class ChannelAvatarsSuccessHandler(
    private val model: LiveTVViewModel,
    private val response: ResultReader,
    private val callback: ResultData<List<TVCarouselAvatar>>,
) {
    suspend fun invoke() {
        // An avatar with a null URL is marked loaded at once, and one with a URL is marked not
        // loaded.
        response.channelAvatarsOf(callback).forEach { avatar ->
            avatar.setLoaded(avatar.avatarUrl() == null)
        }
        model.uiState.update { state ->
            state.copy(
                avatarsLoadingState = LoadingState.SUCCEEDED,
                channelAvatars = response.channelAvatarsOf(callback),
            )
        }
        // Select the avatar of the pending account, if any, then clear it
        val accountId = model.accountId
        if (accountId != null) {
            response.channelAvatarsOf(callback)
                .find { it.accountId() == accountId }
                ?.let { channelAvatar ->
                    model.onAvatarSelected(channelAvatar)
                }
            // Cleared whether or not a matching avatar was found, so a later success does not
            // retry the selection.
            model.accountId = null
        }
    }
}
