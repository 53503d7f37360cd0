/*
 * Common contract for group carousel rows: groups, loading, divider and hide-when-empty flags, and
 * a view-all callback.
 */
package app.feed.items

import app.chat.model.Identified

sealed interface GroupCarouselItem : Identified {

    val groups: List<CarouselGroup>

    val isLoading: Boolean

    val showDivider: Boolean

    val hideWhenEmpty: Boolean

    val onViewAll: () -> Unit
}
