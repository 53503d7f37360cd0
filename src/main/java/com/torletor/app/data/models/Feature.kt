package com.torletor.app.data.models

import R5.Json

/**
 * Features that a [FeatureMetadata] entry can refer to.
 */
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
