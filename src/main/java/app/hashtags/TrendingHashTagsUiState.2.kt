package app.hashtags

import uistate.UiState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.HashtagResponse

/**
 * Snapshot the screen renders: hashtags plus their load progress.
 */
data class TrendingHashTagsUiState(
  val hashTags: List<HashtagResponse>,
  val hashTagsLoadingState: LoadingState
) : UiState
