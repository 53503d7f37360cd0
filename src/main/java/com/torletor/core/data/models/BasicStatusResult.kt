/*
 * Mutable holder for one status string, which starts out empty.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BasicStatusResult {
    @Json(name = "status")
    var status: String = ""
}
