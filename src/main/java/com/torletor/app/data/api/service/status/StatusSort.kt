/*
 * Lists the status sort orders, each pairing a key string with a label string resource and an icon
 * drawable.
 */
package com.torletor.app.data.api.service.status

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import resources.IconIds
import resources.StringIds

enum class StatusSort(
  val key: String,
  @StringRes val nameResId: Int,
  @DrawableRes val icon: Int
) {

  Trending("trending", StringIds.trending, IconIds.trending),
  Newest("newest", StringIds.newest, IconIds.newest),
  Oldest("oldest", StringIds.oldest, IconIds.oldest),
  /**
   * The key differs from the constant name here, so code matching on key must use controversial.
   */
  Ratiod("controversial", StringIds.ratiod, IconIds.ratiod)
}
