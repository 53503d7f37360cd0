/*
 * Moshi model with one mutable status string that stays empty until JSON sets it.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BasicStatusResult {
    @Json(name = "status")
    var status: String = ""
}
