/*
 * Holds one prediction event as Moshi decodes it from a JSON object, with each property bound to a
 * snake_case key and given a default for when that key is absent. The two image getters read the
 * thumbnail fields directly, and the companion returns a copy filed under the trending category.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

/**
 * With generateAdapter set, Moshi pairs this class with PredictionEventJsonAdapter, which falls
 * back to the defaults below for keys missing from the JSON.
 */
@JsonClass(generateAdapter = true)
data class PredictionEvent(
    @Json(name = "id") val id: String = "",
    @Json(name = "symbol") val symbol: String? = null,
    @Json(name = "title") val title: String = "",
    @Json(name = "event_date") val eventDate: DateTime? = null,
    @Json(name = "venue") val venue: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "market_type") val marketType: String? = null,
    @Json(name = "event_status") val status: String = "",
    @Json(name = "payout_duration") val payoutDuration: String? = null,
    @Json(name = "open_date") val openDate: String? = null,
    @Json(name = "closed_date") val closedDate: String? = null,
    @Json(name = "position") val position: String? = null,
    @Json(name = "previous_chance") val previousChance: String? = null,
    @Json(name = "current_chance") val currentChance: String? = null,
    @Json(name = "category") val category: String = "",
    @Json(name = "subcategory") val subCategory: String = "",
    @Json(name = "subcategory_display_name") val subcategoryDisplayName: String? = null,
    @Json(name = "contracts") val contracts: List<PredictionContract> = emptyList(),
    @Json(name = "thumbnail") val thumbnailImageUri: String? = null,
    @Json(name = "thumbnail_static") val thumbnailStatic: String? = null,
    @Json(name = "display_type") val displayType: String? = null,
    @Json(name = "total_orders_amount") val totalOrdersAmount: String? = null,
    @Json(name = "payout_issued") val payoutIssued: Int? = null,
) {
    /** The event's picture as its header reads it: the thumbnail, else its still copy. */
    val imageUrl: String? get() = thumbnailImageUri
    // Returns thumbnailStatic as is, so it is null whenever thumbnail_static was absent or null in
    // the JSON.
    val fallbackImageUrl: String? get() = thumbnailStatic

    companion object {
        /**
         * JvmStatic lets Java call this on the class itself. copy leaves the given event unchanged
         * and returns a new one that differs only in category.
         */
        @JvmStatic
        fun withTrendingCategory(event: PredictionEvent): PredictionEvent =
            event.copy(category = "trending")
    }
}
