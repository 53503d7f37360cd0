package com.torletor.app.features.alerts.models

import com.torletor.app.R.string as StringResources

/**
 * This "enum" categorizes the different category strings returned by the API as a sealed class.
 */
sealed class AlertCategoryType(
  val categoryKey: String, // the type ID string from the API
  val nameResourceId: Int, // the string resource ID in the project
  val defaultPositionRank: Long, // a default sort order, 1-7
  val followMentions: Boolean = false
) {

  /**
   * Ranks run from 1 for All to 7 for Admin, and each rank is used once.
   */
  data object Admin : AlertCategoryType(
      categoryKey = "administration",
      nameResourceId = StringResources.categoryAdministration,
      defaultPositionRank = 7)

  data object All : AlertCategoryType(
      categoryKey = "all",
      nameResourceId = StringResources.categoryAll,
      defaultPositionRank = 1)

  data object Follows : AlertCategoryType(
      categoryKey = "follows",
      nameResourceId = StringResources.categoryFollows,
      defaultPositionRank = 6)

  /**
   * Mentions passes false explicitly, so every type starts with followMentions false.
   */
  data object Mentions : AlertCategoryType(
      categoryKey = "mentions",
      nameResourceId = StringResources.categoryMentions,
      defaultPositionRank = 2,
      followMentions = false)

  data object Reactions : AlertCategoryType(
      categoryKey = "reactions",
      nameResourceId = StringResources.categoryReactions,
      defaultPositionRank = 3)

  data object ReTruths : AlertCategoryType(
      categoryKey = "reblogs",
      nameResourceId = StringResources.categoryReTruths,
      defaultPositionRank = 4)

  data object Subscriptions : AlertCategoryType(
      categoryKey = "subscriptions",
      nameResourceId = StringResources.categorySubscriptions,
      defaultPositionRank = 5)
}
