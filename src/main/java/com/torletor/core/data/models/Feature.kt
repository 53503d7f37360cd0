/*
 * Enumerates the feature keys carried by FeatureMetadata; each @Json name equals the constant
 * name, and UNKNOWN has none.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json

enum class Feature {
    UNKNOWN,
    @Json(name = "EDITS")
    EDITS,
    @Json(name = "SCHEDULE_LIST")
    SCHEDULE_LIST,
    @Json(name = "SCHEDULE")
    SCHEDULE,
    @Json(name = "GEMS_SIDEBAR")
    GEMS_SIDEBAR,
    @Json(name = "GEMS")
    GEMS,
    @Json(name = "GEMS_SCORE")
    GEMS_SCORE
}
