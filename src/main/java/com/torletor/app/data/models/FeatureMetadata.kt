/*
 * Describes a prompt tied to one Feature. Only feature is required, and each text field is null
 * unless the JSON supplies it.
 */
package com.torletor.app.data.models

import R5.Json
import R5.JsonClass

/**
 * generateAdapter makes Moshi's code generation build the adapter for this class.
 */
@JsonClass(generateAdapter = true)
data class FeatureMetadata(
    @Json(name = "feature")
    val feature: Feature,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "cta")
    val cta: String? = null,
    @Json(name = "url")
    val url: String? = null,
    @Json(name = "cancel_button_title")
    val cancelButtonTitle: String? = null,
    @Json(name = "subtext")
    val subtext: String? = null
)
