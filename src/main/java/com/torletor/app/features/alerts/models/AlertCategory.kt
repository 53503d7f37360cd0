package com.torletor.app.features.alerts.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Represents an alert category as returned by the API. */
@JsonClass(generateAdapter = true)
data class AlertCategory(

    // the category string (see [AlertCategoryType])
    @Json(name = "category") val category: String,

    // the count for this category
    @Json(name = "count") var count: Int? = 0,

    @Json(name = "follow_mentions") var followMentions: Boolean? = false,

    // whether this category can be sorted
    @Json(name = "can_sort") val canSort: Boolean,

    // whether this category is pinned
    @Json(name = "pinned") var pinned: Boolean,

    // whether this category can be unpinned
    @Json(name = "can_unpin") val canUnpin: Boolean,
) {
    companion object {
        /** Turns a string key from the API into an enumerated [AlertCategoryType], falling back to [AlertCategoryType.All]. */
        fun fromCategoryString(categoryString: String): AlertCategoryType {
            // Keys are matched exactly, so case or spelling differences fall through to All.
            // Unknown or newly added API categories also show as All rather than failing to parse.
            return when(categoryString) {
                AlertCategoryType.All.categoryKey -> AlertCategoryType.All
                AlertCategoryType.Mentions.categoryKey -> AlertCategoryType.Mentions
                AlertCategoryType.Reactions.categoryKey -> AlertCategoryType.Reactions
                // ReTruths is keyed by "reblogs", so the API string differs from the object name.
                AlertCategoryType.ReTruths.categoryKey -> AlertCategoryType.ReTruths
                AlertCategoryType.Follows.categoryKey -> AlertCategoryType.Follows
                AlertCategoryType.Subscriptions.categoryKey -> AlertCategoryType.Subscriptions
                AlertCategoryType.Admin.categoryKey -> AlertCategoryType.Admin
                else -> AlertCategoryType.All
            }
        }
    }
}
