package com.torletor.core.data.models.predictions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One series: name, colors, datapoints.
 */
@JsonClass(generateAdapter = true)
data class PredictionGraphSeries(
    @Json(name = "name") val name: String = "",
    @Json(name = "colors") val colors: PredictionGraphColors? = null,
    @Json(name = "datapoints") val datapoints: List<List<Double>> = emptyList()
)
