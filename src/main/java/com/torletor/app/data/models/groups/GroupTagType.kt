/*
 * Group tag kinds, which Moshi's enum adapter maps to lowercase JSON strings.
 */
package com.torletor.app.data.models.groups

import com.squareup.moshi.Json

enum class GroupTagType {
    @Json(name = "pinned")
    PINNED,

    @Json(name = "hidden")
    HIDDEN,

    @Json(name = "normal")
    NORMAL,
}
