/*
 * Play Protect states, read and written as strings equal to their names.
 */
package com.torletor.app.core.network.data.models

import com.squareup.moshi.Json

enum class PlayProtect {
    @Json(name = "ENABLED")
    ENABLED,

    @Json(name = "DISABLED")
    DISABLED,

    @Json(name = "UNEVALUATED")
    UNEVALUATED
}
