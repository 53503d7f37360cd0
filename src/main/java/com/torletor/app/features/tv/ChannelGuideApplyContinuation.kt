/*
 * Replaces the view model's guide list with a fetched channel guide, then publishes the selection,
 * reminder flags, gids and the current stream position into the UI state as a succeeded load.
 */
package com.torletor.app.features.tv

import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.core.data.models.ChannelGuideItem
import kotlinx.coroutines.flow.update

internal fun LiveTVViewModel.applyChannelGuide(channelGuide: List<ChannelGuideItem>) {
  _mTVChannelsData = channelGuide
  mItems.clear()
  // Only items whose liveNow is not true are kept, so a null liveNow counts as not live and stays
  // in the list.
  mItems.addAll(channelGuide.filter { item -> item.liveNow != true })

  // The ids collected here are merged into the existing map with +, so ids that are already true
  // stay true even when this guide no longer marks them.
  val mChannelState = mutableMapOf<String, Boolean>()
  channelGuide.forEach { channel ->
    if (channel.hasReminder) {
      mChannelState[channel.id] = true
    }
  }

  val listGids: MutableList<String> = mutableListOf()
  channelGuide.forEach { channel ->
    channel.details.gid?.let { listGids += it }
  }

  // Index of the item that is streaming now, -1 when there is none
  val mPositionCache = mItems.filterIsInstance<ChannelGuideItem>().indexOfFirst { it.currentStreamItem }
  // When nothing is streaming, getOrNull(-1) yields null and the previous selection is kept.
  _uiState.update {
    it.copy(
      loadingState = LoadingState.SUCCEEDED,
      selectedGuideItem = mItems.getOrNull(mPositionCache) ?: it.selectedGuideItem,
      mChannelState = it.mChannelState + mChannelState,
      listTvGids = listGids,
      changedPosition = mPositionCache,
    )
  }

}
