/*
 * Holds the hashtag list and its loading state, which default to empty and LOADING, and copies
 * both unchanged into the UI state.
 */
package app.hashtags

import app.common.base.ViewModelState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.HashtagResponse

data class TrendingHashTagsViewModelState(
  val hashTags: List<HashtagResponse> = emptyList(),
  val hashTagsLoadingState: LoadingState = LoadingState.LOADING
) : ViewModelState {
  override fun toUiState(): TrendingHashTagsUiState {
    return TrendingHashTagsUiState(hashTags = hashTags, hashTagsLoadingState = hashTagsLoadingState)
  }
}
