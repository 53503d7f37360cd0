/*
 * Holds media upload limits read from snake_case JSON keys; every field is nullable with a null
 * default, so any key may be absent.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi's code generator produce MediaAttachmentsConfigJsonAdapter for this
 * class.
 */
@JsonClass(generateAdapter = true)
data class MediaAttachmentsConfig(
    @Json(name = "video_matrix_limit")
    val videoMatrixLimit: Long? = null,
    @Json(name = "video_duration_limit")
    val videoDurationLimit: Int? = null,
    @Json(name = "video_frame_rate_limit")
    val videoFrameRateLimit: Int? = null,
    @Json(name = "image_size_limit")
    val imageSizeLimit: Long? = null,
    @Json(name = "image_matrix_limit")
    val imageMatrixLimit: Long? = null,
    @Json(name = "video_size_limit")
    val videoSizeLimit: Long? = null,
    @Json(name = "supported_mime_types")
    val supportedMimeTypes: List<String>? = null,
    @Json(name = "max_characters_description")
    val maxCharactersDescription: Int? = null
)
