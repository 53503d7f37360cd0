package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are required, and neither has a default to fall back on.
 */
@JsonClass(generateAdapter = true)
data class ReportResponse(

    /**
     * ID of the report.
     *
     */
    @Json(name = "id")
    val id: String,

    /**
     * Whether some action was taken off the back of the report.
     *
     */
    @Json(name = "action_taken")
    val actionTaken: Boolean

)
