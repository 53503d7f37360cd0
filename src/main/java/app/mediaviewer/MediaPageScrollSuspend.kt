/*
 * Scrolls a pager to a page, skipping page zero and swallowing any failure.
 */
package app.mediaviewer

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToPage(pager: PagerState, page: Int) {
    runCatching { if (page > 0) pager.scrollToPage(page) }
}
