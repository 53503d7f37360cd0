/*
 * Describes one media attachment as read from JSON, mapping each snake_case key to a property;
 * MediaAttachmentJsonAdapter reads and writes it, and Parcelize lets it be passed between Android
 * components.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import media.MediaItem

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Only id and meta have no defaults, so the JSON must carry them; previewUrl defaults to an empty
 * string, type to Unknown, and every other optional field to null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class MediaAttachment(
    @Json(name = "id")
    override val id: String,

    @Json(name = "remote_url")
    val remoteUrl: String? = null,

    @Json(name = "preview_remote_url")
    val previewRemoteUrl: String? = null,

    @Json(name = "preview_url")
    override val previewUrl: String? = "",

    @Json(name = "meta")
    val meta: Meta,

    @Json(name = "blurhash")
    val blurhash: String? = null,

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "external_video_id")
    val externalVideoId: String? = null,

    @Json(name = "type")
    override val type: TruthMediaType = TruthMediaType.Unknown,

    @Json(name = "url")
    override val url: String? = null,

    @Json(name = "text_url")
    val textUrl: String? = null,

    @Json(name = "tv")
    val tv: TV? = null,
) : Parcelable, MediaItem
