/*
 * Attachment processing states with lowercase JSON names; Unknown keeps its own name.
 */
package com.torletor.core.data.models.network

import com.squareup.moshi.Json

enum class NetworkMediaAttachmentState {
    Unknown,
    @Json(name = "queued") Queued,
    @Json(name = "complete") Complete,
    @Json(name = "failed") Failed,
}
