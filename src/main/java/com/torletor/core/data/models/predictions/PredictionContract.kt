package com.torletor.core.data.models.predictions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field has a default, so any subset of keys can be decoded. Missing id, title and event_id
 * become empty strings.
 */
@JsonClass(generateAdapter = true)
data class PredictionContract(
    @Json(name = "id") val id: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "event_id") private val eventId: String = "",
    @Json(name = "yes") val yes: String? = null,
    @Json(name = "no") val no: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "chance") val chance: String? = null,
    @Json(name = "thumbnail") val thumbnail: String? = null,
    @Json(name = "thumbnail_static") val thumbnailStatic: String? = null,
    @Json(name = "icon_colors") val iconColors: List<IconColor>? = null,
    @Json(name = "icon_abbrev") val iconAbbrev: String? = null,
    @Json(name = "binary") val binary: String? = null,
    @Json(name = "contract_type") val contractType: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "affiliate_url") val affiliateUrl: String? = null,
) {

    /**
     * eventId is private, so this accessor is the only way to read it outside the class. The
     * adapter uses it when writing event_id.
     */
    fun getEventId(): String {
        return eventId
    }

    /** The names the markets' chip and outcome rows read: the contract's title, its Yes price, its chance. */
    val name: String get() = title
    val price: String? get() = yes
    val displayPrice: String? get() = chance

    /** What the contract trades under; a contract without one is shown but not tradable. */
    val ticker: String? get() = id.ifBlank { null }
}
