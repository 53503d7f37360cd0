/*
 * App recognition states, each written by Moshi as a JSON string matching its name.
 */
package com.torletor.app.core.network.data.models

import com.squareup.moshi.Json

enum class AppRecognition {
    @Json(name = "PLAY_RECOGNIZED")
    PLAY_RECOGNIZED,

    @Json(name = "UNRECOGNIZED_VERSION")
    UNRECOGNIZED_VERSION,

    @Json(name = "UNEVALUATED")
    UNEVALUATED
}
