/*
 * Chat kinds, read and written as the JSON strings "direct" and "channel".
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json

enum class ChatType {
    @Json(name = "direct")
    Direct,

    @Json(name = "channel")
    Channel
}
