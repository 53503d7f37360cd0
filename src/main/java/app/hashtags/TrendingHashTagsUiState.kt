/*
 * Immutable screen state that pairs the trending hashtag list with its loading state for the
 * screen.
 */
package app.hashtags

import app.common.base.UiState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.HashtagResponse

data class TrendingHashTagsUiState(
    val hashTags: List<HashtagResponse>,
    val hashTagsLoadingState: LoadingState
) : UiState
