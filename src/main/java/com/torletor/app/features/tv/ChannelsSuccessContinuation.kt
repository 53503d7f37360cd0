/*
 * Rebuilds the item list from a fetched channel page, with a header first and then one feed item
 * per status that has a TV attachment, caching each item's group along the way. It then copies the
 * list into the filter list, passes the next cursor on, hands any show items to setShowItems and
 * marks the load succeeded.
 */
package com.torletor.app.features.tv

import paging.TopicPage
import feed.TvShowItem
import feed.TruthStatusItem
import livetv.LiveTvHeaderItem
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.core.data.models.TruthMediaType
import com.torletor.core.data.models.TruthStatus
import com.torletor.app.features.timeline.common.FeedItemType
import kotlinx.coroutines.flow.update
import ui.toGroupEntity

internal suspend fun LiveTVViewModel.applyChannels(channels: TopicPage<List<TruthStatus>>) {
  mItems.clear()
  mItems.add(LiveTvHeaderItem())
  // Statuses without any TV-type attachment, including those with no attachments, are dropped.
  channels.items.filter { truthStatus ->
    truthStatus.mediaAttachments.let { medias -> medias.any { it.type == TruthMediaType.TV } }
  }.forEach { truthStatus ->
    val item = TruthStatusItem(truthStatus).apply {
      namedFilterStatusFeedItem(FeedItemType.TV)
    }

    isFilterAndAdd(item)
    item.group?.let { group ->
      _appBehaviorUseCase.groupCache.addTruthGroup(group.toGroupEntity())
    }
    mItems.add(item)
  }

  mItemsFilter.clear()
  mItemsFilter.addAll(mItems)

  getViewPager2MediaIds(channels.nextCursor)

  val fshowItems = mItems.filterIsInstance<TvShowItem>()
  setShowItems(
    fshowItems = fshowItems,
  )

  _uiState.update {
    it.copy(
      loadingState = LoadingState.SUCCEEDED,
    )
  }
}
