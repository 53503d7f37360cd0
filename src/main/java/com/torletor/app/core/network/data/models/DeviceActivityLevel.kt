/*
 * Device activity levels. The Json annotations pin each wire string, so renaming a constant leaves
 * the JSON unchanged.
 */
package com.torletor.app.core.network.data.models

import com.squareup.moshi.Json

enum class DeviceActivityLevel {
    @Json(name = "UNEVALUATED")
    UNEVALUATED,

    @Json(name = "UNUSUAL")
    UNUSUAL,

    @Json(name = "UNKNOWN")
    UNKNOWN,

    @Json(name = "TYPICAL_BASIC")
    TYPICAL_BASIC,

    @Json(name = "TYPICAL_STRONG")
    TYPICAL_STRONG
}
