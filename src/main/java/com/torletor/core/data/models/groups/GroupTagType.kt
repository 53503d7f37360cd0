/*
 * Tag kinds, each mapped to its lowercase JSON name.
 */
package com.torletor.core.data.models.groups

import com.squareup.moshi.Json

enum class GroupTagType {
    @Json(name = "pinned") PINNED,
    @Json(name = "hidden") HIDDEN,
    @Json(name = "normal") NORMAL
}
