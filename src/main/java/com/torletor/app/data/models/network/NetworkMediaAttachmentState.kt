/*
 * Processing states of a media attachment, read from lowercase JSON strings.
 */
package com.torletor.app.data.models.network

import R5.Json

enum class NetworkMediaAttachmentState {
    Unknown,
    @Json(name = "queued") Queued,
    @Json(name = "complete") Complete,
    @Json(name = "failed") Failed,
}
