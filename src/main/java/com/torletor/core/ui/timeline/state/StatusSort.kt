/*
 * Sort orders for statuses. Each one pairs a string key with a label string resource and an icon
 * drawable. Ratiod's key is "controversial", which is not its name.
 */
package com.torletor.core.ui.timeline.state

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.torletor.core.ui.R

enum class StatusSort(val key: String, @StringRes val nameResId: Int, @DrawableRes val icon: Int) {
    Trending("trending", R.string.trending, R.drawable.ic_trending_flame_32),
    Newest("newest", R.string.timeline_item_sort_newest, R.drawable.ic_sort_new),
    Oldest("oldest", R.string.timeline_item_sort_oldest, R.drawable.ic_sort_old),
    Ratiod("controversial", R.string.timeline_item_sort_ratioed, R.drawable.ic_sort_rtd);
}
