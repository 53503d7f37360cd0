/*
 * Device recognition labels. IntegrityVerdict holds a list of them, so one verdict may carry
 * several, each written as its constant's name.
 */
package com.torletor.app.core.network.data.models

import com.squareup.moshi.Json

enum class DeviceRecognition {
    @Json(name = "MEETS_DEVICE_INTEGRITY")
    MEETS_DEVICE_INTEGRITY,

    @Json(name = "MEETS_BASIC_INTEGRITY")
    MEETS_BASIC_INTEGRITY,

    @Json(name = "MEETS_STRONG_INTEGRITY")
    MEETS_STRONG_INTEGRITY,

    @Json(name = "MEETS_VIRTUAL_INTEGRITY")
    MEETS_VIRTUAL_INTEGRITY,

    @Json(name = "UNEVALUATED")
    UNEVALUATED
}
