package com.torletor.app.features.alerts.models

import alertdescription.AlertCategoryState

/** Converts a [AlertCategory] "model" from the API to a local [AlertCategoryState]. */
internal fun AlertCategory.toFilter(followMentions: Boolean): AlertCategoryState {
  val categoryType = AlertCategory.fromCategoryString(category)
  return AlertCategoryState(
      category = categoryType,
      followMentions = if (categoryType == AlertCategoryType.Mentions) followMentions else false,
      alertCount = count ?: 0,
      canUnpin = canUnpin,
      canSort = canSort,
      pinned = pinned)
}
