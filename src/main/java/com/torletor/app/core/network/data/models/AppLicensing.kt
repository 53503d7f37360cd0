/*
 * App licensing states, serialized by Moshi under their own constant names.
 */
package com.torletor.app.core.network.data.models

import com.squareup.moshi.Json

enum class AppLicensing {
    @Json(name = "LICENSED")
    LICENSED,

    @Json(name = "UNLICENSED")
    UNLICENSED,

    @Json(name = "UNEVALUATED")
    UNEVALUATED
}
