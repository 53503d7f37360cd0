/*
 * Chat kinds, which Moshi writes and reads as the strings "direct" and "channel".
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json

enum class ChatType {
    @Json(name = "direct")
    Direct,

    @Json(name = "channel")
    Channel
}
