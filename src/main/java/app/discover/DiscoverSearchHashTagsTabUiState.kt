/*
 * Holds the hashtag search tab's display state: loading status, a scroll-to-top flag and the
 * hashtag results.
 */
package app.discover

import app.common.base.UiState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.HashtagResponse

data class DiscoverSearchHashTagsTabUiState(
    val loadingState: LoadingState,
    val scrollToTop: Boolean,
    val hashtags: List<HashtagResponse>,
) : UiState
